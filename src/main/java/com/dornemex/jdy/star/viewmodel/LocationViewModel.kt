/*
 * Loads a paged list of stores and a single store's detail from the inventory API, doing the
 * request on the IO dispatcher and posting results to LiveData on the main thread. loadFirst puts
 * page 1 into locationList and loadNext puts a caller-chosen page into nextLocationList. Both
 * share the loading and hasMore flags, so only one page request runs at a time and loadNext stops
 * after the last page. Failed responses show a toast with the server's error code or message.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class LocationViewModel : BaseViewModel() {
    //位置列表
    val locationList: MutableLiveData<List<LocationEntity>> = MutableLiveData()
    /**
     * Holds only the rows of the most recent loadNext page; each load replaces the previous value.
     */
    val nextLocationList: MutableLiveData<List<LocationEntity>> = MutableLiveData()
    val locationDetail = MutableLiveData<LocationEntity>()
    /**
     * Set from page < totalpage, so loadNext returns early once the last page has arrived, until
     * loadFirst sets it again.
     */
    var hasMore = true
    /**
     * Set before a page request starts and cleared in both the success and failure blocks, so a
     * second loadFirst or loadNext is ignored while one is running.
     */
    var loading = false

    fun loadLocationDetail(context: Context, id: String) = getLocationDetail(context, id)

    fun getLocationDetail(context: Context, id: String) {
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiClient.getInventoryApi().queryStoreDetail(getIdRequestBody(id))
            }
            // A null success field throws here, and that path goes to the second block passed to
            // launch.
            if (result != null && result.success!!) {
                withContext(Dispatchers.Main) {
                    locationDetail.value = result.data as LocationEntity
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    ShowToastCoroutine(context, result.message)
                }
            }

        }, {
            GlobalScope.launch(Dispatchers.Main) {
                ShowToastCoroutine(context, it.message)
            }
        })
    }



    fun loadFirst(context: Context){
        if(loading){
            return
        }else{
            loading = true
            launch({
                val result=withContext(Dispatchers.IO){
                    ApiClient.getInventoryApi().queryStores(getPageRequestBody(1))
                }
                withContext(Dispatchers.Main){
                    if(result.success!!){
                        locationList.value = result.data!!.rows
                        // For example, page 2 of totalpage 3 gives true, and page 3 of 3 gives
                        // false.
                        hasMore = result.data!!.page < result.data!!.totalpage
                    }else{
                        GlobalScope.launch(Dispatchers.Main) {
                            ShowToastCoroutine(context, result.errorCode)
                        }
                    }
                }
                loading = false
            }, {
                // Without this reset, a failed request would leave loading true and block every
                // later page load.
                loading = false
            })
        }
    }

    /**
     * The page number comes from the caller; this view model does not track which page is next.
     */
    fun loadNext(context: Context,page: Int){
        if(loading||!hasMore){
            return
        }else{
            loading = true
            launch({
                val result=withContext(Dispatchers.IO){
                    ApiClient.getInventoryApi().queryStores(getPageRequestBody(page))
                }
                withContext(Dispatchers.Main){
                    if(result.success!!){
                        nextLocationList.value = result.data!!.rows
                        hasMore = result.data!!.page < result.data!!.totalpage
                    }else{
                        GlobalScope.launch(Dispatchers.Main) {
                            ShowToastCoroutine(context, result.errorCode)
                        }
                    }
                }
                loading = false
            }, {
                loading = false
            })
        }
    }

    /**
     * Builds the JSON body {"id": id} for the detail query.
     */
    private fun getIdRequestBody(id: String): RequestBody {
        val json = JSONObject()
        json.put("id", id)
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }

    private fun getPageRequestBody(page: Int): RequestBody {
        val json = JSONObject()
        json.put("page", page)
        // Fixed at 10 rows per page, sorted by number in ascending order.
        json.put("pagesize", 10)
        json.put("orderby", " number asc ")
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }
}

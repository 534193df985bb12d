/*
 * Loads a paged list of check bills from the API for a list screen, publishing page one and later
 * pages through separate LiveData so the view can either replace or append rows. Both loaders
 * share the loading flag to drop overlapping calls and the hasMore flag to stop paging. Requests
 * run on the IO dispatcher, results are applied on Main, and failures show a toast.
 */
package com.dornemex.jdy.star.viewmodel.checkbill

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.GsonUtils
import com.dornemex.jdy.star.model.check.CheckBillListEntity
import com.dornemex.jdy.star.model.check.CheckBillListFilterParams
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class CheckBillListViewModel : BaseViewModel() {
    /**
     * Set before a request; cleared after a server reply, an error reply or an exception, so a
     * second call made meanwhile returns at once.
     */
    var loading: Boolean = false
    val firstPageData: MutableLiveData<List<CheckBillListEntity>> = MutableLiveData()
    val nextPageData: MutableLiveData<List<CheckBillListEntity>> = MutableLiveData()
    val totalCount: MutableLiveData<Long> = MutableLiveData()
    var hasMore = true

    private fun buildRequestBody(filterParams: CheckBillListFilterParams): RequestBody {
        // The JSON body carries every filter field, page included, so the page number set on
        // filterParams picks the page fetched.
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.getGson().toJson(filterParams))
    }

    fun loadFirstCheckBillList(context: Context, filterParams: CheckBillListFilterParams, showLoading: Boolean) {
        launch({
            if (loading) return@launch
            loading = true
            if (showLoading) showLoading(context)
            val response = withContext(Dispatchers.IO) {
                // the first page always starts at page 1
                filterParams.page = 1
                ApiClient.checkBillApi().listCheckBills(buildRequestBody(filterParams))
            }
            withContext(Dispatchers.Main) {
                if (response.success!!) {
                    firstPageData.value = response.data!!.rows
                    totalCount.value = response.data!!.count
                    // More pages remain while the reply's page is below totalpage; for example,
                    // page 2 of 3 keeps hasMore true and page 3 of 3 sets it false.
                    hasMore = response.data!!.page < response.data!!.totalpage
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ShowToastCoroutine(context, response.errorCode)
                    }
                }
                loading = false
            }
            // Runs whether or not showLoading was requested.
            hideLoading()
        }, {
            loading = false
            // After an exception hasMore is reset to true so a later call can try again.
            hasMore = true
            GlobalScope.launch(Dispatchers.Main) {
                ShowToastCoroutine(context, it.message)
            }
            hideLoading()
        })
    }

    /**
     * The page in filterParams is sent unchanged, so the caller must advance it before each call.
     */
    fun loadNextCheckBillList(context: Context, filterParams: CheckBillListFilterParams) {
        launch({
            if (loading) return@launch
            loading = true
            if (!hasMore) {
                // Clearing the flag here keeps a later first-page load from being skipped.
                loading = false
                return@launch
            }
            val response = withContext(Dispatchers.IO) {
                ApiClient.checkBillApi().listCheckBills(buildRequestBody(filterParams))
            }
            withContext(Dispatchers.Main) {
                if (response.success!!) {
                    nextPageData.value = response.data!!.rows
                    hasMore = response.data!!.page < response.data!!.totalpage
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        ShowToastCoroutine(context, response.errorCode)
                    }
                }
                loading = false
            }
        }, {
            loading = false
            hasMore = true
            GlobalScope.launch(Dispatchers.Main) {
                ShowToastCoroutine(context, it.message)
            }
        })
    }
}

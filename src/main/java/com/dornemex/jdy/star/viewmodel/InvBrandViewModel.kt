/*
 * Loads the full inventory brand list and publishes it through brands. loadDatas sends an unpaged
 * JSON query on the IO dispatcher. It then switches to Main and either sets the returned rows or
 * toasts the error code. loadBrands simply delegates to loadDatas.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.common.InvBrandEntity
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

class InvBrandViewModel : BaseViewModel() {

    /**
     * Builds the JSON body {"unpage":"1"}, so the query asks for all rows rather than one page.
     */
    private fun requestBodyOf(): RequestBody {
        val jsonObject = JSONObject()
        jsonObject.put("unpage", "1")
        return RequestBody.create(
            MediaType.parse("application/json"),
            jsonObject.toString()
        )
    }

    val brands = MutableLiveData<List<InvBrandEntity>>()

    // The toast as a coroutine block, as the failure branch launches it.
    private fun ShowToastCoroutine(context: Context, msg: String?, unused: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { com.dornemex.jdy.star.utils.ShowToastCoroutine(context, msg) }

    /**
     * Alias entry point; it runs exactly the same request as loadDatas.
     */
    fun loadBrands(context: Context) = loadDatas(context)

    /**
     * 查询品牌列表
     */
    fun loadDatas(context: Context) {
        launch(block = {
            val queryMaterialBrands = withContext(Dispatchers.IO) {
                // The network call runs on IO, and its result is handed back to the enclosing
                // coroutine.
                ApiClient
                    .getInventoryApi()
                    .queryMaterialBrands(requestBodyOf())
            }

            withContext(Dispatchers.Main) {
                // True publishes data.rows to brands. Otherwise the errorCode string itself
                // becomes the toast text.
                if (queryMaterialBrands.success!!) {
                    brands.value = queryMaterialBrands.data!!.rows
                } else {
                    // Resolves to the private ShowToastCoroutine wrapper in this class, which
                    // ignores its third argument.
                    GlobalScope.launch(Dispatchers.Main, block = ShowToastCoroutine(context,  queryMaterialBrands.errorCode, null))
                }
            }
        })
    }

}

/*
 * Loads employees page by page from the inventory API and publishes each page's rows through
 * empList, replacing the previous page. loadFirst and loadNext share the loading flag, so only one
 * request runs at a time. Both send the same JSON body on the IO dispatcher and pass the response
 * to applyResponse, which sets page and hasMore for the next loadNext call.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.base.TradeBaseResponse
import com.dornemex.jdy.star.model.base.TradeListBaseResponse
import com.dornemex.jdy.star.model.common.EmpEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class EmpViewModel : BaseViewModel() {

    val pageSize = 20
    /**
     * Set before each request and cleared in finally, so a thrown request error does not block
     * later calls.
     */
    var loading = false
    var hasMore = true
    val empList = MutableLiveData<List<EmpEntity>>()
    private var page = 0

    fun loadNext(context: Context) {
        if (loading || !hasMore) return
        loading = true
        launch {
            try {
                // empList holds only the last page, so the next page follows the last page number.
                val pager = page + 1
                val result = withContext(Dispatchers.IO) {
                    ApiClient.getInventoryApi().queryEmployees(buildRequestBody(pager))
                }
                applyResponse(context, result)
            } finally {
                loading = false
            }
        }
    }

    /**
     * Unlike loadNext, this ignores hasMore, so it can restart from page 1 after the last page was
     * reached.
     */
    fun loadFirst(context: Context) {
        // 如果处于加载中状态，不执行加载
        if (loading) return
        loading = true
        launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    ApiClient.getInventoryApi().queryEmployees(buildRequestBody(1))
                }
                applyResponse(context, result)
            } finally {
                loading = false
            }
        }
    }

    private suspend fun applyResponse(
        context: Context,
        result: TradeBaseResponse<TradeListBaseResponse<EmpEntity>>
    ) {
        withContext(Dispatchers.Main) {
            // On failure, page and hasMore keep their old values, so loadNext asks for the same
            // page again.
            if (result.success!!) {
                val listResult = result.data!!
                empList.value = listResult.rows
                page = listResult.page
                // For example, page 2 of 3 leaves hasMore true, while page 3 of 3 sets it false
                // and loadNext stops.
                hasMore = listResult.page < listResult.totalpage
            } else {
                context.showToast(result.errorCode)
            }
        }
    }

    private fun buildRequestBody(pager: Int): RequestBody {
        val json = JSONObject().apply {
            put("page", pager)
            put("pagesize", pageSize)
            // Asks the server to order the rows ascending by number.
            put("orderby", " number asc ")
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }

}

/*
 * Loads batch inventory rows for one product, auxiliary property, stock and spid, and exposes them
 * through batchLiveData. getBatchList builds a JSON body and runs the inventory query on the IO
 * dispatcher. It then switches to the main dispatcher, normalises the quantity strings and sets
 * the list as the LiveData value.
 */
package com.dornemex.jdy.star.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * <pre>
 * 说明: 该类为批号ViewModel
 * </pre>
 */
class BatchViewModel : BaseViewModel() {

    // 批号列表
    val batchLiveData = MutableLiveData<List<BatchEntity>>()

    /**
     * 加载批号
     */
    fun getBatchList(
        productId: String,
        auxId: String,
        stockId: String,
        spid: String
    ) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiClient.getInventoryApi().queryBatchInventory(
                    buildBatchRequest(productId, auxId, stockId, spid)
                )
            }
            // When success is false, batchLiveData is left untouched and observers keep the
            // previous list; a null success, data or rows throws at the !! instead.
            if (response.success!!) {
                withContext(Dispatchers.Main) {
                    val responseData = response.data!!
                    val batchList = responseData.rows!!
                    // The entities are changed in place, so the ignored return value does not
                    // matter. The value is set inside the main dispatcher because
                    // LiveData.setValue must run on the main thread.
                    formatBatchList(batchList)
                    batchLiveData.value = batchList
                }
            }
        }, { it.printStackTrace() })
    }

    // ========== 私有工具方法 ==========

    private fun buildBatchRequest(
        productId: String,
        auxId: String,
        stockId: String,
        spid: String
    ): RequestBody {
        return jsonObjectToRequestBody(JSONObject().apply {
            put("materialids", productId)
            put("auxpropids", auxId)
            put("stockids", stockId)
            put("spids", spid)
        })
    }


    private fun formatBatchList(batchList: List<BatchEntity>): List<BatchEntity> {
        batchList.forEach { batchEntity ->
            with(batchEntity) {
                qty = DecimalUtils.toPlainStringOrZero(qty)  // 基本单位数量
                validqty = DecimalUtils.toPlainStringOrZero(validqty)  // 库存量(可用量)
                auxqty = DecimalUtils.toPlainStringOrZero(auxqty)  // 辅助单位数量
                validauxqty = DecimalUtils.toPlainStringOrZero(validauxqty)  // 库存量(可用量)(辅助)
            }
        }
        return batchList
    }

}

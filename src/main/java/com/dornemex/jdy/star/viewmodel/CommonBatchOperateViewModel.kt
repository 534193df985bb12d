/*
 * Sends a delete, audit or unaudit operation for one bill to the batch-operate endpoint and
 * publishes the server's result. Each public method fills a CommonBatchOperateRequestEntity and
 * passes it to postBatchOperate. That method shows loading, posts the JSON-serialized entity on
 * the IO dispatcher, then on the main thread either pushes the result into batchResultLiveData or
 * toasts the server message.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dornemex.jdy.star.GsonUtils
import com.dornemex.jdy.star.model.common.CommonBatchOperateRequestEntity
import com.dornemex.jdy.star.model.common.CommonBatchOperateResultEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.utils.showToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

class CommonBatchOperateViewModel : BaseViewModel() {

    /**
     * Holds only successful results, and each one carries the request entity that produced it, so
     * observers can tell which operation and id it answers.
     */
    val batchResultLiveData = MutableLiveData<CommonBatchOperateResultEntity>()

    companion object {
        val batchType = "inv_check_bill"
        val deleteType = "delete"
        val auditType = "audit"
        val unauditType = "unaudit"
    }

    /**
     * The three bill methods differ only in operate_type: the id is wrapped in a one-element ids
     * list and type becomes entity_number.
     */
    fun deleteBill(context: Context, id: String, type: String) {
        val requestEntity = CommonBatchOperateRequestEntity()
        requestEntity.operate_type = deleteType
        requestEntity.entity_number = type
        val ids = mutableListOf<String>()
        ids.add(id)
        requestEntity.ids = ids
        postBatchOperate(context, requestEntity)
    }

    fun unauditBill(context: Context, id: String, type: String) {
        val requestEntity = CommonBatchOperateRequestEntity()
        requestEntity.operate_type = unauditType
        requestEntity.entity_number = type
        val ids = mutableListOf<String>()
        ids.add(id)
        requestEntity.ids = ids
        postBatchOperate(context, requestEntity)
    }

    fun auditBill(context: Context, id: String, type: String) {
        val requestEntity = CommonBatchOperateRequestEntity()
        requestEntity.operate_type = auditType
        requestEntity.entity_number = type
        val ids = mutableListOf<String>()
        ids.add(id)
        requestEntity.ids = ids
        postBatchOperate(context, requestEntity)
    }

    private fun postBatchOperate(context: Context, requestEntity: CommonBatchOperateRequestEntity) {
        launch({
            showLoading(context)
            val response = withContext(Dispatchers.IO) {
                ApiClient.checkBillApi().commonBatchOperate(getRequestBody(requestEntity))
            }
            // LiveData and the toast are touched only on Main; return@withContext leaves just this
            // block, so hideLoading below still runs after both success and failure.
            withContext(Dispatchers.Main) {
                if (response.success!!) {
                    response.data?.requestEntity = requestEntity
                    batchResultLiveData.value = response.data
                    return@withContext
                }
                context.showToast(response.message)
            }
            hideLoading()
        }, {
            hideLoading()
            context.showToast(it.message)
        })
    }

    private fun getRequestBody(requestEntity: CommonBatchOperateRequestEntity): RequestBody {
        // Gson serializes the whole entity, including the operate_type, entity_number and ids set
        // by the callers above.
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.getGson().toJson(requestEntity))
    }
}

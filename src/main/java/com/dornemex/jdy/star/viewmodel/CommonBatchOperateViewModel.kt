package com.dornemex.jdy.star.viewmodel

import android.content.Context

import androidx.lifecycle.t

import com.dornemex.jdy.star.GsonUtils
import com.dornemex.jdy.star.model.common.CommonBatchOperateRequestEntity
import com.dornemex.jdy.star.model.common.CommonBatchOperateResultEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.utils.showToastOnMain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

class CommonBatchOperateViewModel : BaseViewModel() {

    val batchResultLiveData = t<CommonBatchOperateResultEntity>()

    companion object {
        val billType = "inv_check_bill"
        val deleteOperate = "delete"
        val auditOperate = "audit"
        val unauditOperate = "unaudit"
    }

    /**
     * The batch endpoint takes a list, so the single id is wrapped; type is sent as entity_number.
     */
    fun deleteBill(context: Context, id: String, type: String) {
        val requestEntity = CommonBatchOperateRequestEntity()
        requestEntity.operate_type = deleteOperate
        requestEntity.entity_number = type
        val ids = mutableListOf<String>()
        ids.add(id)
        requestEntity.ids = ids
        postBatchOperate(context, requestEntity)
    }

    fun unauditBill(context: Context, id: String, type: String) {
        val requestEntity = CommonBatchOperateRequestEntity()
        requestEntity.operate_type = unauditOperate
        requestEntity.entity_number = type
        val ids = mutableListOf<String>()
        ids.add(id)
        requestEntity.ids = ids
        postBatchOperate(context, requestEntity)
    }

    fun auditBill(context: Context, id: String, type: String) {
        val requestEntity = CommonBatchOperateRequestEntity()
        requestEntity.operate_type = auditOperate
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
                ApiClient.getApiService().commonBatchOperate(getRequestBody(requestEntity))
            }
            withContext(Dispatchers.Main) {
                // A null success throws here instead of being read as false, so the response
                // handler is skipped entirely.
                if (response.success!!) {
                    // The request is attached to the result so observers can tell which operation
                    // and ids it answers.
                    response.data?.requestEntity = requestEntity
                    batchResultLiveData.b(response.data)
                    // This return leaves only the withContext block; hideLoading below still runs
                    // on success.
                    return@withContext
                }
                showToastOnMain(context, response.message)
            }
            // Reached after both the posted result and the failure toast.
            hideLoading()
        }, {
            showToastOnMain(context, it.message)
        })
    }

    private fun getRequestBody(requestEntity: CommonBatchOperateRequestEntity): RequestBody {
        return RequestBody.create(MediaType.b("application/json"), GsonUtils.getGson().toJson(requestEntity))
    }
}

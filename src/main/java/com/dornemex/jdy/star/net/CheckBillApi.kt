/*
 * Retrofit suspend endpoints for inventory check bills: listing, detail, save, batch operations,
 * storage positions and gain/loss handling. Every call takes a caller-built JSON RequestBody and
 * returns the TradeBaseResponse wrapper. No urlname header is set, so all go to the Retrofit base
 * URL.
 */
package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.model.base.TradeBaseResponse
import com.dornemex.jdy.star.model.base.TradeListBaseResponse
import com.dornemex.jdy.star.model.check.CheckBillListEntity
import com.dornemex.jdy.star.model.common.CommonBatchOperateResultEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckBillApi {
    @POST("/ierp/kapi/app/inv/inv_check_bill_list?")
    suspend fun listCheckBills(@Body requestBody: RequestBody): TradeBaseResponse<TradeListBaseResponse<CheckBillListEntity>>

    @POST("/ierp/kapi/app/inv/inv_check_bill_detail?")
    suspend fun getCheckBillDetail(@Body requestBody: RequestBody): TradeBaseResponse<CheckBill>

    /**
     * Batch operations live under the sales path rather than the inventory path, yet share their
     * result entity with save and gain/loss handling.
     */
    @POST("/ierp/kapi/app/sal/common_batch_operate?")
    suspend fun commonBatchOperate(@Body requestBody: RequestBody): TradeBaseResponse<CommonBatchOperateResultEntity>

    @POST("/ierp/kapi/app/inv/inv_check_bill_save?")
    suspend fun saveCheckBill(@Body requestBody: RequestBody): TradeBaseResponse<CommonBatchOperateResultEntity>

    /**
     * Returns a plain list, not the paged TradeListBaseResponse used by listCheckBills.
     */
    @POST("/ierp/kapi/app/inv/spid_inv_list?")
    suspend fun listStoragePositions(@Body requestBody: RequestBody) : TradeBaseResponse<List<StoragePositionEntity>>

    /**
     * Result type is the same CommonBatchOperateResultEntity as the batch and save calls, so
     * callers can read outcomes the same way.
     */
    @POST("/ierp/kapi/app/inv/inv_check_bill_gainloss_deal?")
    suspend fun dealCheckBillGainLoss(@Body requestBody: RequestBody): TradeBaseResponse<CommonBatchOperateResultEntity>
}

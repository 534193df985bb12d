/*
 * The result of a batch operation: errors for each id, a nullable success flag, the ids that
 * succeeded, the request entity, and gain and loss numbers.
 */
package com.dornemex.jdy.star.model.common

data class CommonBatchOperateResultEntity(
    var errorInfo: List<ErrorInfo>? = null,
    var errorLevel: String? = null,
    var message: String? = null,
    var success: Boolean? = null,
    var successPkIds: List<String>? = null,
    var requestEntity: CommonBatchOperateRequestEntity? = null,
    /**
     * 盘盈单Id
     */
    var gainNo:String?=null,
    var lossNo:String?=null
)

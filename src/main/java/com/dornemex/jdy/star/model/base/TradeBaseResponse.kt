/*
 * Generic wrapper with a nullable success flag, message, error code, typed data and reachPlugin
 * flag.
 */
package com.dornemex.jdy.star.model.base

class TradeBaseResponse<T> {
    var success: Boolean? = null
    var message: String? = null
    var errorCode: String? = null
    var data: T? = null
    var reachPlugin: Boolean? = null
}

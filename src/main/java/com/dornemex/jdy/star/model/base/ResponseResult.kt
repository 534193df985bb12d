/*
 * Generic wrapper whose result defaults to 200, with an empty message, typed data and a request
 * id.
 */
package com.dornemex.jdy.star.model.base

import java.io.Serializable

class ResponseResult<T> : Serializable {
    var result = 200
    var msg: String = ""
    var data: T? = null
    var requestid: String? = null
}

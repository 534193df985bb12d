/*
 * Generic wrapper whose code defaults to -1, with an optional message and typed data.
 */
package com.dornemex.jdy.star.model.base

class V7BaseResponse<T> {
    var code = -1
    var msg: String? = null
    var data: T? = null
}

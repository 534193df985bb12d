/*
 * Links one id to its error message inside a batch operation result.
 */
package com.dornemex.jdy.star.model.common

data class ErrorInfo(
    var id: String? = null,
    var msg: String? = null
)

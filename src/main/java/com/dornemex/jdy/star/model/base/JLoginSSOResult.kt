/*
 * Generic serializable wrapper whose integer success starts at -1, with a message and typed data.
 */
package com.dornemex.jdy.star.model.base

import java.io.Serializable

class JLoginSSOResult<T> : Serializable {
    var success = -1
    var msg: String? = null
    var data: T? = null
}

/*
 * Holds a message and nullable integer success value; both start null.
 */
package com.dornemex.jdy.star.model

class JLogoutEntity {
    var msg: String? = null
    var success: Int? = null
}

/*
 * Serializable single sign-on result with a token pair and expiry; result defaults to empty and
 * the numeric fields to zero.
 */
package com.dornemex.jdy.star.model.login

import java.io.Serializable

class JLoginSSOBean  : Serializable {
    var checkMobile:String? = null
    var expire:Long = 0
    var jdyPageVersion:String? = null
    var refreshToken:String? = null
    var result = ""
    var styleVersion:String? = null
    var syncPassword = 0
    var token:String? = null
    var userId:String? = null
    var userName:String? = null
}

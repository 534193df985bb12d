/*
 * Serializable result of a mobile-existence check; result defaults to -1 and the three strings
 * default to null.
 */
package com.dornemex.jdy.star.model.login

import java.io.Serializable

class JCheckMobileExistResult:Serializable  {
    var result = -1
    var bindMobile:String? = null
    var mobile:String? = null
    var loginName:String? = null
}

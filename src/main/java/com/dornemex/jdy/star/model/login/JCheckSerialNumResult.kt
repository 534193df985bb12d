/*
 * Holds an error code and a description from a serial-number check, both nullable strings.
 */
package com.dornemex.jdy.star.model.login

class JCheckSerialNumResult {
    var ErrCode:String? = null
    var Description:String? = null
}

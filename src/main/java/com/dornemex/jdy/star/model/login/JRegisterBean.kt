/*
 * Registration reply with a success string and a message, both null until set.
 */
package com.dornemex.jdy.star.model.login

class JRegisterBean {
    var success:String? = null
    var msg:String? = null
}

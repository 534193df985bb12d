/*
 * Serializable role and user record whose setters are private, so callers outside the class can
 * read these values but cannot assign them.
 */
package com.dornemex.jdy.star.model.login

import java.io.Serializable

class AuthRoleBean:Serializable {
    var roleid:Long = 0
        private set
    var rolename:String? = null
        private set
    var mobile:String? = null
        private set
    var username:String? = null
        private set
    var realName:String? = null
        private set
    var admin:Boolean = false
        private set
}

/*
 * Serializable login response with user, company and return status fields; the JSON key eid is
 * read into band_eid.
 */
package com.dornemex.jdy.star.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class JLoginBean  : Serializable {
    var userId: String? = null
    var userName: String? = null
    var mobile: String? = null
    var partnerId: String?= null
    var corpId: String? = null
    var corpName: String? = null
    var email: String? = null
    @SerializedName("eid")
    var band_eid: String? = null
    var realName: String? = null
    var isNew: String? = null
    var callback: String? = null
    var action: String? = null
    var returnCode: String? = null
    var returnMsg: String? = null
    /**
     * isadmin and admin are distinct fields, each defaulting to false.
     */
    var isadmin: Boolean = false
    var admin:Boolean=false
    var uid: String? = null
    var parentId:String? = null
}

/*
 * Serializable entry for one service in a data center group, with access token, URL, end date,
 * roles and user counts; children nests entries of the same type into a tree.
 */
package com.dornemex.jdy.star.model.login

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class JFdbEntity : Serializable {
    var dataCenterId: String? = null
    var groupId: String? = null
    /**
     * Gson reads the JSON key dbid into this property.
     */
    @SerializedName("dbid")
    var serviceId: String? = null
    var dataCenterName: String? = null
    var groupName: String? = null
    var serviceName: String? = null
    var serviceTypeName: String? = null
    var productType: String? = null
    var cid: String? = null

    var accessToken: String? = null
    var accessUrl: String? = null

    var endDate: String? = null

    var children: List<JFdbEntity>? = null

    /**
     * Defaults to true, unlike the other flags.
     */
    var isEnabled: Boolean = true
    var isExpired: Boolean = false
    var admin: Boolean = false
    var isSelected: Boolean = false

    var productTypeId: Int = 0           //云端产品类型
    /**
     * Filled from the JSON key roleTree.
     */
    @SerializedName("roleTree")
    var roleInfo: RoleBean? = null
    var userRoleInfo:List<AuthRoleBean>? = null
    var openRoleManagement:Boolean = false
    var hasInit:Boolean = false
    var sid:String? = null
    var userName:String? = null
    var usedUserNum:String? = null
    var totalUserNum:String? = null
}

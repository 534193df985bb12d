/*
 * Groups a JDYUser, its data center groups and the access and refresh tokens with their expiry,
 * all null until populated.
 */
package com.dornemex.jdy.star.model.login

class GetV7FdbEntity {
    var jdyUser:JDYUser? = null
    var dataCenterGroupList:ArrayList<DataCenterGroupEntity>? = null
    var accessToken:String? = null
    var refreshToken:String? = null
    var expiresIn:String? = null
}

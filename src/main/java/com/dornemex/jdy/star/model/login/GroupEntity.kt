/*
 * One group within a data center; every field, including enable, is a nullable string.
 */
package com.dornemex.jdy.star.model.login

class GroupEntity {
    var enable:String? = null
    var dataCenterId:String? = null
    var dataCenterName:String? = null
    var groupId:String? = null
    var groupName:String? = null
}

/*
 * A named data center with its access URL and an optional list of its groups.
 */
package com.dornemex.jdy.star.model.login

class DataCenterGroupEntity {
    var number:String? = null
    var accessUrl:String? = ""
    var name:String? = ""
    var dataCenterGroups:ArrayList<GroupEntity>? = null
}

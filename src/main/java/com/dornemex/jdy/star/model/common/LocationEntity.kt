/*
 * Holds one storage location: id, number, name, two boolean flags that start false, and its
 * group's id, name and number.
 */
package com.dornemex.jdy.star.model.common

import java.io.Serializable

/**
 * Description: <仓位定义格式><br></br>
 */

class LocationEntity : Serializable {
    var id: String? = null
    var number: String? = null
    var name: String? = null
    var isallowneg: Boolean = false
    var isallowfreight: Boolean = false
    var groupid_id: String? = null
    var groupid_name: String? = null
    var groupid_number: String? = null
}

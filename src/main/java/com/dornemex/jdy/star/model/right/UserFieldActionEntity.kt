/*
 * Lists the field names the user may not read or may not write.
 */
package com.dornemex.jdy.star.model.right

class UserFieldActionEntity {
    //无读权限的字段集合
    var canNotReadFields: List<String>? = null
    //无写权限的字段集合
    var canNotWriteFields: List<String>? = null
}

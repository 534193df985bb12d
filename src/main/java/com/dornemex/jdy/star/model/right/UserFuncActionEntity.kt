/*
 * One permission point, where hasperm stays false unless it is set.
 */
package com.dornemex.jdy.star.model.right

class UserFuncActionEntity {
    //	权限点id
    var id: String? = null
    //	权限点名称
    var text: String? = null
    //	是否有权限
    var hasperm: Boolean = false
}

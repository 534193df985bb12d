/*
 * Holds one role a user can log in as; the constructor's Int tenant id is widened to Long.
 */
package com.dornemex.jdy.star.model.login

import java.io.Serializable

class RoleBean(parentroleid: Int) : Serializable {

    //租户id
    var parentroleid: Long = parentroleid.toLong()

    //角色名字
    var rolename: String? = null

    //角色id
    var roleid: Long = 0

    //多角色id
    var dbid: Long = 0

    //租户管理员 true：b4b登录 false：b2b登录
    var isAdmin: Boolean = false

    //租户名
    var parentrolename: String? = null

    var username: String? = null

    companion object {

        /**
         * A shared mutable var, not a const; it starts at 0.
         */
        var ROLE_EMPLOYEE = 0//b4b用户
    }
}

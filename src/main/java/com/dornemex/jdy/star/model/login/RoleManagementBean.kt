/*
 * Response holder whose non-null fields start empty or zero, never null.
 */
package com.dornemex.jdy.star.model.login

class RoleManagementBean {

    var requestid: String = ""
    var data: String = ""
    var result: Int = 0
}

/*
 * User and company identity fields; admin is a nullable Boolean that starts at false, so readers
 * must still handle null, while isNew is kept as a string.
 */
package com.dornemex.jdy.star.model.login

class JDYUser {
    var eid: String? = null
    var uid: String? = null
    var admin: Boolean? = false
    var mobile: String? = null
    var corpId: String? = null
    var corpName: String? = null
    var email: String? = null
    var isNew: String? = null
    var realName: String? = null
    var userId: String? = null
    var userName: String? = null
}

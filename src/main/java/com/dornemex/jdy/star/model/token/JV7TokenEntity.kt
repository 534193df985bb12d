/*
 * Plain holder for nullable access and refresh tokens; not Serializable.
 */
package com.dornemex.jdy.star.model.token

class JV7TokenEntity {
    var accessToken: String? = null
    var refreshToken: String? = null
}

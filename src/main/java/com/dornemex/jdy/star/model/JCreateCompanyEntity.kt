/*
 * Holds a request id, numeric result, message and string data payload.
 */
package com.dornemex.jdy.star.model

class JCreateCompanyEntity {
    var requestid: String? = null
    var result = 0
    var msg: String? = null
    var data: String? = null
}

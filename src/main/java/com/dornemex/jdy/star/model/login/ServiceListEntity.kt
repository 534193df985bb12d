/*
 * Response carrying a list of ServiceDepot stores; count and status codes are strings, and most
 * default to empty.
 */
package com.dornemex.jdy.star.model.login

import java.util.ArrayList

class ServiceListEntity {
    var serviceDepots: ArrayList<ServiceDepot>? = null
    var logonUserStyle: String? = ""
    var count: String? = ""
    var corpId: String? = ""
    var callback: String? = null
    var returnMsg: String? = ""
    var returnCode: String? = ""
    var action: String? = ""
}

/*
 * One store entry, linking a service id to its ServiceType access URL.
 */
package com.dornemex.jdy.star.model.login

class ServiceDepot {
    var name: String? = null //地区门店名
    var serviceId: String? = ""
    var serviceType: ServiceType? = null
}

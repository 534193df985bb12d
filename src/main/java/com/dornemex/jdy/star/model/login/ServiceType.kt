/*
 * Holds the access URL for a ServiceDepot, which defaults to an empty string.
 */
package com.dornemex.jdy.star.model.login

class ServiceType {
    var accessUrl: String? = ""
}

/*
 * Serializable longitude and latitude pair as doubles, both starting at zero.
 */
package com.dornemex.jdy.star.model

import java.io.Serializable

class KDLocationBean : Serializable {
    var lng = 0.0
    var lat = 0.0
}

/*
 * Serializable image record whose mutable fields default to zero or empty strings.
 */
package com.dornemex.jdy.star.model.search

import java.io.Serializable

class JImageEntity : Serializable {
    var type: Int = 0
    var invId: String = ""
    var url: String = ""
    var origin_url: String = ""
    var skuId: String = ""
}

/*
 * Serializable record of one product label, joined to its product through invId.
 */
package com.dornemex.jdy.star.db.model.product

import java.io.Serializable

/**
 * 商品多标签
 */
class ProductMullabelEntity : Serializable {
    var name: String? = null
    //商品标签id
    var id: String = ""
    var number: String? = null
    //商品id
    var invId: String = ""
}

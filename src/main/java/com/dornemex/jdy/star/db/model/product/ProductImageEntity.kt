/*
 * Serializable record of one product image, joined to its product through invId.
 */
package com.dornemex.jdy.star.db.model.product

import java.io.Serializable

/**
 * 商品图片实体
 */
class ProductImageEntity : Serializable {
    var index: Long = 0L

    //商品id
    var invId: String = ""

    var id: String = ""
    var url: String? = null
    var auxpropid: String = ""
}

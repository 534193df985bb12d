/*
 * Adds a product's nested lists and a text total quantity to the base product fields. Serializable
 * lets Java serialization write the whole graph if every element type implements it too.
 */
package com.dornemex.jdy.star.db.model.product

import java.io.Serializable

class Product : ProductEntity(), Serializable {
    var auxentity: List<ProductAuxEntity>? = null
    var barcodeentity: List<ProductBarcodeEntity>? = null
    var images: List<ProductImageEntity>? = null
    var mullabel: List<ProductMullabelEntity>? = null
    var priceentity: List<ProductPriceEntity>? = null
    var totalQty: String? = null
    var units: MutableList<ProductUnitEntity>? = null
}

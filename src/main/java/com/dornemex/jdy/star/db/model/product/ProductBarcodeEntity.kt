/*
 * Holds one barcode of a product with its sku and unit references, and is Serializable so it can
 * sit in a product's barcode list.
 */
package com.dornemex.jdy.star.db.model.product

import java.io.Serializable

class ProductBarcodeEntity : Serializable {
    var barcode_barcode: String? = null
    var barcode_name: String? = null
    var barcode_skuid: String? = null
    var barcode_skunumber: String? = null
    var barcode_unitid_id: String? = null
    var barcode_unitid_name: String? = null
    var barcode_unitid_number: Boolean? = null
    var invId: String = ""
    var id: String = ""
}

/*
 * Serializable record of one price row for a product, joined to that product through invId. Every
 * price is held as a nullable String rather than a number, so callers must parse it before doing
 * any arithmetic.
 */
package com.dornemex.jdy.star.db.model.product

import java.io.Serializable

/**
 * 商品价格实体
 */
class ProductPriceEntity : Serializable {
    /**
     * The two auxiliary references and the unit reference are each flattened into a triple of _id,
     * _name and _number strings.
     */
    var price_auxid1_id: String? = null
    var price_auxid1_name: String? = null
    var price_auxid1_number: String? = null
    var price_auxid_id: String? = null
    var price_auxid_name: String? = null
    var price_auxid_number: String? = null
    var price_barcode: String? = null
    var price_costprice: String? = null
    var price_distributionprice: String? = null
    var price_maxpurchaseprice: String? = null
    var price_purchaseprice: String? = null
    var price_retailprice: String? = null
    var price_skuid: String? = null
    var price_tradeprice: String? = null
    var price_unitid_id: String? = null
    var price_unitid_name: String? = null
    var price_unitid_number: String? = null

    //商品id
    var invId: String = ""

    var id: String = ""
}

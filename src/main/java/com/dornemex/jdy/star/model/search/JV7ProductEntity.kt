/*
 * Serializable product record with barcode, unit ids, boolean feature flags, a quantity and a list
 * of price entries.
 */
package com.dornemex.jdy.star.model.search

import java.io.Serializable
import java.math.BigDecimal

class JV7ProductEntity : Serializable {

    var id: String? = null
    var barcode: String? = null
    var number: String? = null
    var name: String? = null
    var model: String? = null
    var url: String? = null
    var storeunitid: String? = null
    var saleunitid: String? = null
    var purchaseunitid: String? = null
    var baseunitid: String? = null
    var isasstattr: Boolean = false
    var iskfperiod: Boolean = false
    var isbatch: Boolean = false
    var isshowauxbarcode: Boolean = false
    var isserial: Boolean = false
    var isweight: Boolean = false
    var ismulti_unit: Boolean = false
    /**
     * Quantity is kept as text, not as a number.
     */
    var qty: String? = null
    /**
     * Nullable, so a product may carry no price entries at all.
     */
    var priceentity: List<JV7PriceEntity>? = null

    /**
     * Being inner, each price entry holds a reference to its enclosing product, so it can only be
     * created through a product instance and serializes along with that product.
     */
    inner class JV7PriceEntity : Serializable {

        var price_retailprice: BigDecimal? = null
    }
}

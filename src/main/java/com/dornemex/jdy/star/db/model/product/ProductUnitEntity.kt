/*
 * Serializable record of one unit that belongs to a product. Numbers such as the coefficient and
 * the quantities are stored as strings, and units can be ordered by coefficient through compareTo.
 */
package com.dornemex.jdy.star.db.model.product

import com.dornemex.jdy.star.utils.DecimalUtils

import java.io.Serializable

/**
 * 商品单位实体
 */
class ProductUnitEntity : Serializable, Comparable<ProductUnitEntity> {
    var coefficient: String? = null
    var conversionunitid_id: String? = null
    var conversionunitid_name: String? = null
    var conversionunitid_number: String? = null
    var index: String? = null
    var isdefault: Boolean? = null
    var isfloat: Boolean? = null
    var materialid: String? = null

    var unitid_id: String? = null
    var unitid_name: String? = null
    var unitid_number: String? = null

    //商品id
    var invId: String = ""

    //数据库主键id
    var id: String = ""

    var storageQty: String = ""

    //单位数量
    var qty: String = ""

    /**
     * The arguments are reversed, with other first, so if compareStrings orders ascending, a
     * sorted list runs from the largest coefficient down, for example 12 before 1.
     */
    override fun compareTo(other: ProductUnitEntity): Int {
        return DecimalUtils.compareStrings(other.coefficient, this.coefficient)
    }

}

/*
 * Holds quantity, coefficient and unit fields for a calculation. Every field is nullable and
 * starts null, so callers set what they need.
 */
package com.dornemex.jdy.star.model.common

class MultiUnitCalEntity {

    var billtypeId: String? = null
    var qty: String? = null
    var coefficient: String? = null
    var auxcoefficient: String? = null
    var auxqty: String? = null
    /**
     * baseqty and deffloatqty are Int, while the other quantities and coefficients are strings.
     */
    var baseqty: Int? = null
    var deffloatqty: Int? = null
    var auxunittype: String? = null //"1"浮动转换率 int  " 2" 固定转换率
    var unit: String? = null
    var materialid: String? = null
    var changeflag: String? = null
    var auxunitid: String? = null
    var unittype: String? = null
    var changesource: String? = null

}

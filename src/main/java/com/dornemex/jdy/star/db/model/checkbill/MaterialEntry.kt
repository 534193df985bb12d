/*
 * Extends a check task material entry with local fields for display, selection and nesting of
 * entries of the same type.
 */
package com.dornemex.jdy.star.db.model.checkbill

import com.dornemex.jdy.star.db.model.product.Product

class MaterialEntry : CheckTaskMaterialEntity() {

    var localType: String = "total"
    var localChildEntrys: MutableList<MaterialEntry>? = null
    var localShowNum: String? = null
    var product: Product? = null
    var localSelect: Boolean = false

}

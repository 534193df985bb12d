/*
 * Pairs a name and integer type with a BigDecimal count starting at zero.
 */
package com.dornemex.jdy.star.model.check

import java.math.BigDecimal

class CheckBillQtyTypeEntity {
    var name: String? = null
    var type: Int = 0
    var num: BigDecimal = BigDecimal.ZERO
}

/*
 * Holds retail quantity, turnover and average price as nullable BigDecimal values.
 */
package com.dornemex.jdy.star.model.home

import java.math.BigDecimal

class AnalyseRetailEntity {
    // 零售数量
    var amount: BigDecimal? = null

    // 零售金额（成交额）
    var totalamount: BigDecimal? = null

    // 零售均价
    var price: BigDecimal? = null

}

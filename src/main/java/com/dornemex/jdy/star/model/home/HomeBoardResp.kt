/*
 * Board figures for sales, cost and profit, each held as a BigDecimal so amounts and rates avoid
 * floating-point rounding.
 */
package com.dornemex.jdy.star.model.home

import java.math.BigDecimal

/**
 * Each field starts at BigDecimal.ZERO, so a figure that is never set reads as zero rather than
 * null.
 */
class HomeBoardResp {
    var netsalevalue: BigDecimal = BigDecimal.ZERO  //净销售额
    var salevalue: BigDecimal = BigDecimal.ZERO    //总销售额
    var saletvalue: BigDecimal = BigDecimal.ZERO //销售成本
    var expectprofitvalue: BigDecimal = BigDecimal.ZERO //预估销售利润
    var saltrate: BigDecimal = BigDecimal.ZERO //销售利润率
    var periodcomparedrate: BigDecimal = BigDecimal.ZERO //同比上期
    var expectprofitrate: BigDecimal = BigDecimal.ZERO //预估销售利润率
}

/*
 * Page of typed rows with page counts and sizes, all zero initially.
 */
package com.dornemex.jdy.star.model.base

class TradeListBaseResponse<T> {
    var totalpage = 0
    var page = 0
    var pagesize: Long = 0
    var count: Long = 0
    var curpagesize: Long = 0
    var rows: List<T>? = null
}

/*
 * Holds one home to-do entry, whose type defaults to a fixed string while every other field starts
 * null.
 */
package com.dornemex.jdy.star.model.home

class HomeTodoListEntity(var type: String = "not_null_type") {

    // 分析类型  单据分析
    var name: String? = null
    var qty: String? = null
    var number: String? = null
    var sort: String? = null
    var url: String? = null
}

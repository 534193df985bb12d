package com.dornemex.jdy.star.model.check

/**
 * 盘点单分录过滤条件
 */
class CheckBillEntryFilterParams {
    // [参数名]checkBillId [参数类型]String  [参数说明]盘点单号
    var checkBillId: String? = null

    // [参数名]search [参数类型]String  [参数说明]搜索关键字
    var search: String? = null


    // [参数名]type [参数类型]String  [参数说明]盘点分类
    var type: String? = null
}

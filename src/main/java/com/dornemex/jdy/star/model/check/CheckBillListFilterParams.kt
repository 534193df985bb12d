package com.dornemex.jdy.star.model.check

/**
 * 盘点单列表过滤条件
 */
class CheckBillListFilterParams {
    // [参数名]billstatus [参数类型]string 可空 [参数说明]单据状态
    var billstatus: String? = null

    // [参数名]checkstatus [参数类型]string 可空 [参数说明] 盘点状态
    var checkstatus: String? = null

    // [参数名]creator [参数类型]list 可空 [参数说明]创建人id集合
    var creator: List<String>? = null

    // [参数名]empid [参数类型]list 可空 [参数说明]盘点人id集合
    var empid: List<String>? = null

    // [参数名]enddate [参数类型]string 可空 [参数说明]结束日期
    var enddate: String? = null

    // [参数名]page [参数类型]number 必填 [参数说明]第几页
    var page: Int = 1

    // [参数名]pagesize [参数类型]number 必填 [参数说明]每页几条
    var pagesize: Int = 30

    // [参数名]search [参数类型]string 可空 [参数说明]搜索关键字
    var search: String? = null

    // [参数名]startdate [参数类型]string 可空 [参数说明]开始日期
    var startdate: String? = null

    // [参数名]stockid [参数类型]list 可空 [参数说明]仓库id集合
    var stockid: List<String>? = null

    // 【参数名】checkmodel 【参数类型】string 必填 【参数说明】盘点模式
    var checkmodel: String = "1"
}

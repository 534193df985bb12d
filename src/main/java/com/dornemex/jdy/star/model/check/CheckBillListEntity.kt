/*
 * Holds one check bill row as flat snake_case fields plus lists of id/name/number items for
 * checkers, materials and spid.
 */
package com.dornemex.jdy.star.model.check

/**
 * Every property is non-null with no default, so all twenty must be supplied at construction.
 */
data class CheckBillListEntity(
    var check_task_id: String,
    var check_task_name: String,
    var check_task_number: String,
    var check_task_stockid_id: String,
    var check_task_stockid_name: String,
    var check_task_stockid_number: String,
    var check_task_checkdate: String,
    var check_task_checkmodel: String,
    var billdate:String,
    var billno: String,
    var billstatus: String,
    var checkerid: List<CheckBillItem>,
    var checkstatus: String,
    var createtime: String,
    var id: String,
    var material_brand:List<CheckBillItem>,
    var material_category:List<CheckBillItem>,
    var materialid:List<CheckBillItem>,
    var remark: String,
    var spid:List<CheckBillItem>
)

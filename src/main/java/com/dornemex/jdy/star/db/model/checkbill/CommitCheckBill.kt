/*
 * Plain, non-Room class; every field except billsource and material_entity may be null, and
 * billsource starts as APP.
 */
package com.dornemex.jdy.star.db.model.checkbill

/**
 * 盘点单接口参数
 */
class CommitCheckBill {
    var id:String?=null // 单据id
    var check_task_id:String?=null
    var billdate:String?=null // 单据日期
    var remark:String?=null // 备注
    var billno:String?=null // 单据编号
    var empid_id:String?=null // 员工id
    var billsource: String = "APP" // 单据来源
    /**
     * Starts empty, so a new instance carries no entries until some are appended.
     */
    var material_entity: MutableList<CommitCheckBillEntry> = mutableListOf()
}

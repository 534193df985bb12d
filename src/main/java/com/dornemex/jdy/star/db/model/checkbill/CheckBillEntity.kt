/*
 * Holds a check bill's scalar fields as mutable properties and is left open so CheckBill can add
 * its related lists. Nearly every field is a nullable String, even times, statuses and print
 * counts; five check-task flags default to false, and only id is a non-null String.
 */
package com.dornemex.jdy.star.db.model.checkbill

open class CheckBillEntity {

    var gainbillno: String? = null

    var creatorid_id: String? = null

    var check_task_material_source:String? = null

    var modifytime: String? = null

    var empid_number: String? = null

    /****盘盈id 和 盘亏id*/
    var gainid: String? = null

    var lossid: String? = null

    var createtime: String? = null

    var check_task_omit_rule: String? = null

    var divcheckbillnos: String? = null

    /**
     * Times and dates such as this are stored as raw strings, so no format is enforced here and
     * callers must parse them and handle null.
     */
    var checktime: String? = null

    var audittime: String? = null

    var currencyid_id: String? = null

    var empid_id: String? = null

    var billsource: String? = null

    var check_task_create_type: String? = null

    var currencyid_number: String? = null

    var local_state: String? = null

    var checkstatus: String? = null

    var check_task_id: String? = null

    var remark: String? = null

    var currencyid_name: String? = null

    var modifierid_id: String? = null

    var billstatus: String? = null

    var check_task_checkscope: String? = null

    var modifierid_number: String? = null

    var billtypeid_number: String? = null

    var empid_name: String? = null

    var check_task_number: String? = null

    var check_task_name: String? = null

    /**
     * Flags start false rather than null, so an unset flag cannot be told apart from an explicit
     * false.
     */
    var check_task_lockstatus: Boolean = false

    var creatorid_number: String? = null

    var check_task_include_zero: Boolean = false

    var check_task_check_serial: Boolean = false

    var check_task_stockid_name: String? = null

    var modifierid_name: String? = null

    var lossbillno: String? = null

    var check_task_checktype: String? = null

    var billtypeid_id: String? = null

    var check_task_checkmodel: String? = null

    var check_task_stockid_number: String? = null

    var check_task_remark: String? = null

    var check_task_include_forbidden: Boolean = false

    var check_task_check_batch_kfperiod: Boolean = false

    var check_task_checkstatus: String? = null

    var check_task_checkdate: String? = null

    var check_task_stockid_id: String? = null

    /**
     * Kept as text, so any numeric use must parse it and cope with null or non-numeric values.
     */
    var printtimes: String? = null

    var billdate: String? = null

    var creatorid_name: String? = null

    var gainloss_type: String? = null

    var billtypeid_name: String? = null

    /**
     * Starts empty rather than null, so a presence check on id has to test for emptiness, not
     * null.
     */
    var id: String = ""

    var billno: String? = null

}

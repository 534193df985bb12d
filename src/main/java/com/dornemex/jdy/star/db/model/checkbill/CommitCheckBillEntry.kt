/*
 * Holds one line of a check bill as a plain mutable record with no behaviour of its own. Every
 * field is text, including quantities and dates, so any parsing or arithmetic happens in the code
 * that reads it.
 */
package com.dornemex.jdy.star.db.model.checkbill

class CommitCheckBillEntry {
    var auxpropid_id: String? = null
    var batchno: String? = null
    var qty: String? = null
    var baseqty: String? = null
    var unit_id: String? = null
    var inv_qty: String? = null
    var aux_invqty: String? = null
    var inv_baseqty: String? = null
    var srcbilltypeid_id: String? = null
    var src_billdate: String? = null
    var srcinterid: String? = null
    var srcbillno: String? = null
    var srcentryid: String? = null
    var srcseq: String? = null
    var comment: String? = null
    var kfdate: String? = null
    var kfperiod: String? = null
    var validdate: String? = null
    var baseunit_id: String? = null
    var auxunitid_id: String? = null
    var auxqty: String? = null
    var prolicense: String? = null
    var proregno: String? = null
    var proplace: String? = null
    var auxid1_id: String? = null
    var auxid2_id: String? = null
    var auxid3_id: String? = null
    var auxid4_id: String? = null
    var auxid5_id: String? = null
    var spid_id: String? = null
    var kftype: String? = null
    var barcode: String? = null
    var sn_list: String? = null
    var inv_sn_list: String? = null
    /**
     * This is the only non-null field. It starts as an empty string, so an unset material reads as
     * empty text rather than null.
     */
    var materialid_id: String = ""
    var id: String? = null
    var seq: String? = null
}

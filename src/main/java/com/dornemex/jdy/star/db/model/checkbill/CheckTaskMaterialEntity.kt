/*
 * Holds one material line of a check task as a Room row in check_task_material_entity. The row is
 * keyed by the pair local_id and id. Almost every value is a nullable String, so callers must
 * parse quantities, prices and dates before doing arithmetic with them. The class is open and
 * Serializable, and one in-memory flag is kept out of the table.
 */
package com.dornemex.jdy.star.db.model.checkbill

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

/**
 * Two rows may share local_id or id, but not both. Because isFloat is in ignoredColumns, Room
 * creates no column for it and never reads it back.
 */
@Entity(tableName = "check_task_material_entity",
    primaryKeys = ["local_id", "id"],
    ignoredColumns = ["isFloat"])
open class CheckTaskMaterialEntity : Serializable {

    var seq: String? = null
    @ColumnInfo(name = "local_check_bill_id")
    var local_check_bill_id = ""
    @ColumnInfo(name = "local_id")
    var local_id: String = ""
    /**
     * Set to the wall-clock time in milliseconds when the object is constructed; when a row is
     * read, Room assigns the stored value instead.
     */
    @ColumnInfo(name = "local_time")
    var local_time = System.currentTimeMillis()
    @ColumnInfo(name = "id")
    var id: String = ""
    /**
     * Unlike most fields this is non-null, so its column is NOT NULL.
     */
    var materialid_id: String = ""
    var materialid_number: String? = null
    var materialid_name: String? = null
    var inv_qty: String? = null
    var baseqty: String? = null
    var qty: String? = null
    var unit_id: String? = null
    var unit_number: String? = null
    var unit_name: String? = null
    var price: String? = null
    var auxunittype: String? = null
    var auxcoefficient: String? = null
    var auxpropid_id: String? = null
    var auxpropid_number: String? = null
    var auxpropid_name: String? = null
    var auxpropname: String? = null
    var auxid1_id: String? = null
    var auxid1_number: String? = null
    var auxid1_name: String? = null
    var auxid2_id: String? = null
    var auxid2_number: String? = null
    var auxid2_name: String? = null
    var auxid3_id: String? = null
    var auxid3_number: String? = null
    var auxid3_name: String? = null
    var auxid4_id: String? = null
    var auxid4_number: String? = null
    var auxid4_name: String? = null
    var auxid5_id: String? = null
    var auxid5_number: String? = null
    var auxid5_name: String? = null
    var diffqty: String? = null
    var inv_package: String? = null
    var diff_package: String? = null
    var aux_diffqty: String? = null
    var diffamount: String? = null
    var barcode: String? = null
    var unittype: String? = null
    var conversionrate: String? = null
    var validdate: String? = null
    var sn_list: String? = null
    var comment: String? = null
    var inputcoefficient: String? = null
    var caculatecoefficient: String? = null
    var aux_invqty: String? = null
    var deffloatqty: String? = null
    var picture: String? = null
    var kftype: String? = null
    var kfdate: String? = null
    var prolicense: String? = null
    var proregno: String? = null
    /**
     * Starts as "0" rather than null, so a freshly built row stores a value here.
     */
    var kfperiod: String? = "0"
    var material_model_export: String? = null
    var spid_id: String? = null
    var spid_number: String? = null
    var spid_name: String? = null
    var serialqty: String? = null
    var batchno: String? = null
    var sn_diff: String? = null
    /**
     * Backticks are required because package is a Kotlin keyword; the column is still named
     * package.
     */
    var `package`: String? = null
    var proplace: String? = null
    var auxunitid_id: String? = null
    var auxunitid_number: String? = null
    var auxunitid_name: String? = null
    var entrystatus: String? = null
    var retaildiffamount: String? = null
    var baseunit_id: String? = null
    var baseunit_number: String? = null
    var baseunit_name: String? = null
    var inv_baseqty: String? = null
    var inv_sn_list: String? = null
    var seriallistid: String? = null
    var diffrate: String? = null
    var auxqty: String? = null
    var coefficient: String? = null
    var srcbillno: String? = null
    var srcinterid: String? = null
    var srcentryid: String? = null
    var srcseq: String? = null
    var srcbillno_hyperlink: String? = null
    var src_billdate: String? = null
    var srcbilltypeid_id: String? = null
    /**
     * Exists only in memory: it is false after every database load, though Java serialization of
     * the object still carries it.
     */
    var isFloat = false

}

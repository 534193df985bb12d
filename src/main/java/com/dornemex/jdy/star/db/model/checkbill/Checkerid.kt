/*
 * Room entity for a checker reference in checkBill_checkerid, one row per local_check_bill_id and
 * id pair, name and number nullable.
 */
package com.dornemex.jdy.star.db.model.checkbill

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "checkBill_checkerid",
    primaryKeys = ["local_check_bill_id","id"])
class Checkerid {
    @ColumnInfo(name = "local_check_bill_id")
    var local_check_bill_id = ""
    @ColumnInfo(name = "id")
    var id: String = ""
    var name: String? = null
    var number: String? = null
}

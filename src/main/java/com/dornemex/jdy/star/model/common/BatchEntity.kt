/*
 * A serializable inventory batch record whose quantities are kept as strings, with serial lists
 * for inventory and check.
 */
package com.dornemex.jdy.star.model.common

import java.io.Serializable

class BatchEntity : Serializable {

    /**
     * This overloads rather than overrides equals, so Kotlin picks it only when the argument's
     * static type is BatchEntity. It compares batchno, kfdate, kfperiod and kftype only.
     */
    fun equals(other: BatchEntity): Boolean {
        return batchno == other.batchno
                && kfdate == other.kfdate
                && kfperiod == other.kfperiod
                && kftype == other.kftype
    }

    var id = ""
    var materialid: BatchItemEntity? = null
    var auxpropid: BatchItemEntity? = null
    var stockid: BatchItemEntity? = null
    var spid: BatchItemEntity? = null
    var qty = ""
    var batchno = ""
    var kfdate = ""
    /**
     * kfperiod defaults to "0", while the other text fields default to an empty string.
     */
    var kfperiod = "0"
    var validdate = ""
    var kftype = ""
    var validqty = ""
    var auxqty = ""
    var validauxqty = ""
    var checkQty = ""
    var profit = ""

    var invSerialList: ArrayList<SerialEntity>? = null
    var checkSerialList:ArrayList<SerialEntity>?=null

}

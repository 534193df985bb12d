/*
 * Holds one serial-number row: a check flag that starts false, plus ids and batch, date and serial
 * strings that all start empty, never null.
 */
package com.dornemex.jdy.star.model.common

import java.io.Serializable

/**
 * 序列号列表对象
 */
class SerialEntity : Serializable {
    var isCheck = false

    var id: String = ""
    var materialid_id: String = ""
    var stockid_id: String = ""
    var spid_id: String = ""
    var spid_name: String = ""
    var spid_number: String = ""
    var auxpropid_id: String = ""
    var batchno: String = ""
    var kfdate: String = ""
    var kfperiod: String = ""
    var kftype: String = ""
    var validdate: String = ""
    var serialnum: String = ""
    var snlistid: String = ""
    var remark: String = ""

}

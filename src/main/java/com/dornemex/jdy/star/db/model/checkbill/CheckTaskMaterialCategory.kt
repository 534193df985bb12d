/*
 * Same four fields as CheckTaskMaterialBrand; both ids start empty, name and number null.
 */
package com.dornemex.jdy.star.db.model.checkbill

class CheckTaskMaterialCategory {

    var name: String? = null

    var id: String = ""

    var number: String? = null

    /****本地盘点单主键*/
    var local_check_bill_id: String = ""

}

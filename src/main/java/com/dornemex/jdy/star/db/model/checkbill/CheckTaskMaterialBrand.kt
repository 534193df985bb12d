/*
 * Same shape as CheckTaskCheckerid: name, number, id and bill link.
 */
package com.dornemex.jdy.star.db.model.checkbill

class CheckTaskMaterialBrand {

    var name: String? = null

    var local_check_bill_id: String = ""

    var id: String = ""

    var number: String? = null

}

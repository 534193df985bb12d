/*
 * A named, numbered record tied to a bill by local_check_bill_id.
 */
package com.dornemex.jdy.star.db.model.checkbill

class CheckTaskCheckerid {

    var name: String? = null

    var local_check_bill_id: String = ""

    var id: String = ""

    var number: String? = null

}

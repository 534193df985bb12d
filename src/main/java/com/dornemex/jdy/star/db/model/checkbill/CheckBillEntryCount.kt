/*
 * Pairs an id with a count held as text; both start empty.
 */
package com.dornemex.jdy.star.db.model.checkbill

class CheckBillEntryCount {

    var id: String = ""

    var count: String? = ""

}

/*
 * Serializable sale bill record with bill number, total amount and the customer it belongs to.
 */
package com.dornemex.jdy.star.model.search

import java.io.Serializable
import java.math.BigDecimal

class JV7SaleBillEntity : Serializable {

    var id: String? = null
    var billno: String? = null //单号
    var totalamount: BigDecimal? = null //金额
    var customerid: JV7CustomerId? = null

    /**
     * Inner class, so each instance keeps a reference to its enclosing bill.
     */
    inner class JV7CustomerId : Serializable {

        var name: String? = null
    }
}

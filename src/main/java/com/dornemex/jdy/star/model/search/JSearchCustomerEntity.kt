/*
 * Serializable customer and linkman search record whose callTel property picks the number to dial.
 */
package com.dornemex.jdy.star.model.search

import android.text.TextUtils
import java.io.Serializable

class JSearchCustomerEntity : Serializable {

    var customerId: String? = null
    var linkmanId: String? = null
    var customerName: String? = null
    var customerNumber: String? = null
    var linkmanName: String? = null
    var amount: String? = null
    var phone: String? = null
    var mobile: String? = null

    /**
     * Prefers mobile, then phone, and gives an empty string when both are null or empty, so it
     * never yields null despite its type; e.g. mobile null and phone "123" gives "123".
     */
    val callTel: String? get() = when {
        (!TextUtils.isEmpty(this.mobile)) -> this.mobile
        (!TextUtils.isEmpty(this.phone)) -> this.phone
        else -> ""
    }
}

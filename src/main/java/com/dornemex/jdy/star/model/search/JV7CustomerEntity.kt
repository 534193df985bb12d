/*
 * Serializable customer record with a debt amount and main contact fields.
 */
package com.dornemex.jdy.star.model.search

import android.text.TextUtils
import java.io.Serializable
import java.math.BigDecimal

class JV7CustomerEntity : Serializable {

    var id: String? = null
    var name: String? = null
    var number: String? = null
    var debt: BigDecimal? = null
    var phone_main: String? = null
    var mobile_main: String? = null
    var contactperson_main: String? = null

    /**
     * Returns mobile_main unless it is null or empty, otherwise phone_main as is, which may itself
     * be null; unlike callTel there is no empty-string fallback.
     */
    fun showPhone(): String? = when {
        (!TextUtils.isEmpty(this.mobile_main)) -> this.mobile_main
        else -> this.phone_main
    }
}

/*
 * Serializable customer record whose nullable string fields keep amounts, tax rate and contact
 * details as text, with a nested JTimeModel for the modify time. Three constructors fill different
 * subsets of the fields, and every field they skip keeps its null or zero default. callTel is
 * computed on each read from mobile and phone, and stores nothing.
 */
package com.dornemex.jdy.star.model.h5

import android.text.TextUtils

import java.io.Serializable

class JCustomerEntity : Serializable {
    var id: String? = null
    var name: String? = null
    /**
     * Level is a plain Int, so a customer built with the no-argument constructor reads as level 0,
     * not null.
     */
    var cLevel: Int = 0
    var amount: String? = null
    var taxRate: String? = null
    var address: String? = null
    var linkmanName: String? = null
    var mobile: String? = null
    var phone: String? = null

    // Mobile number first, then the phone number, else empty
    val callTel: String
        get() {
            // TextUtils.isEmpty is true for both null and "", so the non-null assertion below only
            // runs when mobile has text; a blank-but-nonempty value such as " " still wins over
            // phone.
            if (!TextUtils.isEmpty(mobile)) {
                return mobile!!
            }
            return if (!TextUtils.isEmpty(phone)) {
                phone!!
            } else {
                ""
            }
        }

    var firstLetter: String? = null
    var im: String? = null
    var initAmount: String? = null
    var pinyin: String? = null
    var modifyTime: JTimeModel? = null

    var address1: String? = null
    var city: String? = null
    var province: String? = null
    var county: String? = null
    var employeeId: String? = null
    var employeeName: String? = null
    var employeePhone: String? = null
    var remark: String? = null

    var taxPayerNo: String? = null
    var bank: String? = null
    var cardNo: String? = null
    var number: String? = null

    var linkmanId: String? = null

    constructor() {}

    /**
     * Leaves taxRate, address, contact and all other fields null.
     */
    constructor(id: String?, name: String?, cLevel: Int, amount: String?) {
        this.id = id
        this.name = name
        this.cLevel = cLevel
        this.amount = amount
    }

    /**
     * Adds taxRate to the four-field form; address, linkmanName and mobile stay null.
     */
    constructor(id: String?, name: String?, cLevel: Int, amount: String?, taxRate: String?) {
        this.id = id
        this.name = name
        this.amount = amount
        this.cLevel = cLevel
        this.taxRate = taxRate
    }

    /**
     * Note the parameter order: linkmanName comes before address, while mobile is last.
     */
    constructor(id: String?, name: String?, cLevel: Int, amount: String?, linkmanName: String?, address: String?, mobile: String?) {
        this.id = id
        this.name = name
        this.amount = amount
        this.cLevel = cLevel
        this.address = address
        this.linkmanName = linkmanName
        this.mobile = mobile
    }
}

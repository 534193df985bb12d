/*
 * Holds an id, name and number; data-class equality compares all three.
 */
package com.dornemex.jdy.star.model.check

data class CheckBillItem(
    var id: String,
    var name: String,
    var number: String
)

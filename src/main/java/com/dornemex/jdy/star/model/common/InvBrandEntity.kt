/*
 * A brand record with its own id, number and name plus its parent's, compared by value as a data
 * class.
 */
package com.dornemex.jdy.star.model.common

data class InvBrandEntity(
    var parent_name: String? = null,
    var number: String? = null,
    var parent_number: String? = null,
    var parent_id: String? = null,
    var name: String? = null,
    var id: String? = null
)

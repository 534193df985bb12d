package com.dornemex.jdy.star.model.common

import java.io.Serializable

/**
 * A choice of a select list: the check status filter (value is the status code) or an order option.
 */
class BillStateEntity(var id: Int, var name: String, var value: String = "") : Serializable

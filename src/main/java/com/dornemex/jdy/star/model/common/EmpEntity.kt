package com.dornemex.jdy.star.model.common

import java.io.Serializable

/**
 * An employee row of emp_list_v2, also handed back by the employee picker and the JS bridge.
 */
class EmpEntity(
    var id: String? = null,
    var name: String? = null,
    var number: String? = null
) : Serializable

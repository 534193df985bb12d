/*
 * Holds one date-filter option: an id, a name, optional start and end dates, a tag and a number,
 * all set through the chosen constructor.
 */
package com.dornemex.jdy.star.model.common

import java.io.Serializable

class JFilterDateEntity : Serializable {

    var id: Int = 0
    var name: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var dateTag: String? = null

    var dateNum: Int = 0


    constructor()

    constructor(id: Int, name: String?) {
        this.id = id
        this.name = name
        // An id of -1 leaves dateTag null; any other id copies the name into it, so (3, "x") gives
        // dateTag "x".
        dateTag = if (id != -1) name else null
    }

    constructor(id: Int, name: String?, dateNum: Int) {
        this.id = id
        this.name = name
        this.dateNum = dateNum
    }

}

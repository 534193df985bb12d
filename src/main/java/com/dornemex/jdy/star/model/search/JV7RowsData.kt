/*
 * Generic serializable wrapper holding one nullable rows value of any type T.
 */
package com.dornemex.jdy.star.model.search

import java.io.Serializable

class JV7RowsData<T> : Serializable {

    var rows: T? = null
}

/*
 * Serializable search result row that can carry a product, customer or sale bill entity, with
 * companion constants naming the search types.
 */
package com.dornemex.jdy.star.model.search

import java.io.Serializable

class JSearchCommonResult : Serializable {

    var id: Int = 0

    var name: String? = null

    /**
     * Each entity slot is nullable, and nothing here stops more than one from being set at once.
     */
    var v7ProductEntity: JV7ProductEntity? = null

    var v7CustomerEntity: JV7CustomerEntity? = null

    var v7SaleBillEntity: JV7SaleBillEntity? = null

    var showIndex: Boolean = false

    var showMore: Boolean = false

    companion object {
        const val SEARCH_TYPE_COMMON: Int = -1
        const val SEARCH_TYPE_PRODUCT: Int = 1
        const val SEARCH_TYPE_CUSTOMER: Int = 2
        const val SEARCH_TYPE_SALE_BILL: Int = 3
    }
}

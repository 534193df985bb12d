/*
 * Supplies a paged product list that is rebuilt from the DAO each time queryParams emits a new
 * query. applyFilter turns the filter's sort code into a column and a direction, has the
 * repository build the query, and hands it to queryParams through b. For each query, products then
 * builds a new LivePagedListBuilder with pages of 10 and placeholders on.
 */
package com.dornemex.jdy.star.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.u
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.model.common.ChooseProductFilterParams

class ProductViewModel(val repository: ProductRepository) : BaseViewModel() {

    private var queryParams = u<d.p.a.a>()

    /**
     * switchMap drops the previous paged list, so observers only see results for the latest query.
     */
    var products: LiveData<PagedList<Product>> = Transformations.switchMap(queryParams) { query ->
        //query this livedata
        LivePagedListBuilder(
            repository.productDao().queryProducts(query),
            PagedList.Config.Builder()
                .setPageSize(10)
                .setEnablePlaceholders(true)
                .build()
        ).build()
    }
        private set

    fun applyFilter(params: ChooseProductFilterParams) {
        var need = "number"
        var ordersc = "ASC"
        // Codes 1 to 4 give number ASC, number DESC, name ASC and name DESC; any other code keeps
        // the number ASC defaults.
        when (params.orderby) {
            1 -> {
                ordersc = "ASC"
                need = "number"
            }
            2 -> {
                ordersc = "DESC"
                need = "number"
            }
            3 -> {
                ordersc = "ASC"
                need = "name"
            }
            4 -> {
                ordersc = "DESC"
                need = "name"
            }
        }

        queryParams.b(repository.buildQuery(need, ordersc, params))
    }

}

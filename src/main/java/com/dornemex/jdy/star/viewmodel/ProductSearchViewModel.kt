/*
 * Serves a paged, sortable product list from the local database. filterProducts turns the filter
 * parameters into a SQL query through ProductRepository and stores it in queryParams. The
 * switchMap then rebuilds products as a new paged list each time a query is set, so nothing loads
 * until filterProducts is first called.
 */
package com.dornemex.jdy.star.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dornemex.jdy.star.db.AppDatabase
import com.dornemex.jdy.star.db.dao.ProductDao
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.repository.ProductRepository
import com.dornemex.jdy.star.model.common.ChooseProductFilterParams

class ProductSearchViewModel : BaseViewModel() {
    var productDao: ProductDao = AppDatabase.getDatabase().getProductDao()
        private set
    private var queryParams = MutableLiveData<SimpleSQLiteQuery>()

    private val productRepository: ProductRepository = ProductRepository(productDao)
    /**
     * Each new query replaces the previous PagedList. Pages of 10 rows load on demand, and
     * placeholders let the list report its full size before all rows are loaded.
     */
    var products: LiveData<PagedList<Product>> = Transformations.switchMap(queryParams) { query ->
        val dataSourceFactory = productDao.getProductPagingSource(query)
        LivePagedListBuilder(
            dataSourceFactory,
            PagedList.Config.Builder()
                .setPageSize(10) // 每页加载 10 项
                .setEnablePlaceholders(true) // 启用占位符
                .build()
        ).build()
    }
        private set

    fun filterProducts(params: ChooseProductFilterParams) {
        val sortField: String
        val sortOrder: String

        // Any orderby value other than 1 to 4, for example 0 or 7, falls back to number ascending,
        // the same as 1.
        when (params.orderby) {
            1 -> { // 按 number 升序
                sortField = "number"
                sortOrder = "ASC"
            }

            2 -> { // 按 number 降序
                sortField = "number"
                sortOrder = "DESC"
            }

            3 -> { // 按名称升序
                sortField = "name"
                sortOrder = "ASC"
            }

            4 -> { // 按名称降序
                sortField = "name"
                sortOrder = "DESC"
            }

            else -> { // 默认按 number 升序
                sortField = "number"
                sortOrder = "ASC"
            }
        }
        queryParams.value = productRepository.buildFilterQuery(sortField, sortOrder, params)
    }
}

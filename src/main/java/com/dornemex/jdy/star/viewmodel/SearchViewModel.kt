/*
 * Runs keyword searches over products, sale bills and customers through ApiClient.homeApi() and
 * publishes the results through LiveData. loadAll sends all three first-page requests at once,
 * waits for them, turns up to three rows per category into JSearchCommonResult previews in
 * product, sale bill, customer order and posts one combined list. search turns a loaded row count
 * and a category number into a page and calls one of three per-category methods, each of which
 * replaces its own LiveData list with the fetched page. All request bodies use a page size of 10,
 * and errors are shown as a toast on the main thread through the launch helper's error callback.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.base.TradeBaseResponse
import com.dornemex.jdy.star.model.search.JSearchCommonResult
import com.dornemex.jdy.star.model.search.JV7CustomerEntity
import com.dornemex.jdy.star.model.search.JV7ProductEntity
import com.dornemex.jdy.star.model.search.JV7RowsData
import com.dornemex.jdy.star.model.search.JV7SaleBillEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.ShowToastCoroutine as ToastCoroutine
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class SearchViewModel : BaseViewModel() {

    /**
     * Each list holds only the latest fetched page, since every call replaces the value instead of
     * appending, so callers that page through results must merge the pages themselves.
     */
    private val products = MutableLiveData<List<JV7ProductEntity>>()
    private val saleBills = MutableLiveData<List<JV7SaleBillEntity>>()
    private val customers = MutableLiveData<List<JV7CustomerEntity>>()

    private val searchResults = MutableLiveData<List<JSearchCommonResult>>()

    /**
     * These getters return the MutableLiveData itself, so observers can also write to it.
     */
    fun getSearchResults(): MutableLiveData<List<JSearchCommonResult>> = searchResults

    fun getCustomers(): MutableLiveData<List<JV7CustomerEntity>> = customers

    fun getProducts(): MutableLiveData<List<JV7ProductEntity>> = products

    fun getSaleBills(): MutableLiveData<List<JV7SaleBillEntity>> = saleBills

    /**
     * The fields are added only when UserSessionStore has a selected group; without one the body
     * is the empty JSON object "{}" and neither key nor page is sent.
     */
    private fun buildProductBody(key: String, page: Int): RequestBody {
        val json = JSONObject()
        if (UserSessionStore.getSelectedGroup() != null) {
            json.put("search", key)
            json.put("enable", 1)
            json.put("page", page)
            json.put("pagesize", 10)
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }

    /**
     * Built the same way as the product body, but without the "enable" field.
     */
    private fun buildSaleBillBody(key: String, page: Int): RequestBody {
        val json = JSONObject()
        if (UserSessionStore.getSelectedGroup() != null) {
            json.put("search", key)
            json.put("page", page)
            json.put("pagesize", 10)
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }

    /**
     * Built the same way as the product body, with "showdebt" set to 1 in place of "enable".
     */
    private fun buildCustomerBody(key: String, page: Int): RequestBody {
        val json = JSONObject()
        if (UserSessionStore.getSelectedGroup() != null) {
            json.put("search", key)
            json.put("showdebt", 1)
            json.put("page", page)
            json.put("pagesize", 10)
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }

    // Adds at most three preview rows of this category to the combined results
    private fun addProductResults(response: TradeBaseResponse<JV7RowsData<List<JV7ProductEntity>>>, results: ArrayList<JSearchCommonResult>) {
        // Null data or empty rows adds nothing. With 5 rows, three results are added, each with
        // showMore true because 5 > 3, and only the first has showIndex true, which marks where
        // the category starts.
        val rows = response.data?.rows
        if (!rows.isNullOrEmpty()) {
            for (i in 0 until rows.size) {
                if (i < 3) {
                    val result = JSearchCommonResult()
                    result.id = 1
                    result.name = "商品"
                    result.v7ProductEntity = rows[i]
                    result.showMore = rows.size > 3
                    result.showIndex = (i == 0)
                    results.add(result)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Works like the product version but uses id 3 and the sale bill field; for example, 2 rows
     * give two results, both with showMore false.
     */
    private fun addSaleBillResults(response: TradeBaseResponse<JV7RowsData<List<JV7SaleBillEntity>>>, results: ArrayList<JSearchCommonResult>) {
        val rows = response.data?.rows
        if (!rows.isNullOrEmpty()) {
            for (i in 0 until rows.size) {
                if (i < 3) {
                    val result = JSearchCommonResult()
                    result.id = 3
                    result.name = "单据"
                    result.v7SaleBillEntity = rows[i]
                    result.showMore = rows.size > 3
                    result.showIndex = (i == 0)
                    results.add(result)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Uses id 2 for customers, so ids in the combined list do not follow insertion order: products
     * 1, sale bills 3, customers 2.
     */
    private fun addCustomerResults(response: TradeBaseResponse<JV7RowsData<List<JV7CustomerEntity>>>, results: ArrayList<JSearchCommonResult>) {
        val rows = response.data?.rows
        if (!rows.isNullOrEmpty()) {
            for (i in 0 until rows.size) {
                if (i < 3) {
                    val result = JSearchCommonResult()
                    result.id = 2
                    result.name = "客户"
                    result.v7CustomerEntity = rows[i]
                    result.showMore = rows.size > 3
                    result.showIndex = (i == 0)
                    results.add(result)
                } else {
                    break
                }
            }
        }
    }

    fun loadAll(context: Context, key: String) {
        launch({
            // All three async calls start before any await, so the requests overlap; the launch
            // helper's scope decides which thread they run on.
            val deferredProduct = async {
                ApiClient.homeApi().listProducts(buildProductBody(key, 1))
            }
            val deferredSaleBill = async {
                ApiClient.homeApi().listSalOutbound(buildSaleBillBody(key, 1))
            }
            val deferredCustomer = async {
                ApiClient.homeApi().listCustomers(buildCustomerBody(key, 1))
            }
            // The order of the awaits does not change the result; if any request throws, its await
            // rethrows the error and nothing is posted from this call.
            val customer = deferredCustomer.await()
            val product = deferredProduct.await()
            val saleBill = deferredSaleBill.await()
            // Products are added first, then sale bills, then customers, so each category's
            // previews stay together and showIndex marks the first item of each group.
            val results = ArrayList<JSearchCommonResult>()
            addProductResults(product, results)
            addSaleBillResults(saleBill, results)
            addCustomerResults(customer, results)
            // LiveData.value has to be set on the main thread.
            withContext(Dispatchers.Main) {
                searchResults.value = results
            }
        }, {
            // GlobalScope means the toast is not cancelled when the view model is cleared, and
            // it.message may be null.
            GlobalScope.launch(Dispatchers.Main) {
                ToastCoroutine(context, it.message)
            }
        })
    }

    fun searchProducts(context: Context, key: String, page: Int) {
        launch({
            // Only the network call runs on the IO dispatcher; the result is then handled back in
            // the launch helper's context.
            val response = withContext(Dispatchers.IO) {
                ApiClient.homeApi().listProducts(buildProductBody(key, page))
            }
            // If data is null, products keeps its old value and no toast is shown; rows is posted
            // as it is.
            if (response.data != null) {
                withContext(Dispatchers.Main) {
                    products.value = response.data!!.rows
                }
            }
        }, {
            GlobalScope.launch(Dispatchers.Main) {
                ToastCoroutine(context, it.message)
            }
        })
    }

    fun searchSaleBills(context: Context, key: String, page: Int) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiClient.homeApi().listSalOutbound(buildSaleBillBody(key, page))
            }
            if (response.data != null) {
                withContext(Dispatchers.Main) {
                    saleBills.value = response.data!!.rows
                }
            }
        }, {
            GlobalScope.launch(Dispatchers.Main) {
                ToastCoroutine(context, it.message)
            }
        })
    }

    fun searchCustomers(context: Context, key: String, page: Int) {
        launch({
            val response = withContext(Dispatchers.IO) {
                ApiClient.homeApi().listCustomers(buildCustomerBody(key, page))
            }
            if (response.data != null) {
                withContext(Dispatchers.Main) {
                    customers.value = response.data!!.rows
                }
            }
        }, {
            GlobalScope.launch(Dispatchers.Main) {
                ToastCoroutine(context, it.message)
            }
        })
    }

    /**
     * count!! throws before any request is made when count is null. A count of 0 gives page 1, and
     * a count of 20 gives 20/10+1 = 3. The type values match the preview ids: 1 for products, 2
     * for customers, 3 for sale bills. Any other type does nothing.
     */
    fun search(context: Context, count: Int?, key: String, type: Int) {
        // Pages hold 10 rows; request the page after the rows already loaded
        val page: Int = count!! / 10 + 1
        when (type) {
            1 -> {
                searchProducts(context, key, page)
            }
            2 -> {
                searchCustomers(context, key, page)
            }
            3 -> {
                searchSaleBills(context, key, page)
            }
        }
    }
}

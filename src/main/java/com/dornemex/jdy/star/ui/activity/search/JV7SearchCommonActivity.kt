/*
 * Runs a combined search over products, customers and sale bills, and also manages a persisted
 * search history list. Queries go to the shared view model through loadAll. Its results come back
 * through an observer into setDataList, and taps are sent by result id to the matching detail web
 * page. The history list lives in searchHistorys, which the base class holds. It is reloaded from
 * preferences in onResume, and each change persists it, refreshes historyAdapter and rechecks
 * exitSearch. A broadcast receiver is registered in initView and unregistered in onDestroy, and it
 * closes the page when the shared cancel action arrives.
 */
package com.dornemex.jdy.star.ui.activity.search

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.sale.SearchResultAdapter as JSearchCommonGroupAdapter
import com.dornemex.jdy.star.ui.adapter.StringListAdapter as SearchHistoryAdapter
import com.dornemex.jdy.star.model.search.JSearchCommonResult
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.webview.WebViewLauncher

class JV7SearchCommonActivity : JSearchBaseActivity<JSearchCommonResult>() {

    /**
     * Built in initView over the same searchHistorys list, then attached to the history ListView
     * in setupViews. It must exist before onResume or the clear button run, because both
     * dereference it with !!.
     */
    private var historyAdapter: SearchHistoryAdapter? = null

    // Closes this page when all search pages are asked to close
    private val cancelReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        // The isFinishing check keeps a repeated cancel broadcast from calling finish on a page
        // that is already closing.
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.dornemex.jdy.cancel.all.search" == intent.action && !isFinishing) {
                finish()
            }
        }
    }

    /**
     * Shows the history panel only when the user has permission and at least one entry exists. For
     * example, after the clear button empties the list, the size is 0 and the panel becomes GONE.
     */
    private fun exitSearch() {
        if (hasSearchPermission && searchHistorys != null && searchHistorys!!.size > 0) {
            val viewHistory = findViewById<LinearLayout>(R.id.view_history)
            viewHistory.visibility = View.VISIBLE
        } else {
            val viewHistory = findViewById<LinearLayout>(R.id.view_history)
            viewHistory.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the result carries no customer entity, and otherwise opens the customer
     * detail URL for its id.
     */
    private fun openCustomerDetail(result: JSearchCommonResult) {
        if (result.v7CustomerEntity != null) {
            val customer = result.v7CustomerEntity

            WebViewLauncher.openWebPage(
                this,
                WebUrls.customerDetailUrl(customer!!.id),
                "客户详情"
            )
        }
    }

    override fun initData() {
        super.initData()

        // The single-type pages set 1 or 2 here, and this page sets -1.
        searchType = -1

        // Without any search permission, the header and history are hidden, the empty view shows
        // the message and the input box is disabled.
        if (!hasSearchPermission) {
            findViewById<LinearLayout>(R.id.ll_search_header).visibility = View.GONE
            findViewById<LinearLayout>(R.id.view_history).visibility = View.GONE
            showEmptyView()
            findViewById<TextView>(R.id.tv_empty_msg).text =
                "请联系管理员开通商品、客户、销售单据查询权限！"

            findViewById<EditText>(R.id.et_search).isEnabled = false
        }
    }

    /**
     * True if any one of three permission pairs passes. The first two pairs are the same ones the
     * product and customer pages check on their own.
     */
    override val hasSearchPermission: Boolean
        get() = (PermissionManager.getInstance().hasPermission(
            "0efa1992000000ac",
            "/BZSC26IAS2F"
        )
                || PermissionManager.getInstance().hasPermission(
            "0efa1992000000ac",
            "/DAN=2ZPL3F9"
        )
                || PermissionManager.getInstance().hasPermission(
            "/BQAXLMQ5SJM",
            "/CM0U7XURMAJ")
                )

    /**
     * Runs the combined loadAll for the current input text, while searchRemote does the same for
     * an explicit string.
     */
    override fun loadSearchResults() {
        getSearchViewModel()?.loadAll(this, inputText)
    }

    override fun searchRemote(str: String) {
        getSearchViewModel()?.loadAll(this, str)
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        when (view?.id) {
            R.id.tv_search_inventory -> JV7SearchProductActivity.start(this)

            R.id.tv_search_customer -> JV7SearchCustomerActivity.start(this)

            R.id.tv_search_sale_bill -> JV7SearchSaleBillActivity.start(this)

            // Empties the in-memory list and writes the empty list back under the same key that
            // onResume reads, so the clear survives a return to the page.
            R.id.tv_clear_history -> {
                searchHistorys?.clear()
                PreferenceHelper.getInstance().putList("SP_SEARCH_HISTORY", searchHistorys)
                historyAdapter!!.notifyDataSetChanged()

                exitSearch()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cancelReceiver != null)
            unregisterReceiver(cancelReceiver)
    }

    /**
     * Refills the existing list object in place with clear and addAll instead of assigning a new
     * one, because historyAdapter keeps a reference to that same list.
     */
    override fun onResume() {
        super.onResume()
        val history =
            PreferenceHelper.getInstance().getList("SP_SEARCH_HISTORY", ArrayList<String>())
        searchHistorys!!.clear()
        searchHistorys!!.addAll(history)
        historyAdapter!!.notifyDataSetChanged()

        exitSearch()
    }

    /**
     * The cast holds because createAdapter returns a JSearchCommonGroupAdapter. Each "more"
     * callback opens the matching single-type page, prefilled with the current inputText.
     */
    override fun initObservers() {
        super.initObservers()

        (adapter as JSearchCommonGroupAdapter).setListener(object : JSearchCommonGroupAdapter.SearchListener {
            override fun onProductMore() {
                JV7SearchProductActivity.startWithData(this@JV7SearchCommonActivity, inputText)
            }

            override fun onCustomerMore() {
                JV7SearchCustomerActivity.startWithData(this@JV7SearchCommonActivity, inputText)
            }

            override fun onSaleBillMore() {
                JV7SearchSaleBillActivity.startWithData(this@JV7SearchCommonActivity, inputText)
            }

        })

        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(position: Int, items: Any?) {
                routeResult(items as JSearchCommonResult)
            }

        })

        setClickListeners(
            this,
            findViewById(R.id.tv_search_inventory),
            findViewById(R.id.tv_search_sale_bill),
            findViewById(R.id.tv_search_customer),
            findViewById(R.id.tv_clear_history)
        )

        // Each emission from the view model replaces the shown list through setDataList.
        getSearchViewModel()?.getSearchResults()?.observe(this, object : Observer<List<JSearchCommonResult>?> {
            override fun onChanged(t: List<JSearchCommonResult>?) {
                setDataList(t!!)
            }
        })
    }

    /**
     * The receiver registered here is unregistered in onDestroy.
     */
    override fun initView() {
        super.initView()

        val cancelFilter = IntentFilter()
        cancelFilter.addAction("com.dornemex.jdy.cancel.all.search")
        registerReceiver(cancelReceiver, cancelFilter)

        historyAdapter = SearchHistoryAdapter(this, searchHistorys!!)
    }

    override fun setupViews() {
        super.setupViews()

        findViewById<TextView>(R.id.tv_single_back).visibility = View.GONE
        exitSearch()
        findViewById<ListView>(R.id.lv_history).adapter = historyAdapter
        findViewById<ListView>(R.id.lv_history).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The bounds check guards against positions outside the list. Tapping an entry
                    // puts it in the search box and saves it again, which refreshes the panel
                    // through saveSearchHistory below.
                    if (position >= 0 && position < searchHistorys!!.size) {
                        val history = searchHistorys!![position]
                        setSearchText(history)
                        saveSearchHistory(history)
                    }
                }
            }
    }

    private fun openSaleBillDetail(result: JSearchCommonResult) {
        if (result.v7SaleBillEntity != null) {
            val saleBill = result.v7SaleBillEntity

            WebViewLauncher.openWebPage(
                this,
                WebUrls.outboundOrderDetailUrl(saleBill!!.id),
                "销售出库"
            )
        }
    }

    /**
     * Id 1 opens the product detail, 2 the customer detail and 3 the sale bill detail, and any
     * other id is ignored.
     */
    private fun routeResult(result: JSearchCommonResult) {
        when (result.id) {
            1 -> openProductDetail(result)

            2 -> openCustomerDetail(result)

            3 -> openSaleBillDetail(result)
        }
    }

    private fun openProductDetail(result: JSearchCommonResult) {
        if (result.v7ProductEntity != null) {
            val prod = result.v7ProductEntity

            WebViewLauncher.openWebPage(
                this,
                WebUrls.goodDetailUrl(prod!!.id),
                "商品详情"
            )
        }
    }

    override fun createAdapter(dataList: List<JSearchCommonResult>?): BaseRecyclerAdapter<*> {
        return JSearchCommonGroupAdapter(dataList)
    }

    /**
     * The result view is shown before the base call. When exactly one result arrives, its detail
     * page opens at once: a single result with id 2 goes straight to the customer detail.
     */
    override fun setDataList(results: List<JSearchCommonResult>) {
        showResultView()

        super.setDataList(results)

        if (results.size == 1) {
            routeResult(results[0]!!)
        }
    }

    /**
     * After the base class records the entry, the history adapter and the panel visibility are
     * brought up to date.
     */
    override fun saveSearchHistory(search: String) {
        super.saveSearchHistory(search)
        historyAdapter!!.notifyDataSetChanged()

        exitSearch()
    }

    override fun getLayoutId(): Int {
        return 2131427388
    }

    companion object {
        /**
         * The transition is overridden right after startActivity so that it applies to this
         * launch.
         */
        fun start(context: Activity) {
            context.startActivity(
                Intent(
                    context,
                    JV7SearchCommonActivity::class.java
                )
            )
            context.overridePendingTransition(2130771998, 2130771999)
        }

        /**
         * Same as start, but it carries inKey in the intent under "KEY_DATA".
         */
        fun startWithData(context: Activity, inKey: String?) {
            context.startActivity(
                Intent(context, JV7SearchCommonActivity::class.java).apply {
                    putExtra("KEY_DATA", inKey)
                }
            )
            context.overridePendingTransition(2130771998, 2130771999)
        }
    }
}

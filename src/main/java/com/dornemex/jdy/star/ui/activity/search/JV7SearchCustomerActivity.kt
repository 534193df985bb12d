/*
 * Runs a customer-only search page on top of the shared search base. Queries go to the view
 * model's searchCustomers. Results come back through an observer that shows a toast on an empty
 * batch and then either replaces or appends the list. Tapping a customer opens its detail web
 * page, and a batch of exactly one customer that replaces the list opens that detail at once.
 */
package com.dornemex.jdy.star.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.sale.CustomerAdapter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.search.JV7CustomerEntity
import com.dornemex.jdy.star.utils.ToastUtils
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.webview.WebViewLauncher

class JV7SearchCustomerActivity : JSearchBaseActivity<JV7CustomerEntity>() {

    /**
     * The null guard lets the item click pass a nullable cast straight in.
     */
    private fun openCustomerDetail(customer: JV7CustomerEntity?) {
        if (customer != null) {
            WebViewLauncher.openWebPage(
                this,
                WebUrls.customerDetailUrl(customer.id),
                "客户详情"
            )
        }
    }


    override fun initData() {
        super.initData()

        searchType = 2

        // Without permission, the empty panel with its message is shown and input is disabled.
        // onPageLoaded(10) below still runs in both cases.
        if (!hasSearchPermission) {
            findViewById<LinearLayout>(R.id.ll_search_empty).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty_msg).text =
                "你木有客户查询的权限，请联系管理员开通！"

            findViewById<EditText>(R.id.et_search).isEnabled = false
        }

        onPageLoaded(10)
    }

    /**
     * Checks one permission pair, the second of the three that the combined page accepts.
     */
    override val hasSearchPermission: Boolean
        get() = PermissionManager.getInstance().hasPermission(
            "0efa1992000000ac",
            "/DAN=2ZPL3F9"
        )

    /**
     * Calls the same view model method as searchRemote, passing 1 as the third argument each time.
     */
    override fun loadSearchResults() {
        getSearchViewModel()?.searchCustomers(this, inputText, 1)
    }

    override fun createAdapter(dataList: List<JV7CustomerEntity>?): BaseRecyclerAdapter<*> {
        return CustomerAdapter(dataList)
    }

    /**
     * A single customer opens its detail directly. For example, a query matching one customer
     * skips the list and goes to the detail page.
     */
    override fun setDataList(customerEntities: List<JV7CustomerEntity>) {
        showResultView()

        super.setDataList(customerEntities)

        if (customerEntities.size == 1) {
            openCustomerDetail(customerEntities[0])
        }
    }

    override fun searchRemote(str: String) {
        getSearchViewModel()?.searchCustomers(this, str, 1)
    }

    override fun initObservers() {
        super.initObservers()

        // The item is cast to a nullable customer, so a null item is handled by
        // openCustomerDetail's guard.
        adapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any?) {
                openCustomerDetail(item as JV7CustomerEntity?)
            }
        })

        getSearchViewModel()?.getCustomers()?.observe(this, object : Observer<List<JV7CustomerEntity>> {
            override fun onChanged(customers: List<JV7CustomerEntity>?) {
                // The toast is only a notice, and the batch is still passed on below.
                if (customers == null || customers.isEmpty()) {
                    ToastUtils.showToast(this@JV7SearchCustomerActivity, "没有查询到客户信息")
                }
                // When getResultList() is non-empty, the batch goes through appendData. When it is
                // null or empty, the batch goes through setDataList, which can jump to a single
                // result.
                if (getResultList() != null && !getResultList()!!.isEmpty()) {
                    appendData(customers!!)
                } else {
                    setDataList(customers!!)
                }
            }
        })
    }

    override fun setupViews() {
        super.setupViews()

        findViewById<ImageView>(R.id.iv_search_tag).setImageResource(2131493020)
        findViewById<EditText>(R.id.et_search).hint = "搜索客户"
    }

    companion object {
        fun start(context: Activity) {
            context.startActivity(
                Intent(
                    context,
                    JV7SearchCustomerActivity::class.java
                )
            )
            context.overridePendingTransition(2130771998, 2130771999)
        }

        fun startWithData(context: Activity, inKey: String?) {
            context.startActivity(
                Intent(context, JV7SearchCustomerActivity::class.java).apply {
                    putExtra("KEY_DATA", inKey)
                }
            )
            context.overridePendingTransition(2130771998, 2130771999)
        }
    }
}

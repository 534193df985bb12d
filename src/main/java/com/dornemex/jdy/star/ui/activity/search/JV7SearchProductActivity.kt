/*
 * Runs a product-only search page on top of the shared search base. Queries go to the view model's
 * searchProducts, and an observer feeds each batch into either setDataList or appendData and then
 * shows the result view. Tapping a product opens its detail web page, and a list of exactly one
 * product after setDataList opens that detail at once.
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
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.sale.ProductAdapter
import com.dornemex.jdy.star.model.search.JV7ProductEntity
import com.dornemex.jdy.star.utils.ToastUtils
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.webview.WebViewLauncher

/**
 * Product-only search page. Tapping a product opens its detail page, as on the combined page.
 */
class JV7SearchProductActivity : JSearchBaseActivity<JV7ProductEntity>() {

    /**
     * Does nothing for a null product, which covers the nullable cast in the item click listener.
     */
    private fun openProductDetail(product: JV7ProductEntity?) {
        if (product != null) {
            WebViewLauncher.openWebPage(this, WebUrls.goodDetailUrl(product.id), "商品详情")
        }
    }

    override fun initData() {
        super.initData()

        // Marks this page as the product search, with 1, where the customer page uses 2.
        searchType = 1

        // Without permission, the empty panel shows the message and the input box is disabled, and
        // onPageLoaded(10) still runs afterwards.
        if (!hasSearchPermission) {
            findViewById<LinearLayout>(R.id.ll_search_empty).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty_msg).text =
                "你没有查商品信息的权限，请联系管理员开通！"

            findViewById<EditText>(R.id.et_search).isEnabled = false
        }

        onPageLoaded(10)
    }

    /**
     * Checks one permission pair, the first of the three that the combined page accepts.
     */
    override val hasSearchPermission: Boolean
        get() = PermissionManager.getInstance().hasPermission(
            "0efa1992000000ac",
            "/BZSC26IAS2F"
        )

    /**
     * Same view model call as searchRemote, with 1 as the third argument in both.
     */
    override fun loadSearchResults() {
        getSearchViewModel()?.searchProducts(this, inputText, 1)
    }

    override fun createAdapter(dataList: List<JV7ProductEntity>?): BaseRecyclerAdapter<*> =
            ProductAdapter(dataList)

    /**
     * Unlike the customer page, this checks getResultList() after the base call rather than the
     * incoming list. It also leaves showResultView to the observer.
     */
    override fun setDataList(customerEntities: List<JV7ProductEntity>) {
        super.setDataList(customerEntities)

        if (getResultList()?.size == 1) {
            openProductDetail(getResultList()!![0])
        }
    }

    override fun searchRemote(str: String) {
        getSearchViewModel()?.searchProducts(this, str, 1)
    }

    override fun initObservers() {
        super.initObservers()

        adapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any?) {
                openProductDetail(item as JV7ProductEntity?)
            }
        })

        getSearchViewModel()?.getProducts()?.observe(this, object : Observer<List<JV7ProductEntity>>{
            override fun onChanged(products: List<JV7ProductEntity>?) {
                // The toast is only a notice, and the batch is still handed on below.
                if (products == null || products.isEmpty()) {
                    ToastUtils.showToast(this@JV7SearchProductActivity, "没有查询到商品信息")
                }
                // Same split as the customer page with the branches swapped: null or empty
                // getResultList() replaces the list, anything else appends.
                if (getResultList() == null || getResultList()!!.isEmpty()) {
                    setDataList(products!!)
                } else {
                    appendData(products!!)
                }

                // Runs after either branch, so appended batches also leave the result view
                // showing.
                showResultView()
            }
        })
    }

    override fun setupViews() {
        super.setupViews()

        findViewById<ImageView>(R.id.iv_search_tag).setImageResource(2131493022)
        findViewById<EditText>(R.id.et_search).hint = "搜索库存/报价"
    }

    /**
     * The transition is overridden right after each startActivity so that it applies to that
     * launch, and startWithData also carries inKey under "KEY_DATA".
     */
    companion object {
        fun start(context: Activity) {
            context.startActivity(
                Intent(
                    context,
                    JV7SearchProductActivity::class.java
                )
            )
            context.overridePendingTransition(2130771998, 2130771999)
        }

        fun startWithData(context: Activity, inKey: String?) {
            context.startActivity(
                Intent(context, JV7SearchProductActivity::class.java).apply {
                    putExtra("KEY_DATA", inKey)
                }
            )
            context.overridePendingTransition(2130771998, 2130771999)
        }
    }
}

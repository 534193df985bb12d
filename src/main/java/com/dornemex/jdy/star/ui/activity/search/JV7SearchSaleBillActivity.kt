/*
 * Search screen for sale bills, built on JSearchBaseActivity. A typed query or a load request goes
 * to SearchToolbarViewModel.searchSaleBills for page 1. The view model's sale-bill LiveData then
 * feeds results back through the observer registered in initObservers. New results are appended
 * when a list is already shown and otherwise replace it, and a single result opens its detail web
 * page at once. Without search permission, initData shows the empty panel with a message and
 * disables the input box.
 */
package com.dornemex.jdy.star.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.sale.SaleBillListAdapter
import com.dornemex.jdy.star.model.search.JV7SaleBillEntity
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.viewmodel.SearchViewModel as SearchToolbarViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class JV7SearchSaleBillActivity : JSearchBaseActivity<JV7SaleBillEntity>(){

    companion object {

        /**
         * Opens the search screen with no extras; overridePendingTransition is called right after
         * startActivity so the given enter and exit animations apply to this launch.
         */
        fun start(context:Activity){
            val intent = Intent(context,JV7SearchSaleBillActivity::class.java)
            context.startActivity(intent)
            context.overridePendingTransition(2130771998, 2130771999)
        }

        /**
         * Same as start, but also stores data under "KEY_DATA"; a null data still adds the key,
         * holding null.
         */
        fun startWithData(context:Activity,data:String?){
            val intent = Intent(context,JV7SearchSaleBillActivity::class.java)
            intent.putExtra("KEY_DATA",data)
            context.startActivity(intent)
            context.overridePendingTransition(2130771998, 2130771999)
        }
    }

    override fun initData() {
        super.initData()
        searchType = 3
        // When the permission check fails, the empty panel shows a no-permission message and the
        // search box is disabled so nothing can be typed; onPageLoaded(10) still runs afterwards.
        if (!hasSearchPermission) {
            findViewById<LinearLayout>(R.id.ll_search_empty).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_empty_msg).text = "你没有销售单据查询的权限，请联系管理员开通！"
            findViewById<EditText>(R.id.et_search).isEnabled = false
        }
        onPageLoaded(10)
    }

    /**
     * Evaluated on every read by asking PermissionManager with two permission keys; the answer is
     * not cached.
     */
    override val hasSearchPermission: Boolean
        get() = PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "/CM0U7XURMAJ")

    /**
     * Both this and searchRemote request page 1, so each search starts from the first page;
     * nothing is sent if getSearchViewModel returns null.
     */
    override fun loadSearchResults() {
        val toolbarViewModel: SearchToolbarViewModel? = getSearchViewModel()
        toolbarViewModel?.searchSaleBills(this, inputText, 1)
    }

    override fun setupViews() {
        super.setupViews()
        findViewById<ImageView>(R.id.iv_search_tag).setImageResource(2131493022)
        findViewById<EditText>(R.id.et_search).setHint("搜索销售单据")
    }

    override fun initObservers() {
        super.initObservers()
        // adapter is asserted non-null with !!, so it must exist by the time initObservers runs,
        // which is after setupViews in BaseActivity.onCreate; items are cast to JV7SaleBillEntity,
        // so the adapter must hold only that type.
        adapter!!.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any) {
                openBill(item as JV7SaleBillEntity)
            }
        })
        val toolbarViewModel: SearchToolbarViewModel? = getSearchViewModel()
        toolbarViewModel?.getSaleBills()?.observe(this, Observer<List<JV7SaleBillEntity>> {
            // A null or empty result only adds the toast; the list update below still runs.
            if (it == null || it.isEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@JV7SearchSaleBillActivity, "没有查询到单据信息", Toast.LENGTH_SHORT).show()
                }
            }
            // Chooses between paging and a fresh list: with 5 bills already shown, a batch of 3 is
            // appended to make 8; with none shown, the batch replaces the list through
            // setDataList.
            if (getResultList() != null && !getResultList()!!.isEmpty()) {
                appendData(it)
            } else {
                setDataList(it)
            }
        })
    }

    /**
     * Does nothing for a null entity; otherwise the bill id must be non-null, and it is used to
     * build the outbound order detail URL opened in the web view.
     */
    private fun openBill(entity: JV7SaleBillEntity?) {
        var id = ""
        if (entity != null) {
            id = entity.id!!
            WebViewLauncher.openWebPage(this, WebUrls.outboundOrderDetailUrl(id), "销售出库")
        }
    }

    /**
     * Shows the result view before the base class fills the list; exactly one bill is opened at
     * once, so a search with one match goes straight to its detail page while two matches stay
     * listed.
     */
    override fun setDataList(customerEntities: List<JV7SaleBillEntity>) {
        showResultView()
        super.setDataList(customerEntities)
        if (customerEntities.size == 1) {
            openBill(customerEntities[0])
        }
    }

    override fun searchRemote(str: String) {
        val toolbarViewModel = getSearchViewModel()
        toolbarViewModel?.searchSaleBills(this, str, 1)
    }

    /**
     * Called by the base class to build the list adapter; the list may be null.
     */
    override fun createAdapter(list: List<JV7SaleBillEntity>?): BaseRecyclerAdapter<*> {
        return SaleBillListAdapter(list)
    }
}

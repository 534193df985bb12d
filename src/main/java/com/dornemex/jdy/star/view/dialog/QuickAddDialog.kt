/*
 * Shows a panel of quick-add entries. Customer and sales entries first ask PermissionManager about
 * a pair of codes; on refusal they launch a toast on the main thread and return, leaving the
 * dialog open. Purchase entries skip that check. Each accepted tap builds a hash route on the base
 * URL with a matching title. setListener must be called before any tap, because listener is
 * lateinit. The member ShowToastCoroutine wraps the utility of the same name in a suspend block
 * and calls it by its full name, so the call does not resolve to itself.
 */
package com.dornemex.jdy.star.view.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.utils.config.UrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Dialog of quick-add entries. A tap reports a title and a page URL under UrlConfig's base to the
 * listener, then dismisses.
 */
// The portal base under the name the entries below use.
private fun UrlConfig.Companion.getBaseUrl() = saleUrl

class QuickAddDialog(context: Context) : BaseDialog(context, R.style.app_theme),
    View.OnClickListener  {

    /**
     * Receives the chosen entry; title is declared nullable, but onClick always passes a string,
     * possibly empty.
     */
    interface OnQuickAddListener {
        fun onAddSelected(title : String?, url: String)
    }

    /**
     * Set only through setListener; a tap before that throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnQuickAddListener

    // The toast as a coroutine block, as the permission checks below launch it.
    private fun ShowToastCoroutine(context: Context, msg: String): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { com.dornemex.jdy.star.utils.ShowToastCoroutine(context, msg) }

    override fun getLayoutId() = R.layout.dialog_quick_add

    override fun initData() {  }

    /**
     * Registers the dialog itself as the click handler for the nine entries and the close icon, so
     * onClick tells them apart by view id.
     */
    override fun initViews() {
        setClickListeners(this, findViewById<TextView>(R.id.tv_customer_add),
            findViewById<TextView>(R.id.tv_customer_contact),
            findViewById<TextView>(R.id.tv_customer_visit),
            findViewById<TextView>(R.id.tv_sale_bill),
            findViewById<TextView>(R.id.tv_sale_order),
            findViewById<TextView>(R.id.tv_sale_return),
            findViewById<TextView>(R.id.tv_pur_bill),
            findViewById<TextView>(R.id.tv_pur_order),
            findViewById<TextView>(R.id.tv_pur_return),
            findViewById<ImageView>(R.id.iv_close))
    }

    override fun bindEvents() {
    }

    override fun onClick(v: View?) {
        // Both start empty, and only the matching branch fills them; a view that matches no branch
        // reports them empty.
        var url = ""
        var title = ""
        when (v?.id) {
            R.id.tv_customer_add -> {
                // A refused permission returns before the listener call, so nothing is reported
                // and the dialog stays. The toast runs in GlobalScope on Dispatchers.Main, so it
                // is not tied to the dialog's lifetime.
                if(!PermissionManager.getInstance().hasPermission("0efa1992000000ac", "/DAN=2ZPL3F9")){
                    GlobalScope.launch(Dispatchers.Main,block = ShowToastCoroutine(context,context.getString(R.string.msg_permission_failed,"新增客户")))
                    return
                }
                // URLs are the base plus a hash route, and the query picks the form, as type does
                // here.
                url = UrlConfig.getBaseUrl() + "/#/customer/add/index?type=customer"
                title = "手动新增客户"
            }
            R.id.tv_customer_contact -> {
                // Contact and visit entries check the same code pair and differ only in their
                // route and query.
                if(!PermissionManager.getInstance().hasPermission("0efa1992000000ac", "08SWJVQAB2M1")){
                    GlobalScope.launch(Dispatchers.Main,block = ShowToastCoroutine(context,context.getString(R.string.msg_permission_failed,"跟进记录")))
                    return
                }
                url = UrlConfig.getBaseUrl() + "/#/customer/visit/index"
                title = "新增跟进记录"
            }
            R.id.tv_customer_visit -> {
                if(!PermissionManager.getInstance().hasPermission("0efa1992000000ac", "08SWJVQAB2M1")){
                    GlobalScope.launch(Dispatchers.Main,block = ShowToastCoroutine(context,context.getString(R.string.msg_permission_failed,"拜访记录")))
                    return
                }
                url = UrlConfig.getBaseUrl() + "/#/customer/visit/index?type=visit&fromWx=1"
                title = "新增拜访记录"
            }
            R.id.tv_sale_bill -> {
                if(!PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "/CM0U7XURMAJ")){
                    GlobalScope.launch(Dispatchers.Main,block = ShowToastCoroutine(context,context.getString(R.string.msg_permission_failed,"销售出库")))
                    return
                }
                // The three sales entries share one route, and only bill_type changes: outbound,
                // order or inbound.
                url = UrlConfig.getBaseUrl() + "/#/pka/pages/order/index?bill_type=sal_bill_outbound"
                title = "新增销售出库"
            }
            R.id.tv_sale_order -> {
                if(!PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "/DO9AYW13JH2")){
                    GlobalScope.launch(Dispatchers.Main,block = ShowToastCoroutine(context,context.getString(R.string.msg_permission_failed,"销售订单")))
                    return
                }
                url = UrlConfig.getBaseUrl() + "/#/pka/pages/order/index?bill_type=sal_bill_order"
                title = "新增销售订单"
            }
            R.id.tv_sale_return -> {
                if(!PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "/DOP590NYSNX")){
                    GlobalScope.launch(Dispatchers.Main,block = ShowToastCoroutine(context,context.getString(R.string.msg_permission_failed,"销售退货")))
                    return
                }
                url = UrlConfig.getBaseUrl() + "/#/pka/pages/order/index?bill_type=sal_bill_inbound"
                title = "新增销售退货"
            }
            R.id.tv_pur_bill -> {
                // Purchase entries reuse the sales route with pur_ bill types and run no
                // permission check.
                url = UrlConfig.getBaseUrl() + "/#/pka/pages/order/index?bill_type=pur_bill_inbound"
                title = "新增采购入库"
            }
            R.id.tv_pur_order -> {
                url = UrlConfig.getBaseUrl() + "/#/pka/pages/order/index?bill_type=pur_bill_order"
                title = "新增采购订单"
            }
            R.id.tv_pur_return -> {
                url = UrlConfig.getBaseUrl() + "/#/pka/pages/order/index?bill_type=pur_bill_outbound"
                title = "新增采购退货"
            }
            else -> {
                // other views, such as the close button, pass empty values
            }
        }

        // Runs on every path that did not return early, including the close icon.
        listener.onAddSelected(title, url)
        dismiss()
    }

    fun setListener(listener: OnQuickAddListener) {
        this.listener = listener
    }
}

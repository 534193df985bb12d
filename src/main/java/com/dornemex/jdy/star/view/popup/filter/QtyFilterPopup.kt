/*
 * A dialog that lets the user pick one stock-quantity filter (non-zero stock, zero stock or
 * sales-cleared stock) and reports the choice through listener. Each row shows its own check icon
 * and hides the other two, so icon visibility is the only selection state. The select button reads
 * that state back, fires the matching callback and closes the dialog.
 */
package com.dornemex.jdy.star.view.popup.filter

import android.content.Context
import android.view.View
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.view.dialog.BaseDialog
import kotlinx.android.synthetic.main.popup_stock_qty.*

/**
 * 库存数量筛选
 */
class QtyFilterPopup(context: Context) : BaseDialog(context) {

    // Optional; while it is null, the select button only closes the dialog.
    var listener: Listener? = null

    override fun bindEvents() { }

    override fun getLayoutId(): Int = R.layout.popup_stock_qty

    override fun initData() { }

    override fun initViews() {

        // 非零库存
        rl_inv_qty.setOnClickListener {
            iv_inv_qty.visibility = View.VISIBLE
            iv_zero_qty.visibility = View.GONE
            iv_clear_qty.visibility = View.GONE
        }

        // 零库存
        rl_zero_qty.setOnClickListener {
            iv_inv_qty.visibility = View.GONE
            iv_zero_qty.visibility = View.VISIBLE
            iv_clear_qty.visibility = View.GONE
        }

        //销售清零
        rl_clear_qty.setOnClickListener {
            iv_inv_qty.visibility = View.GONE
            iv_zero_qty.visibility = View.GONE
            iv_clear_qty.visibility = View.VISIBLE
        }

        // 取消
        tv_cancel.setOnClickListener {
            dismiss()
        }

        // 选择
        tv_select.setOnClickListener {
            // Icons are checked in this order. If no icon is visible, no callback fires, but the
            // dialog still closes.
            when {
                iv_inv_qty.visibility == View.VISIBLE -> listener?.onInvQtySelected()
                iv_zero_qty.visibility == View.VISIBLE -> listener?.onZeroQtySelected()
                iv_clear_qty.visibility == View.VISIBLE -> listener?.onClearQtySelected()
            }
            dismiss()
        }
    }

    /**
     * 库存数量的筛选回调
     */
    interface Listener {
        fun onInvQtySelected()

        fun onZeroQtySelected()

        fun onClearQtySelected()
    }

}

/*
 * Binds each AttrEntity row of a stock-check list: its name and, when shown, the stored quantity,
 * the difference between the checked and stored quantities, and the checked quantity with minus
 * and plus buttons. A row is greyed out with its quantity controls hidden when the entity is
 * marked noexist or setShowQty(false) was called. The buttons never change the entity or the text
 * themselves; they work out the new quantity from the text shown in tv_qty and hand it, with the
 * entity id, to QtyListener. The listener must be set before any click, and a new value appears
 * only once the data is updated and the row is bound again.
 */
package com.dornemex.jdy.star.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.common.AttrEntity
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.toast
import java.math.BigDecimal

class AttrCheckAdapter(private val context: Context) : BaseItemAdapter<BaseItemAdapter.ItemHolder, AttrEntity>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    private var layoutId = R.layout.item_attr_check

    /**
     * The JvmName keeps the generated setter from clashing with the explicit setListener below.
     * Clicking before a listener is assigned throws UninitializedPropertyAccessException.
     */
    @set:JvmName("assignListener") lateinit var listener:QtyListener

    /**
     * Defaults to true. When false, every row is drawn like a noexist row, but only for rows bound
     * after the change.
     */
    private var showQty = true

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: AttrEntity) {
        viewHolder.rootView.findViewById<TextView>(R.id.tv_attr_name).text = data.name
        // noexist is nullable, so only an explicit true greys the row out; null counts as
        // existing.
        if (data.noexist == true || !showQty) {
            viewHolder.rootView.findViewById<View>(R.id.qty_component).visibility = View.GONE
            viewHolder.rootView.findViewById<TextView>(R.id.tv_attr_name).setTextColor(context.resources.getColor(R.color.color_ccc))
            viewHolder.rootView.findViewById<TextView>(R.id.tv_storage_qty).visibility = View.INVISIBLE
            viewHolder.rootView.findViewById<TextView>(R.id.tv_profit).visibility = View.INVISIBLE
            viewHolder.rootView.findViewById<TextView>(R.id.tv_qty_content).visibility = View.GONE
        } else {
            viewHolder.rootView.findViewById<TextView>(R.id.tv_attr_name).setTextColor(context.resources.getColor(R.color.color_333))
            viewHolder.rootView.findViewById<TextView>(R.id.tv_qty_content).visibility = View.GONE
            viewHolder.rootView.findViewById<View>(R.id.qty_component).visibility = View.VISIBLE
            viewHolder.rootView.findViewById<TextView>(R.id.tv_storage_qty).visibility = View.VISIBLE
            viewHolder.rootView.findViewById<TextView>(R.id.tv_profit).visibility = View.VISIBLE
            // Both quantities are needed for the difference, so if either is missing both fields
            // are left blank.
            if (data.checkQty == null || data.qty == null) {
                viewHolder.rootView.findViewById<TextView>(R.id.tv_storage_qty).text = ""
                viewHolder.rootView.findViewById<TextView>(R.id.tv_profit).text = ""
            } else {
                viewHolder.rootView.findViewById<TextView>(R.id.tv_storage_qty).text = DecimalUtils.toPlainStringIfNonZero(data.qty)
                viewHolder.rootView.findViewById<TextView>(R.id.tv_profit).text = DecimalUtils.toPlainStringIfNonZero(DecimalUtils.subtract2(data.checkQty, data.qty))
            }
            // A null checked quantity shows as empty text, which the button handlers read as 0.
            viewHolder.rootView.findViewById<TextView>(R.id.tv_qty).text = data.checkQty?.toString() ?: ""
        }
        viewHolder.rootView.findViewById<TextView>(R.id.iv_minus_num).setOnClickListener {
            // The handlers read the text currently shown rather than data.checkQty, so they work
            // from whatever the view displays.
            val trim = viewHolder.rootView.findViewById<TextView>(R.id.tv_qty).text.toString()
            val str = if (TextUtils.isEmpty(trim)) {
                "0"
            } else {
                trim
            }

            // Example: "3" gives 2 to the listener. Empty text becomes "0", falls below ONE, shows
            // the toast and makes no callback.
            val currentQty = str.toBigDecimal()
            // The checked quantity must not drop below zero
            if (currentQty < BigDecimal.ONE) {
                getContext().toast("盘点数量不能小于0")
                return@setOnClickListener
            }
            val subtract = currentQty.subtract(BigDecimal.ONE)
            listener.onQtyChanged(data.id, subtract)
        }
        viewHolder.rootView.findViewById<TextView>(R.id.iv_plus_num).setOnClickListener {
            val trim = viewHolder.rootView.findViewById<TextView>(R.id.tv_qty).text.toString()
            val str = if (TextUtils.isEmpty(trim)) {
                "0"
            } else {
                trim
            }

            // Example: empty text gives 1, and "3" gives 4.
            val subtract = str.toBigDecimal().add(BigDecimal.ONE)
            listener.onQtyChanged(data.id, subtract)
        }

        viewHolder.rootView.findViewById<TextView>(R.id.tv_qty).setOnClickListener {
            // The view is passed along so the listener can edit the shown quantity directly.
            listener.onQtyViewClick(data.id, viewHolder.rootView.findViewById(R.id.tv_qty))
        }
        viewHolder.rootView.findViewById<View>(R.id.view_line).visibility = View.GONE
        // The full-width line is always hidden; the indented line is shown under every row except
        // the last.
        if (position != items.size - 1)
            viewHolder.rootView.findViewById<View>(R.id.view_line_margin).visibility = View.VISIBLE
    }

    fun getContext(): Context {
        return context
    }

    fun setShowQty(showQty: Boolean) {
        this@AttrCheckAdapter.showQty = showQty
    }


    fun setListener(listener: QtyListener) {
        this@AttrCheckAdapter.listener = listener
    }

    interface QtyListener {
        fun onQtyChanged(id: String?, qty: BigDecimal)
        fun onQtyViewClick(id: String?, qtyView: TextView)
    }

    fun onPositionSelected(position: Int) {

    }
}

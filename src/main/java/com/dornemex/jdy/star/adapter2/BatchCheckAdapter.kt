/*
 * Binds each batch of a multi-batch stock count to a row showing its counted quantity, batch
 * number, date range, book quantity and the gain or loss between counted and book quantity, and
 * passes plus, minus, quantity and delete taps to an OnBatchActionListener. Every tap is ignored
 * until setListener has supplied a non-null listener. While editable is false, the plus and minus
 * handlers change the entity's checkQty themselves and redraw the row before notifying the
 * listener. Once setEditable(true) is called, they only notify it.
 */
package com.dornemex.jdy.star.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ToastUtils
import java.math.BigDecimal

/**
 * 多批次盘点
 */
class BatchCheckAdapter(val context: Context) :
    BaseItemAdapter<ItemHolder, BatchEntity>() {

    /**
     * When null, all four tap handlers in a row return at once, so rows only display data until
     * setListener is called.
     */
    private var listener: OnBatchActionListener? = null
    fun setListener(listener: OnBatchActionListener?) {
        this.listener = listener
    }

    private fun refreshItem(position: Int) = notifyItemChanged(position)

    override fun getLayoutId() = 2131427445

    /**
     * Read inside the click handlers at tap time, not at bind time, so a setEditable call also
     * takes effect on rows already bound.
     */
    private var editable = false

    fun setEditable(editable: Boolean){
        this.editable = editable
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: BatchEntity) {
        if (TextUtils.isEmpty(data.checkQty))
            data.checkQty = "0"

        viewHolder.view.findViewById<TextView>(R.id.tv_qty).text = data.checkQty
        if (TextUtils.isEmpty(data.batchno))
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_no).visibility = View.GONE
        else {
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_no).visibility = View.VISIBLE
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_no).text = data.batchno
        }
        if (TextUtils.isEmpty(data.kfdate))
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_date).visibility = View.GONE
        else {
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_date).visibility = View.VISIBLE
            // Only kfdate decides visibility; whatever validdate holds is printed after the dash,
            // even when it is empty.
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_date).text =
                "有效期：${data.kfdate} - ${data.validdate}"
        }
        viewHolder.view.findViewById<TextView>(R.id.tv_batch_qty).text = "账存数：${data.qty}"
        // Only when the count exceeds the book quantity is a "+" prefixed and the first colour
        // used. An equal count falls into the else branch and gets the second colour.
        if (DecimalUtils.compareStrings(data.checkQty, data.qty) > 0) {
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit).text =
                "+" + DecimalUtils.subtractStrings(data.checkQty, data.qty).toString()
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit)
                .setTextColor(context.resources.getColor(2131034214))
        } else {
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit).text =
                DecimalUtils.subtractStrings(data.checkQty, data.qty).toString()
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit)
                .setTextColor(context.resources.getColor(2131034221))
        }
        viewHolder.view.findViewById<TextView>(R.id.iv_minus_num)
            .setOnClickListener {
                if (listener == null) return@setOnClickListener
                if (!editable) {
                    // A count below 1 is refused with a toast, so stepping down from "1"
                    // stops at "0".
                    if (data.checkQty.toDouble() < 1) {
                        ToastUtils.showToast(context, "盘点数量不能小于0")
                        return@setOnClickListener
                    }
                    // BigDecimal keeps the decimal scale, so "2.5" becomes "1.5" and "3" becomes
                    // "2". Text that is not a plain number makes the constructor throw
                    // NumberFormatException.
                    data.checkQty = BigDecimal(data.checkQty)
                        .subtract(BigDecimal.ONE).toString()
                    // Rebinding this row redraws both the quantity and the gain or loss label from
                    // the changed entity.
                    refreshItem(position)
                }
                // Runs after the entity has been updated, so in the non-editable case the listener
                // already sees the new checkQty. In the editable case the listener alone decides
                // what changes.
                listener?.onMinusClick(position)
            }
        viewHolder.view.findViewById<TextView>(R.id.iv_plus_num)
            .setOnClickListener {
                if (listener == null) return@setOnClickListener
                if (!editable) {
                    // No upper bound is applied when stepping up, unlike the lower bound in the
                    // minus handler.
                    data.checkQty = BigDecimal(data.checkQty)
                        .add(BigDecimal.ONE).toString()
                    refreshItem(position)
                }
                listener?.onPlusClick(position)
            }
        viewHolder.view.findViewById<TextView>(R.id.tv_qty).setOnClickListener {
            if (listener == null) return@setOnClickListener
            // Passes the current counted and book quantities as strings; the adapter itself
            // changes nothing on this tap.
            listener?.onQtyClick(position,data.checkQty,data.qty)
        }
        viewHolder.view.findViewById<ImageView>(R.id.iv_delete)
            .setOnClickListener {
                if (listener == null) return@setOnClickListener
                // Only the position is reported; the adapter does not remove the item or notify
                // itself here.
                listener?.onDeleteClick(position)
            }
    }

    /**
     * Each callback receives the position captured in the click handler when the row was bound.
     */
    interface OnBatchActionListener {
        fun onPlusClick(position: Int)

        fun onMinusClick(position: Int)

        fun onQtyClick(position: Int,checkQty: String,qty: String)

        fun onDeleteClick(position: Int)
    }
}

/*
 * Lists the batches of one counted item as numbered rows showing batch number, book quantity,
 * counted quantity and their signed difference, with a header shown above the first row only. When
 * built with showSerial true, each row shows a serial selector, and a tap on it passes that row's
 * BatchEntity to the OnSerialClickListener.
 */
package com.dornemex.jdy.star.adapter2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.utils.DecimalUtils

/**
 * 盘点批次选择列表
 */
class BatchItemAdapter(val context: Context, private val showSerial: Boolean) :
    BaseItemAdapter<ItemHolder, BatchEntity>() {
    override fun getLayoutId() = 2131427441

    interface OnSerialClickListener {
        fun onSerialClick(data: BatchEntity)
    }

    /**
     * A lateinit property with no default, so setListener must run before any serial selector is
     * tapped, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnSerialClickListener
    fun setListener(listener: OnSerialClickListener) {
        this.listener = listener
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: BatchEntity) {
        // Visibility is set in both branches so that a row view first bound at position 0 and then
        // reused for a later position hides the header again.
        if (position == 0) {
            viewHolder.view.findViewById<LinearLayout>(R.id.ll_batch_title).visibility =
                View.VISIBLE
        } else {
            viewHolder.view.findViewById<LinearLayout>(R.id.ll_batch_title).visibility =
                View.GONE
        }
        // The shown number is 1-based: position 0 reads "1".
        viewHolder.view.findViewById<TextView>(R.id.tv_number).text = (position + 1).toString()
        viewHolder.view.findViewById<TextView>(R.id.tv_name).text = (data.batchno)
        viewHolder.view.findViewById<TextView>(R.id.tv_inv_qty).text = (data.qty)
        // checkQty is shown as stored; unlike BatchCheckAdapter, nothing here replaces an empty
        // value with "0".
        viewHolder.view.findViewById<TextView>(R.id.tv_qty).text = (data.checkQty)
        // Positive differences get an explicit "+" and the first colour. Zero and negative ones
        // show subtractStrings' text unchanged in the second colour.
        if (DecimalUtils.compareStrings(data.checkQty, data.qty) > 0) {
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit).text =
                "+" + DecimalUtils.subtractStrings(data.checkQty, data.qty)
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit)
                .setTextColor(context.resources.getColor(2131034214))
        } else {
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit).text =
                DecimalUtils.subtractStrings(data.checkQty, data.qty).toString()
            viewHolder.view.findViewById<TextView>(R.id.tv_batch_profit)
                .setTextColor(context.resources.getColor(2131034221))
        }
        if (showSerial) {
            viewHolder.view.findViewById<TextView>(R.id.tv_select_serial).visibility =
                View.VISIBLE

        } else {
            viewHolder.view.findViewById<TextView>(R.id.tv_select_serial).visibility =
                View.GONE
        }
        // The listener is attached even when the selector is hidden, but a GONE view receives no
        // taps.
        viewHolder.view.findViewById<TextView>(R.id.tv_select_serial)
            .setOnClickListener {
                listener.onSerialClick(data)
            }
    }
}

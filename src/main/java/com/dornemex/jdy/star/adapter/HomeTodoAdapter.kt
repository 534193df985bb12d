/*
 * Shows home to-do entries as fixed-width cells, each with a name, a number and a type-dependent
 * icon. createItemViewHolder sizes each cell to a third of the screen width less 25dp. onBindItem
 * then sets the cell's right margin from its position, and its background and icon from its type.
 */
package com.dornemex.jdy.star.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.home.HomeTodoEntity

private fun HomeTodoEntity.getName() = name

private fun HomeTodoEntity.getNumber() = number

private fun HomeTodoEntity.getType() = type

class HomeTodoAdapter(private val mContext: Context) : BaseItemAdapter<BaseItemAdapter.ItemHolder, HomeTodoEntity>() {
    override fun getLayoutId(): Int = layoutIdValue

    private val layoutIdValue: Int
        get() = R.layout.item_home_todo

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: HomeTodoEntity) {
        // Positions 4 and 5 of every six (4, 5, 10, 11, ...) get no margin, and all others get a
        // 10dp right margin. For example, position 9 gives 9 % 6 = 3, so it keeps the margin.
        if (position % 6 == 4 || position % 6 == 5) {
            // Copying the current params keeps the width set in createItemViewHolder while the
            // margins are replaced.
            val params = ConstraintLayout.LayoutParams(viewHolder.view.layoutParams)
            params.setMargins(0, 0, 0, 0)
            viewHolder.view.layoutParams = params
        } else {
            val params = ConstraintLayout.LayoutParams(viewHolder.view.layoutParams)
            params.setMargins(0, 0, mContext.resources.getDimensionPixelOffset(R.dimen.dp_10), 0)
            viewHolder.view.layoutParams = params
        }
        viewHolder.view.findViewById<TextView>(R.id.tv_todo_name).text = data.getName()
        viewHolder.view.findViewById<TextView>(R.id.tv_todo_number).text = data.getNumber()
        // A "null_type" entry is shown as a white cell with no icon; any other type shows the icon
        // on the F9F9F9 background.
        if (data.getType() == "null_type") {
            viewHolder.view.findViewById<ImageView>(R.id.iv_icon).visibility = View.GONE
            viewHolder.view.setBackgroundColor(mContext.resources.getColor(R.color.white))
        } else {
            viewHolder.view.findViewById<ImageView>(R.id.iv_icon).visibility = View.VISIBLE
            viewHolder.view.setBackgroundColor(mContext.resources.getColor(R.color.color_F9F9F9))
        }
        // A type not listed below leaves the icon showing whatever image the reused view last had.
        when (data.getType()) {
            "order_type" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_order_select)
            "pur_return_type" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_return_sale)
            "receive_type" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_pay_select)
            "outbound_order_type" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_outbound)
            "sal_return_type" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_return_pur)
            "contact_type" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_supplier_select)
            "customer_type" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_customers_select)
            "order_bill" -> viewHolder.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.icon_home_order_bill)
        }
    }

    override fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_home_todo, group, false)
        // For example, 1080 px of screen width and a 25dp dimension of 75 px give (1080 - 75) / 3
        // = 335 px per cell, and integer division drops any remainder.
        view.layoutParams.width = (mContext.resources.displayMetrics.widthPixels - mContext.resources.getDimension(R.dimen.dp_25).toInt()) / 3
        return ItemHolder(view)
    }

}

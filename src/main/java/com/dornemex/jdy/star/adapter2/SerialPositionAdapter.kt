/*
 * Lists serial numbers under a batch, numbering rows from 1. The divider and title header are
 * shown only on the first row.
 */
package com.dornemex.jdy.star.adapter2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.SerialEntity

/**
 * 功能描述：批次下的序列号列表
 */
class SerialPositionAdapter : BaseItemAdapter<ItemHolder, SerialEntity>()
{
    override fun getLayoutId(): Int
    {
        return 2131427469
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: SerialEntity)
    {
        // Both branches set visibility, so a view first bound at position 0 and later reused for
        // another row loses the header.
        if (position == 0)
        { //分割线和序列号标题只在第一项显示
            holder.view.findViewById<View>(R.id.line_divider).visibility = View.VISIBLE
            holder.view.findViewById<LinearLayout>(R.id.line_title).visibility = View.VISIBLE
        }
        else
        {
            holder.view.findViewById<View>(R.id.line_divider).visibility = View.GONE
            holder.view.findViewById<LinearLayout>(R.id.line_title).visibility = View.GONE
        }

        // A 0-based position plus one gives 1 for the first row.
        holder.view.findViewById<TextView>(R.id.tv_position).text = (position + 1).toString()
        holder.view.findViewById<TextView>(R.id.tv_serial_number).text = data.serialnum //序列号
    }
}

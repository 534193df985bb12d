/*
 * Renders operation buttons from plain strings, and a few fixed values change the styling. "C"
 * recolours the text, "确认" gets its own background and text colour, and "X" shows a delete icon in
 * place of the text. Any other string shows as plain text with the delete icon hidden.
 */
package com.dornemex.jdy.star.adapter.checkbill

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder

class OperateButtonAdapter(private val context: Context) :
    BaseItemAdapter<ItemHolder, String>() {

    override fun getLayoutId(): Int {
        return 2131427435
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: String) {
            // The text is set before the branching, so even "X" receives its text although that
            // view is hidden below.
            viewHolder.view.findViewById<TextView>(R.id.tv_item).text=data

            if("C"==data){
                viewHolder.view.findViewById<TextView>(R.id.tv_item).setTextColor(context.resources.getColor(2131034221))
                viewHolder.view.findViewById<ImageView>(R.id.iv_delete).visibility=View.GONE
            }else if("确认"==data){
                viewHolder.view.findViewById<TextView>(R.id.tv_item).setBackgroundColor(context.resources.getColor(2131034173))
                viewHolder.view.findViewById<TextView>(R.id.tv_item).setTextColor(context.resources.getColor(2131034290))
                viewHolder.view.findViewById<ImageView>(R.id.iv_delete).visibility=View.GONE
            }else if("X"==data){
                viewHolder.view.findViewById<ImageView>(R.id.iv_delete).visibility=View.VISIBLE
                viewHolder.view.findViewById<TextView>(R.id.tv_item).visibility=View.GONE
            }else{
                viewHolder.view.findViewById<ImageView>(R.id.iv_delete).visibility=View.GONE
            }
    }
}

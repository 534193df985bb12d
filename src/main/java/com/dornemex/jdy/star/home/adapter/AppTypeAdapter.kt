/*
 * Lists app categories by mTag and highlights one of them. The row at selectedPosition gets a
 * visible line, a White background and ThemeBlue text, while every other row gets a hidden line
 * and the other colors. setSelectedPosition stores the index and rebinds all rows, so the old
 * highlight is cleared.
 */
package com.dornemex.jdy.star.home.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.home.AppSortedEntity

class AppTypeAdapter : BaseItemAdapter<BaseItemAdapter.ItemHolder, AppSortedEntity>() {

    private var layoutId = R.layout.item_app_type

    override fun onBindItem(holder: ItemHolder, position: Int, data: AppSortedEntity) {
        holder.view.findViewById<TextView>(R.id.tv_type_name).text = data.mTag
        if(selectedPosition == position){
            holder.itemView.findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_type_root).setBackgroundColor(holder.itemView.context.resources.getColor(R.color.White))
            holder.itemView.findViewById<TextView>(R.id.tv_type_name).setTextColor(holder.itemView.context.resources.getColor(R.color.ThemeBlue))
        }else{
            // INVISIBLE, unlike GONE, keeps the line's space in the layout, so moving the
            // highlight does not change the row's layout.
            holder.itemView.findViewById<View>(R.id.v_line).visibility = View.INVISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_type_root).setBackgroundColor(holder.itemView.context.resources.getColor(R.color.ESCF))
            holder.itemView.findViewById<TextView>(R.id.tv_type_name).setTextColor(holder.itemView.context.resources.getColor(R.color.E6000000))
        }
    }

    /**
     * Starts at 0, so the first category is highlighted before any selection is made. An index
     * outside the list highlights no row.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }


}

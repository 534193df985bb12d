/*
 * Binds the options of a date filter list and marks the option whose id matches the chosen one.
 * The custom option, id -1, shows its start and end dates in place of its name once it is chosen.
 * setSelectedDate only stores the choice, so the caller must refresh the list for the marks to
 * change.
 */
package com.dornemex.jdy.star.adapter2

import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.JFilterDateEntity

/**
 * 功能描述：日期过滤适配器
 */
class JFilterDateAdapter(datas: List<JFilterDateEntity>) : BaseItemAdapter<ItemHolder, JFilterDateEntity>(datas) {
    override fun getLayoutId(): Int {
        return 2131427447
    }

    /**
     * A null value means nothing is selected, so every row is bound unselected.
     */
    private var selectedDate: JFilterDateEntity? = null
    fun setSelectedDate(selectedDate: JFilterDateEntity?) {
        this.selectedDate = selectedDate
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: JFilterDateEntity) {
        holder.itemView.findViewById<TextView>(R.id.tv_date_name).isSelected = if (selectedDate != null) selectedDate!!.id == data.id else false
        //自定义选择中的文字id是-1（因为没有id）
        if (selectedDate != null && data.id == -1) {
            // Both the selection and this row must have id -1. A chosen custom range S to E shows
            // "自定义(S~E)". The return skips the plain name assignment below.
            if (selectedDate!!.id == -1) {
                holder.itemView.findViewById<TextView>(R.id.tv_date_name).text = """${"自定义("}${selectedDate!!.startDate}~${selectedDate!!.endDate})"""
                return
            }
        }
        // This is reached for every row except the chosen custom row, including the custom row
        // when it is not chosen.
        holder.itemView.findViewById<TextView>(R.id.tv_date_name).text = data.name
    }
}

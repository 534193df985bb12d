/*
 * Shows quantity-type tabs, each labelled with its name and a formatted count in brackets. The tab
 * whose type matches the entry passed to setSelected is highlighted.
 */
package com.dornemex.jdy.star.adapter.checkbill

import android.view.View
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.check.CheckBillQtyTypeEntity
import com.dornemex.jdy.star.utils.DecimalUtils

class CheckBillQtyTypeAdapter(datas: MutableList<CheckBillQtyTypeEntity>) :
    BaseItemAdapter<ItemHolder, CheckBillQtyTypeEntity>(datas) {

    /**
     * Binding compares only the type field, so a different instance with the same type still
     * counts as selected. Null highlights nothing.
     */
    private var selected: CheckBillQtyTypeEntity? = null

    /**
     * This only stores the entry, and rows show the change only when they are bound again.
     */
    fun setSelected(select: CheckBillQtyTypeEntity) {
        selected = select
    }

    override fun getLayoutId(): Int {
        return 2131427443
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: CheckBillQtyTypeEntity) {
        viewHolder.itemView.findViewById<TextView>(R.id.tv_type_qty).text = "${data.name}（" + DecimalUtils.formatDecimal(data.num) + "）"
        viewHolder.itemView.findViewById<TextView>(R.id.tv_type_qty).isSelected = (selected != null && selected!!.type == data.type)
        // Tabs that are not selected use INVISIBLE rather than GONE, so the underline keeps its
        // space and the labels do not shift.
        viewHolder.itemView.findViewById<View>(R.id.view_selected_line).visibility = if (selected != null && selected!!.type == data.type) View.VISIBLE else View.INVISIBLE
    }
}

/*
 * Shows each employee's name in a single text row, with no selection state or click handling of
 * its own.
 */
package com.dornemex.jdy.star.adapter2

import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.EmpEntity

class EmpChooseAdapter : BaseItemAdapter<ItemHolder, EmpEntity>() {
    override fun getLayoutId() = 2131427446
    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: EmpEntity) {
        // With ?. the name is skipped instead of throwing if the row layout has no view with this
        // id.
        viewHolder.itemView.findViewById<TextView>(R.id.tv_choose_name)?.text = data.name
    }
}

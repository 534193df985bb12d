/*
 * Shows each brand entry's name in a choice row, giving the row layout through getLayoutId and
 * filling each row in onBindItem.
 */
package com.dornemex.jdy.star.adapter.product

import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.InvBrandEntity

class InvBrandAdapter : BaseItemAdapter<ItemHolder, InvBrandEntity>() {

    private var layoutId = 2131427446

    override fun onBindItem(holder: ItemHolder, position: Int, data: InvBrandEntity) {
        // The ?. skips the assignment when the row has no tv_choose_name view.
        holder.itemView.findViewById<TextView>(R.id.tv_choose_name)?.text = data.name
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}

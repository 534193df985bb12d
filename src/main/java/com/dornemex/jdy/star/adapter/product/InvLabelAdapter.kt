/*
 * Lists product labels, writing each label's name into tv_label_name and copying its isSelected
 * flag onto that view's selected state, so selection shows through the view itself.
 */
package com.dornemex.jdy.star.adapter.product

import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.InvLabelEntity

class InvLabelAdapter : BaseItemAdapter<ItemHolder, InvLabelEntity>() {
    // The label list under the names the product screen uses.
    val datas get() = items
    fun setDatas(list: List<InvLabelEntity>?) = setItems(list)


    private var layoutId = 2131427459

    override fun onBindItem(holder: ItemHolder, position: Int, data: InvLabelEntity) {
        holder.itemView.findViewById<TextView>(R.id.tv_label_name)?.text = data.name
        // isSelected is only read while binding, so a changed flag on an entry shows only after
        // its row is bound again.
        holder.itemView.findViewById<TextView>(R.id.tv_label_name)?.isSelected = data.isSelected
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}

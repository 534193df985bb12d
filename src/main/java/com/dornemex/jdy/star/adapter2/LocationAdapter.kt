/*
 * Lists locations and marks those whose id matches the stored selection with a tick and a selected
 * background. setSelectedState only records the choice, and notifyDataChanged redraws every row so
 * the mark moves.
 */
package com.dornemex.jdy.star.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.LocationEntity

class LocationAdapter(data: List<LocationEntity>) :
    BaseItemAdapter<ItemHolder, LocationEntity>(data) {

    override fun getLayoutId() = 2131427451
    /**
     * Null means no location is chosen; comparison is by id, so the stored object need not be the
     * same instance as the list item.
     */
    private var selectedState: LocationEntity? = null

    fun setSelectedState(state:LocationEntity?){
        selectedState = state
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: LocationEntity) {
        viewHolder.itemView.findViewById<TextView>(R.id.tv_state_name)?.text = data.name
        // Both the tick and the selected flag are set on every bind, since a recycled row would
        // otherwise show a previous location's choice.
        viewHolder.itemView.findViewById<ImageView>(R.id.iv_state_choosed).visibility =
                if (selectedState!=null&&selectedState!!.id == data.id) View.VISIBLE else View.GONE
        viewHolder.itemView.findViewById<RelativeLayout>(R.id.view_choose_state).isSelected =
            (selectedState != null && selectedState!!.id == data.id) // 使选中背景生效
    }

    fun notifyDataChanged() = notifyDataSetChanged()
}

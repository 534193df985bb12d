/*
 * Popup for picking one bill state: createAdapter wraps the list given to the base class in a
 * BillStateAdapter, and selectEntity marks one state and redraws the list.
 */
package com.dornemex.jdy.star.view.dialog.picker

import android.content.Context
import com.dornemex.jdy.star.adapter2.BillStateAdapter
import com.dornemex.jdy.star.model.common.BillStateEntity

/**
 * 单据状态筛选弹窗
 */
class BillStateFilterPopup(
    context: Context,
    datas :List<BillStateEntity>,
) : RecyclerSelectPopup<BillStateEntity, BillStateAdapter>(context,datas) {

    fun selectEntity(entity: BillStateEntity) {
        mAdapter.setSelectedState(entity)
        mAdapter.notifyDataChanged()
    }

    override fun createAdapter(data: MutableList<BillStateEntity>): BillStateAdapter {
        return BillStateAdapter(data)
    }

}

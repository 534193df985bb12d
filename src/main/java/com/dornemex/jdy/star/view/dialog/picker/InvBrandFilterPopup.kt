/*
 * Popup for picking one brand, backed by an InvBrandAdapter. refreshData fills or extends the
 * list, and selectEntity highlights a chosen brand and redraws.
 */
package com.dornemex.jdy.star.view.dialog.picker

import android.content.Context
import com.dornemex.jdy.star.adapter2.InvBrandAdapter
import com.dornemex.jdy.star.model.common.InvBrandEntity

/**
 * 品牌筛选弹窗
 */
class InvBrandFilterPopup(context: Context) :
    RecyclerSelectPopup<InvBrandEntity, InvBrandAdapter>(context) {

    fun selectEntity(entity: InvBrandEntity) {
        mAdapter.setSelectedState(entity)
        mAdapter.notifyDataChanged()
    }

    /**
     * 刷新品牌数据（首次插入“全部”）
     */
    fun refreshData(datas: MutableList<InvBrandEntity>) {
        // An empty adapter means this is the first load, so an entry with id "-1" is inserted at
        // index 0 of the caller's own list and that list becomes the items; later calls append
        // without adding it again.
        if (mAdapter.items.size == 0) {
            val allEntity = InvBrandEntity().apply {
                id = "-1"
                name = "全部"
            }
            datas.add(0, allEntity)
            mAdapter.items = datas
        } else {
            mAdapter.addAll(datas)
        }
    }


    override fun createAdapter(data: MutableList<InvBrandEntity>): InvBrandAdapter {
        return InvBrandAdapter(data)
    }
}

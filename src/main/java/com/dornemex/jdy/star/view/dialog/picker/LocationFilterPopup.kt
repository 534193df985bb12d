/*
 * Popup for picking one warehouse location, backed by a LocationAdapter. refreshData fills or
 * extends the list, and selectEntity marks an entry and redraws.
 */
package com.dornemex.jdy.star.view.dialog.picker

import android.content.Context
import com.dornemex.jdy.star.adapter2.LocationAdapter
import com.dornemex.jdy.star.model.common.LocationEntity

/**
 * 仓库筛选弹窗
 */
class LocationFilterPopup(context: Context) :
    RecyclerSelectPopup<LocationEntity, LocationAdapter>(context) {

    /**
     * 设置选中项并刷新列表
     */
    fun selectEntity(entity: LocationEntity) {
        mAdapter.setSelectedState(entity)
        mAdapter.notifyDataChanged()
    }

    /**
     * 刷新仓库数据（首次插入“全部”）
     */
    fun refreshData(datas: MutableList<LocationEntity>) {
        // On the first load, while the adapter is still empty, an entry with id "-1" is inserted
        // at the front of the caller's list, which is modified in place and used as the items;
        // later pages are appended without it.
        if (mAdapter.items.size == 0) {
            val allEntity = LocationEntity().apply {
                id = "-1"
                name = "全部"
            }
            datas.add(0, allEntity)
            mAdapter.items = datas
        } else {
            mAdapter.addAll(datas)
        }
    }

    override fun createAdapter(data: MutableList<LocationEntity>): LocationAdapter {
        return LocationAdapter(data)
    }
}

/*
 * Binds a storage position row by showing only its name.
 */
package com.dornemex.jdy.star.adapter2

import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.StoragePositionEntity

/**
 * 功能描述：盘点详情仓位适配器
 */
class StoragePositionAdapter : BaseItemAdapter<ItemHolder, StoragePositionEntity>() {
    override fun getLayoutId(): Int {
        return 2131427446
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: StoragePositionEntity) {
        // No other field of the entity is shown, so the row reflects only name.
        holder.view.findViewById<TextView>(R.id.tv_choose_name).text = data.name
    }
}

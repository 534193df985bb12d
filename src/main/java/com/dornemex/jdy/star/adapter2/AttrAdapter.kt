/*
 * Binds one goods-attribute row in a stock-count detail list: a row number, the attribute name,
 * the book quantity, the counted quantity and the signed difference between the counts, whose
 * color depends on whether the count exceeds the book quantity.
 */
package com.dornemex.jdy.star.adapter2

import android.content.Context
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.AttrEntity
import com.dornemex.jdy.star.utils.DecimalUtils

/**
 * 功能描述：盘点详情会用到的商品属性adapter
 */
class AttrAdapter(private val context: Context) : BaseItemAdapter<ItemHolder, AttrEntity>()
{
    override fun getLayoutId(): Int
    {
        return 2131427461
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: AttrEntity)
    {
        // The position is 0-based, so the first row shows "1".
        holder.view.findViewById<TextView>(R.id.tv_attr_number).text = (position + 1).toString()
        holder.view.findViewById<TextView>(R.id.tv_attr_name).text = data.name //商品属性名
        holder.view.findViewById<TextView>(R.id.tv_inv_qty).text = data.qty.toString() //属性账存
        holder.view.findViewById<TextView>(R.id.tv_qty).text = data.checkQty.toString() //属性盘点数
        // For example, checkQty 12 against qty 10 compares greater and takes this branch, so the
        // text is "+" followed by subtract2's result. Equal counts, such as 10 against 10, go to
        // the else branch.
        if (DecimalUtils.compareNullSafe(data.checkQty, data.qty) > 0)
        { //盘点数>账存，盘盈
            holder.view.findViewById<TextView>(R.id.tv_profit).text = "+" + DecimalUtils.subtract2(data.checkQty, data.qty)
            holder.view.findViewById<TextView>(R.id.tv_profit).setTextColor(context.resources.getColor(2131034214))
        }
        else
        { //盘点数<=账存，盘亏
            // No prefix is added here, so the text is only what subtract2 returns. A zero
            // difference gets the same color as a loss.
            holder.view.findViewById<TextView>(R.id.tv_profit).text = DecimalUtils.subtract2(data.checkQty, data.qty).toString()
            holder.view.findViewById<TextView>(R.id.tv_profit).setTextColor(context.resources.getColor(2131034221))
        }
    }
}

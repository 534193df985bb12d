/*
 * Binds one product row in a picker: the name, optional code and spec lines, an SKU name line, a
 * rounded image or a fallback image, and a mark on the single selected row. Which row is marked
 * comes from selectedPosition, which setSelectedPosition updates before rebinding the whole list.
 */
package com.dornemex.jdy.star.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.ImageLoader

/**
 * 功能描述：商品选择适配器
 */
class ProductAdapter(private val context: Context) : BaseItemAdapter<ItemHolder, Product>() {
    /**
     * -1 never equals an adapter position, which starts at 0, so no row is marked until a position
     * is set.
     */
    private var selectedPosition = -1

    override fun getLayoutId(): Int {
        return 2131427449
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: Product) {
        holder.view.findViewById<TextView>(R.id.tv_name).text = data.name
        if (TextUtils.isEmpty(data.number)) { //编号
            holder.view.findViewById<TextView>(R.id.tv_number).visibility = View.GONE
        } else {
            holder.view.findViewById<TextView>(R.id.tv_number).visibility = View.VISIBLE
            holder.view.findViewById<TextView>(R.id.tv_number).text = "商品编码：" + data.number
        }

        if (TextUtils.isEmpty(data.model)) { //商品规格
            holder.view.findViewById<TextView>(R.id.tv_spec).visibility = View.GONE
        } else {
            holder.view.findViewById<TextView>(R.id.tv_spec).visibility = View.VISIBLE
            holder.view.findViewById<TextView>(R.id.tv_spec).text = "商品规格：" + data.model
        }

        // Visibility depends on data.id, but the text comes from CheckTaskUtils.getAuxName using
        // data.skuId.
        if (TextUtils.isEmpty(data.id)) { //sku名称
            holder.view.findViewById<TextView>(R.id.tv_sku_name).visibility = View.GONE
        } else {
            holder.view.findViewById<TextView>(R.id.tv_sku_name).visibility = View.VISIBLE
            holder.view.findViewById<TextView>(R.id.tv_sku_name).text = CheckTaskUtils.getAuxName(data, data.skuId)
        }

        // The emptiness check is what lets the url!! below pass without throwing. The same
        // drawable is passed to the loader and used in the else branch.
        if (!TextUtils.isEmpty(data.url)) { //URL不为空
            ImageLoader.loadRoundedImage(this.context, data.url!!, holder.view.findViewById<ImageView>(R.id.iv_product),
                2131493032, context.resources.getDimensionPixelSize(2131099761))
        } else {
            // The image is set here in all cases, so a reused row never keeps a previous product's
            // picture.
            holder.view.findViewById<ImageView>(R.id.iv_product).setImageResource(2131493032)
        }
        // The mark is shown only where the position equals selectedPosition. Every other row hides
        // it, which clears marks left on reused views.
        holder.view.findViewById<ImageView>(R.id.iv_select).visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
    }

    /**
     * All rows are rebound so the old mark is removed as well. Moving from 2 to 5 hides the mark
     * on row 2 and shows it on row 5.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}

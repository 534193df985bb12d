/*
 * Binds product entities into list rows. Each row shows a rounded picture loaded from the product
 * URL, the name, a specification line, the first retail price and the stock quantity. Every text
 * view is written on each bind, so a reused row keeps no text from the previous product.
 */
package com.dornemex.jdy.star.adapter.sale

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.search.JV7ProductEntity
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ImageLoader

class ProductAdapter(list: List<JV7ProductEntity>?) : BaseItemAdapter<BaseItemAdapter.ItemHolder, JV7ProductEntity>() {
    override fun onBindItem(viewHolder: BaseItemAdapter.ItemHolder, position: Int, entity: JV7ProductEntity) {
        if (entity == null) {
            return
        }
        val itemView = viewHolder.itemView
        val view = viewHolder.view
        ImageLoader.loadRoundedImage(itemView.context, entity.url!!, view.findViewById<ImageView>(R.id.iv_pic)!!, 2131493039,
                itemView.context.resources.getDimensionPixelSize(2131099762))
        (view.findViewById<View>(R.id.tv_name) as TextView).text = entity.name
        val specText: String
        // TextUtils.isEmpty treats null and "" alike, so either one gives the fallback label
        // ending in 无.
        specText = if (!TextUtils.isEmpty(entity.model)) "规格/属性：" + entity.model else "规格/属性：无"
        (view.findViewById<View>(R.id.tv_spec) as TextView).text = specText
        val priceView = view.findViewById<TextView>(R.id.tv_price)
        // Only the first price entry is shown. For example, entries with retail prices 12.5 and 10
        // display the formatted 12.5, while a null or empty list shows a fixed 0.
        if (entity.priceentity != null && entity.priceentity!!.size > 0) {
            priceView.text = "零售价：￥" + DecimalUtils.formatMoney(entity.priceentity!![0].price_retailprice)
        } else {
            priceView.text = "零售价：￥0"
        }
        (view.findViewById<View>(R.id.tv_qty) as TextView).text = "库存总量：" + DecimalUtils.toPlainStringOrZero(entity.qty)
    }

    override fun getLayoutId(): Int {
        return 2131427467
    }

    init {
        items = list
    }
}

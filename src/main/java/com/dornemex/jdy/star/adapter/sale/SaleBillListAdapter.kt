/*
 * Binds sales bill entities to list rows for BaseItemAdapter, which supplies the item list, the
 * ItemHolder and the layout returned by getLayoutId. For each row, onBindItem writes the customer
 * name, the bill number and the money-formatted total under a yuan sign.
 */
package com.dornemex.jdy.star.adapter.sale

import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.search.JV7SaleBillEntity
import com.dornemex.jdy.star.utils.DecimalUtils

class SaleBillListAdapter(items:List<JV7SaleBillEntity>?) : BaseItemAdapter<ItemHolder, JV7SaleBillEntity>() {
    init {
        this.items = items
    }
    override fun onBindItem(viewHolder: ItemHolder, position: Int, entity: JV7SaleBillEntity) {
        // The !! operators mean a row whose customer is null, or a layout missing this view,
        // throws instead of showing an empty field.
        viewHolder.rootView.findViewById<TextView>(R.id.tv_customer_name)!!.text = entity?.customerid!!.name
        viewHolder.rootView.findViewById<TextView>(R.id.tv_bill_no)!!.text = entity.billno
        viewHolder.rootView.findViewById<TextView>(R.id.tv_amount)!!.text = "￥" +
            DecimalUtils.formatMoney(entity.totalamount)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_sale_bill_main
    }
}

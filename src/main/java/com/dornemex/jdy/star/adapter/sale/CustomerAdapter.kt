/*
 * Binds customer entities into list rows. Each row shows the name and a receivable amount
 * formatted by DecimalUtils.formatMoney. It also shows a phone view that opens the shared call
 * dialog, but only when showPhone() is non-empty.
 */
package com.dornemex.jdy.star.adapter.sale

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.search.JV7CustomerEntity
import com.dornemex.jdy.star.utils.DecimalUtils

class CustomerAdapter(list: List<JV7CustomerEntity>?) : BaseItemAdapter<BaseItemAdapter.ItemHolder, JV7CustomerEntity>() {
    private val customerClickListener: View.OnClickListener = CustomerClickListener
    override fun onBindItem(viewHolder: BaseItemAdapter.ItemHolder, position: Int, entity: JV7CustomerEntity) {
        if (entity == null) {
            return
        }
        val view = viewHolder.view
        (view.findViewById<View>(R.id.txt_name) as TextView).text = entity.name
        (view.findViewById<View>(R.id.txt_desc) as TextView).text = "应收：" + DecimalUtils.formatMoney(entity.debt)
        val phone = view.findViewById<TextView>(R.id.txt_phone)
        // The shared CustomerClickListener reads the entity from this tag, so the tag is set on
        // every bind before the phone view can be clicked. Reused rows then never carry another
        // customer.
        phone.tag = entity
        if (!TextUtils.isEmpty(entity.showPhone())) {
            phone.visibility = View.VISIBLE
            phone.setOnClickListener(customerClickListener)
        } else {
            phone.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return 2131427465
    }

    init {
        items = list
    }
}

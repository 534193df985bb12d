/*
 * Binds each stock-count bill row: location, task name, bill number, audit and count status text,
 * stock date and a date header. The date header shows only on the first row of a run of equal
 * billdate values, and the rows after it show a divider line instead. For this reason each date
 * gets one header only when the items are grouped by billdate. isNewDateGroup reads the adapter's
 * items list by position and compares each row with the one before it.
 */
package com.dornemex.jdy.star.adapter.checkbill

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.check.CheckBillListEntity
import com.dornemex.jdy.star.utils.constants.CheckStatusText

class CheckBillListAdapter : BaseItemAdapter<ItemHolder, CheckBillListEntity>() {
    //盘点日期是否属于新分组
    private fun isNewDateGroup(position:Int):Boolean{
        // A null list or an out-of-range position returns false, so the row is treated as
        // continuing a group and its date header is hidden.
        if(items==null || items!!.size<=position){
            return false
        }
        // The first row always starts a group.
        if(position<=0){
            return true
        }

        val currEntity=items!![position]
        val lastEntity=items!![position-1]

        // A null entity or an empty date on either side counts as a break, so such rows each get a
        // header. For example, billdates A, A, B give true, false, true.
        if(currEntity==null || lastEntity==null || TextUtils.isEmpty(currEntity.billdate) ||
                TextUtils.isEmpty(lastEntity.billdate) || currEntity.billdate!=lastEntity.billdate){
            return true
        }

        return false
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, item: CheckBillListEntity) {
        viewHolder.itemView.findViewById<TextView>(R.id.tv_location_name)
                .text = item.check_task_stockid_name

        viewHolder.itemView.findViewById<TextView>(R.id.tv_pd_name)
                .text = item.check_task_name
        viewHolder.itemView.findViewById<TextView>(R.id.tv_pd_no)
                .text = "单据编号：${item.billno}"
        viewHolder.itemView.findViewById<TextView>(R.id.tv_check_status)
                .text = CheckStatusText.getAuditStatusName(item.billstatus)
        viewHolder.itemView.findViewById<TextView>(R.id.tv_pd_status)
                .text = CheckStatusText.getCheckStatusName(item.checkstatus)

        // The audit status label is visible only when billstatus equals "Z". Its text is still set
        // above for every row.
        if("Z"==item.billstatus){
            viewHolder.itemView.findViewById<TextView>(R.id.tv_check_status).visibility = View.VISIBLE
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.tv_check_status).visibility = View.GONE
        }

        // An empty check date falls back to the real-time stock text.
        if(TextUtils.isEmpty(item.check_task_checkdate)){
            viewHolder.itemView.findViewById<TextView>(R.id.tv_pd_inventory)
                    .text = "库存日期：即时库存"
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.tv_pd_inventory)
                    .text = "库存日期：${item.check_task_checkdate}"
        }


        viewHolder.itemView.findViewById<TextView>(R.id.tv_date)
                .text=item.billdate

        // Both branches set both views. Without that, a reused holder would keep the previous
        // row's header or line visibility.
        if(isNewDateGroup(position)){
            viewHolder.itemView.findViewById<TextView>(R.id.tv_date).visibility=View.VISIBLE
            viewHolder.itemView.findViewById<View>(R.id.v_line).visibility=View.GONE
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.tv_date).visibility=View.GONE
            viewHolder.itemView.findViewById<View>(R.id.v_line).visibility=View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return 2131427395
    }
}

/*
 * Shows a list of data centers, one row per GroupEntity, with a check mark on the row whose
 * dataCenterId equals the stored id and a divider on every row except the last. setDataCenterId
 * must be called before rows bind, and setOnItemClickListener before any tap, because both fields
 * are lateinit and reading them earlier throws.
 */
package com.dornemex.jdy.star.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.login.GroupEntity

class DataCenterAdapter(context: Context) : BaseItemAdapter<BaseItemAdapter.ItemHolder, GroupEntity>() {

    private var layoutId = R.layout.item_fdb

    override fun getLayoutId(): Int {
        return layoutId
    }



    /**
     * Id of the checked row. A tap overwrites it with the tapped row's id, but nothing here
     * notifies the adapter, so the check mark moves only when rows are bound again.
     */
    private lateinit var dataCenterId: String

    fun setDataCenterId(dataCenterId: String){
        this.dataCenterId = dataCenterId
    }

    interface DataCenterListener{
        fun onGroupSelected(data: GroupEntity)
    }

    private lateinit var listener: DataCenterListener

    fun setOnItemClickListener(listener: DataCenterListener){
        this.listener = listener
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: GroupEntity) {
        viewHolder.view.findViewById<TextView>(R.id.tv_fdb_name).text = data.dataCenterName

        val ivCheck = viewHolder.view.findViewById<ImageView>(R.id.iv_check)
        ivCheck.visibility = if(data.dataCenterId == dataCenterId){
            View.VISIBLE
        }else{
            View.GONE
        }

        viewHolder.view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dataCenterId = data.dataCenterId!!
                listener.onGroupSelected(data)
            }
        })

        // With three items, position 2 hides its divider while positions 0 and 1 show it. Both
        // branches set visibility because a recycled row keeps whatever value it had before.
        if(position == items.size -1){
            viewHolder.view.findViewById<View>(R.id.line_divider).visibility = View.GONE
        }else{
            viewHolder.view.findViewById<View>(R.id.line_divider).visibility = View.VISIBLE
        }

    }
}

/*
 * Shows a list of data-center groups. Each row has a header and a nested DataCenterAdapter list of
 * the group's entries, and tapping the header shows or hides that list. Picking an entry in any
 * nested list stores its id in selectedId, reports the group's access URL and number with the
 * entry to the registered listener, and rebinds every row. selectedId is shared by all rows and is
 * handed to each nested adapter on bind.
 */
package com.dornemex.jdy.star.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.login.DataCenterGroupEntity
import com.dornemex.jdy.star.model.login.GroupEntity

private fun DataCenterGroupEntity.getName() = name

private fun DataCenterGroupEntity.getAccessUrl() = accessUrl

private fun DataCenterGroupEntity.getNumber() = number

private fun DataCenterGroupEntity.getDataCenterGroups() = dataCenterGroups

private fun GroupEntity.getDataCenterId() = dataCenterId

class DataCenterGroupAdapter(private val context: Context) : BaseItemAdapter<BaseItemAdapter.ItemHolder, DataCenterGroupEntity>() {
    private var itemLayoutId = R.layout.item_fdb
    /**
     * Empty until an entry is picked; because it is public, it can also be set from outside before
     * binding.
     */
    var selectedId: String = ""
    /**
     * Lateinit, so a pick made before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnGroupSelectedListener

    override fun getLayoutId(): Int = layoutIdValue

    private val layoutIdValue: Int
        get() {
            return itemLayoutId
        }

    fun setOnItemClickListener(listener: OnGroupSelectedListener) {
        this.listener = listener
    }

    /**
     * A new nested adapter is built on each bind, so rebinding also refreshes the selection each
     * nested list receives.
     */
    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: DataCenterGroupEntity) {
        viewHolder.view.findViewById<TextView>(R.id.tv_fdb_name).text = data.getName()
        viewHolder.view.findViewById<RecyclerView>(R.id.rv_fdb_detail_list).layoutManager = LinearLayoutManager(context)
        val dataCenterAdapter = DataCenterAdapter(context)
        dataCenterAdapter.setOnItemClickListener(object : DataCenterAdapter.DataCenterListener {
            override fun onGroupSelected(groupEntity: GroupEntity) {
                // These !! calls throw if the entry has no data-center id or the group lacks an
                // access URL or number.
                selectedId = groupEntity.getDataCenterId()!!
                listener.onGroupSelected(data.getAccessUrl()!!, data.getNumber()!!, groupEntity)
                collapse()
            }
        })
        // Every bind leaves the row expanded with the arrow marked selected, whatever state the
        // row had before.
        viewHolder.view.findViewById<RecyclerView>(R.id.rv_fdb_detail_list).visibility = View.VISIBLE
        viewHolder.view.findViewById<View>(R.id.line_divider).visibility = View.VISIBLE
        viewHolder.view.findViewById<ImageView>(R.id.iv_fdb_detail).isSelected = true
        viewHolder.view.findViewById<RecyclerView>(R.id.rv_fdb_detail_list).adapter = dataCenterAdapter
        dataCenterAdapter.setItems(data.getDataCenterGroups())
        dataCenterAdapter.setDataCenterId(selectedId)
        // Toggles on the arrow's selected flag. Collapsing swaps to the down arrow and hides the
        // list and divider; expanding reverses all three.
        viewHolder.view.setOnClickListener {
            if (viewHolder.view.findViewById<ImageView>(R.id.iv_fdb_detail).isSelected) {
                viewHolder.view.findViewById<ImageView>(R.id.iv_fdb_detail).isSelected = false
                viewHolder.view.findViewById<ImageView>(R.id.iv_fdb_detail).setImageResource(R.mipmap.arrow_bottom)
                viewHolder.view.findViewById<RecyclerView>(R.id.rv_fdb_detail_list).visibility = View.GONE
                viewHolder.view.findViewById<View>(R.id.line_divider).visibility = View.GONE
            } else {
                viewHolder.view.findViewById<ImageView>(R.id.iv_fdb_detail).isSelected = true
                viewHolder.view.findViewById<ImageView>(R.id.iv_fdb_detail).setImageResource(R.mipmap.arrow_top)
                viewHolder.view.findViewById<RecyclerView>(R.id.rv_fdb_detail_list).visibility = View.VISIBLE
                viewHolder.view.findViewById<View>(R.id.line_divider).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebinds all rows, which reopens each one and pushes the new selectedId into fresh nested
     * adapters.
     */
    private fun collapse() = notifyDataSetChanged()

    interface OnGroupSelectedListener {
        fun onGroupSelected(accessUrl: String, number: String, groupEntity: GroupEntity)
    }

}

/*
 * Shows apps in titled sections, one row per AppSortedEntity, and each row holds a nested
 * RecyclerView of that section's mAppList. Each bind chooses a list or a grid: the list uses
 * AppLineAdapter, switched to select mode while editing, and the grid uses AppGridAdapter with
 * three columns. Taps from both nested adapters go to a single AppSectionListener, which must be
 * set before any tap.
 */
package com.dornemex.jdy.star.home.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.model.home.AppSortedEntity
import com.dornemex.jdy.star.utils.UserSessionStore

class AppSectionAdapter(private val context: Context) : BaseItemAdapter<BaseItemAdapter.ItemHolder, AppSortedEntity>() {

    private lateinit var listener: AppSectionListener
    /**
     * Every bind creates a new nested adapter and overwrites these fields, so they hold only the
     * adapter of the most recently bound section.
     */
    private lateinit var lineAdapter: AppLineAdapter
    private lateinit var gridAdapter: AppGridAdapter

    /**
     * setEditMode changes only this flag. Rows already on screen keep their layout until they are
     * bound again.
     */
    private var editMode = false

    private var layoutId = R.layout.item_home_enum

    private var spanCount = 3
    /**
     * Nothing in this class changes these values, so grids always have three columns and, outside
     * edit mode, the stored show type alone decides whether a section is a list.
     */
    private var preferLine = true

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: AppSortedEntity) {
        viewHolder.view.findViewById<TextView>(R.id.tv_app_title).text = data.mTag
        // List layout when the stored show type asks for it or while editing, grid otherwise
        if((UserSessionStore.isAppShowType() && preferLine) || editMode){
            val rv_app_list = viewHolder.view.findViewById<RecyclerView>(R.id.rv_app_list)
            rv_app_list.layoutManager = LinearLayoutManager(context)
            // editMode is passed as selectMode. While editing, every row tap therefore reports
            // onAppSelect; outside edit mode, taps report onAppAdd or onAppTap.
            lineAdapter = AppLineAdapter(context, editMode)
            viewHolder.view.findViewById<RecyclerView>(R.id.rv_app_list).adapter = lineAdapter
            lineAdapter.setItems(data.mAppList)
            lineAdapter.setListener(object : AppLineAdapter.AppLineListener{
                override fun onItemSelect(position: Int, app: AppEntity) {
                    listener.onAppSelect(position, app)
                }

                override fun onItemAdd(position: Int, app: AppEntity) {
                    listener.onAppAdd(position, app)
                }

                override fun onItemTap(position: Int, app: AppEntity) {
                    listener.onAppTap(position, app)
                }

            })
        }else{
            val rv_app_list = viewHolder.view.findViewById<RecyclerView>(R.id.rv_app_list)
            rv_app_list.layoutManager = GridLayoutManager(context, spanCount)
            gridAdapter = AppGridAdapter(context)
            viewHolder.view.findViewById<RecyclerView>(R.id.rv_app_list).adapter = gridAdapter
            gridAdapter.setItems(data.mAppList)
            // The grid reports only taps. Each is forwarded as onAppTap with the position the grid
            // adapter gives, not the position of this section.
            gridAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any>{
                override fun onItemClick(position: Int, item: Any?) {
                    listener.onAppTap(position, item as AppEntity)
                }
            })
        }
    }

    fun setListener(listener: AppSectionListener){
        this.listener = listener
    }

    fun setEditMode(mode: Boolean){
        this.editMode = mode
    }

    interface AppSectionListener{
        fun onAppSelect(position: Int, app: AppEntity)
        fun onAppAdd(position: Int, app: AppEntity)
        fun onAppTap(position: Int, app: AppEntity)
    }
}

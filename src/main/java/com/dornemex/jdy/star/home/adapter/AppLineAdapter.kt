/*
 * Renders apps as list rows in one of two modes, fixed when the adapter is constructed. In select
 * mode each row shows a selected or unselected marker taken from commonUse, and every tap reports
 * onItemSelect. Otherwise an add button appears when the app's add flag is set, and taps report
 * onItemAdd or onItemTap. setListener must be called before any tap, since the listener is
 * lateinit.
 */
package com.dornemex.jdy.star.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.utils.ImageLoader

class AppLineAdapter(private val context: Context, private val selectMode: Boolean) : BaseItemAdapter<BaseItemAdapter.ItemHolder, AppEntity>() {

    private var layoutId = R.layout.item_home_app

    private lateinit var listener: AppLineListener

    override fun getLayoutId(): Int {
        return layoutId
    }

    fun isSelectMode() = selectMode

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: AppEntity) {
        // Only the first row hides its divider, so with three apps rows 1 and 2 show it. Both
        // branches are set because a recycled row keeps its previous visibility.
        if(position == 0){
            viewHolder.view.findViewById<View>(R.id.view_divide_line).visibility = View.GONE
        }else{
            viewHolder.view.findViewById<View>(R.id.view_divide_line).visibility = View.VISIBLE
        }

        if(selectMode){
            viewHolder.view.findViewById<ImageView>(R.id.iv_select_state).visibility = View.VISIBLE
            viewHolder.view.findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
            // A commonUse of 1 shows the selected marker; any other value shows the unselected
            // one.
            viewHolder.view.findViewById<ImageView>(R.id.iv_select_state).setImageResource(if(data.commonUse == 1) R.drawable.back_shortcut_select_state_selected else R.drawable.back_shortcut_select_state_unselected)
        }else{
            viewHolder.view.findViewById<ImageView>(R.id.iv_select_state).visibility = View.GONE
            viewHolder.view.findViewById<ImageView>(R.id.iv_add).visibility = if(data.add) View.VISIBLE else View.GONE
        }
        ImageLoader.loadImage(context, data.applogo, viewHolder.view.findViewById<ImageView>(R.id.iv_icon), R.drawable.ic_app_default)
        viewHolder.view.findViewById<TextView>(R.id.tv_name).text = data.appname

        // In select mode iv_add is GONE and gets no clicks, so this handler in effect reports
        // onItemAdd. The position and data it sends are the ones captured at this bind.
        viewHolder.view.findViewById<ImageView>(R.id.iv_add).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(isSelectMode()){
                    listener.onItemSelect(position, data)
                }else{
                    listener.onItemAdd(position, data)
                }
            }
        })

        viewHolder.view.findViewById<LinearLayout>(R.id.ll_item).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if(isSelectMode()){
                    listener.onItemSelect(position, data)
                }else{
                    listener.onItemTap(position, data)
                }
            }
        })
        // The marker is visible only in select mode, so every tap on it reports a selection.
        viewHolder.view.findViewById<ImageView>(R.id.iv_select_state).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                listener.onItemSelect(position, data)
            }

        })
    }

    interface AppLineListener{
        fun onItemSelect(position: Int, app: AppEntity)
        fun onItemAdd(position: Int, app: AppEntity)
        fun onItemTap(position: Int, app:AppEntity)
    }

    fun setListener(listener: AppLineListener){
        this.listener = listener
    }
}

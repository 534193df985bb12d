/*
 * Lays out product units as equal-width cells that show the unit name and quantity, with the
 * selected cell drawn on a different background. Cell width is computed when each holder is
 * created, from the screen width and the column count capped at three. Tapping a cell records its
 * position and reports it to the listener given to setListener. With no listener set, taps change
 * nothing.
 */
package com.dornemex.jdy.star.adapter.checkbill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity

class ProductUnitAdapter(private val context: Context,private var columnCount:Int) : BaseItemAdapter<ItemHolder, ProductUnitEntity>() {
    /**
     * This starts at 0, so the first unit is drawn as selected until a tap changes it.
     */
    private var selectedPosition=0

    private var listener:OnItemSelectListener?=null

    //选择单位
    interface OnItemSelectListener{
        fun onItemSelected(position: Int)
    }

    fun setListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    override fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(getLayoutId(), group, false)

        val dm = context.resources.displayMetrics

        // The cap is written back to the field, so every later holder also uses 3.
        if(columnCount>=3){
            columnCount=3
        }

        //根据列数设置item所占用的宽度
        view.layoutParams.width=(dm.widthPixels-context.resources.getDimensionPixelOffset(2131099829))/columnCount

        return ItemHolder(view)
    }

    override fun getLayoutId(): Int {
        return 2131427472
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: ProductUnitEntity) {
        // The background depends on comparing position with selectedPosition, so only rows bound
        // again show a changed selection.
        viewHolder.view.findViewById<LinearLayout>(R.id.ll_number).background =
                context.resources.getDrawable( if(position==selectedPosition) 2131165273 else 2131165291)

        viewHolder.view.findViewById<TextView>(R.id.tv_unit_name).text = data.unitid_name
        viewHolder.view.findViewById<TextView>(R.id.tv_number).text = data.qty


        // A new click listener is attached on every bind and captures that bind's position.
        viewHolder.view.findViewById<LinearLayout>(R.id.ll_parent).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //选中
                if (listener != null) {
                    selectedPosition=position
                    listener?.onItemSelected(position)
                }
            }

        })
    }
}

/*
 * Binds serial-number rows in two modes. In check mode each row shows a toggle icon for its
 * isCheck flag and an editable-looking remark entry. Otherwise the remark entry appears only when
 * a remark exists, and the toggle icon is hidden. Toggling flips the flag on the entity and
 * rebinds that row. Remark taps go to a listener that must be set first, and setCheckMode rebinds
 * every row.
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
import com.dornemex.jdy.star.model.common.SerialEntity

/**
 * 功能描述：序列号会用到的适配器
 */
class SerialCheckAdapter(private val context: Context) : BaseItemAdapter<ItemHolder, SerialEntity>() {
    /**
     * false until setCheckMode is called, so rows start in the view-only layout.
     */
    private var checkMode = false
    private lateinit var listener: RemarkClickListener
    override fun getLayoutId(): Int {
        return 2131427450
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: SerialEntity) {
        if (checkMode) {
            holder.view.findViewById<ImageView>(R.id.iv_check).visibility = View.VISIBLE
            holder.view.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
            // The icon reflects the entity's isCheck flag, which the click handler below flips.
            holder.view.findViewById<ImageView>(R.id.iv_check).setImageResource(if (data.isCheck) 2131492929 else 2131492993)
            holder.view.findViewById<TextView>(R.id.tv_remark).text = "备注"
            //setCompoundDrawables 需要先设置图片大小
            val color = context.resources.getDrawable(2131492939)
            color.setBounds(0, 0, color.minimumWidth, color.minimumHeight)
            holder.view.findViewById<TextView>(R.id.tv_remark).setCompoundDrawables(color, null, null, null)
        } else {
            //非盘点模式
            holder.view.findViewById<ImageView>(R.id.iv_check).visibility = View.GONE
            if (TextUtils.isEmpty(data.remark)) {
                holder.view.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
            } else {
                holder.view.findViewById<TextView>(R.id.tv_remark).visibility = View.VISIBLE
                holder.view.findViewById<TextView>(R.id.tv_remark).text = "查看备注"
                // This clears any drawable left from check mode on a reused view.
                holder.view.findViewById<TextView>(R.id.tv_remark).setCompoundDrawables(null, null, null, null)
            }
        }
        holder.view.findViewById<TextView>(R.id.tv_serial_number).text = data.serialnum
        // The handler is attached in both modes, though the icon is only visible in check mode. It
        // changes the entity itself, so the selection lives in the data list, not in the views.
        holder.view.findViewById<ImageView>(R.id.iv_check).setOnClickListener {
            data.isCheck = !data.isCheck
            // The position captured at bind time is the row that gets rebound.
            notifyItemChanged(position)
        }
        holder.view.findViewById<TextView>(R.id.tv_remark).setOnClickListener {
            // The current checkMode is passed along with the row's position and remark. Tapping
            // before setListener has run throws, because the field is lateinit.
            listener.onRemarkClick(position, data.remark, checkMode)
        }
    }

    /**
     * This only forwards to setListener. The handler it stores is what the remark tap calls.
     */
    fun onHolderCreated(listener: RemarkClickListener) = setListener(listener)

    fun setListener(listener: RemarkClickListener) {
        this.listener = listener
    }

    /**
     * 设置盘点模式
     *
     * @param checkMode
     */
    fun setCheckMode(checkMode: Boolean) {
        // Every visible row is rebound so icons and remark entries switch mode together.
        this.checkMode = checkMode
        notifyDataSetChanged()
    }

    interface RemarkClickListener {
        //备注和选择监听
        fun onRemarkClick(position: Int, remark: String?, checkMode: Boolean)
    }
}

/*
 * Full-screen animated popup with three switches: one for showing disabled products and a pair
 * choosing whether numbers or barcodes are shown. Listeners on the pair keep them opposite.
 * restoreParams loads earlier values into the switches. On confirm, the switch states become a
 * ChooseProductFilterParams that is passed to the listener before the popup closes.
 */
package com.dornemex.jdy.star.view.dialog.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.common.ChooseProductFilterParams
import com.dornemex.jdy.star.view.dialog.AnimatedPopup

/**
 * 商品筛选弹窗（显示设置与状态开关）
 */
class ProductFilterPopup(context: Context) :
    AnimatedPopup(context), View.OnClickListener {

    private var clickListener: ProductConfirmListener? = null
    private val context: Context = context

    /**
     * setupWindow must run first, because setupListeners and bindViews find their views inside the
     * content view it sets.
     */
    init {
        setupWindow()
        init()
        setupListeners()
        bindViews()
    }

    /**
     * 回调：确认筛选参数
     */
    interface ProductConfirmListener {
        fun onConfirm(params: ChooseProductFilterParams)
    }

    /**
     * 绑定视图点击事件
     */
    private fun bindViews() {
        setOnClickListeners(
            this,
            contentView.findViewById<View>(R.id.view_left),
            contentView.findViewById<TextView>(R.id.tv_reset),
            contentView.findViewById<TextView>(R.id.tv_confirm)
        )
    }

    /**
     * 确认并回调选项
     */
    private fun confirm() {
        // When no listener is set, confirm builds nothing and only the dismiss in onClick takes
        // effect.
        clickListener?.let {
            val params = ChooseProductFilterParams().apply {
                // The forbidden-products switch turned on gives enable "-1" and turned off gives
                // "1"; restoreParams reads any value other than "1" back as on.
                if (contentView.findViewById<SwitchCompat>(R.id.sc_show_forbidden_product).isChecked) {
                    enable = "-1"
                } else {
                    enable = "1"
                }
                when {
                    // If both switches are on, number wins. If neither is on, showType keeps its
                    // initial value in ChooseProductFilterParams.
                    contentView.findViewById<SwitchCompat>(R.id.sc_show_number).isChecked -> showType = 1

                    contentView.findViewById<SwitchCompat>(R.id.sc_show_barcode).isChecked -> showType = 2
                }
            }
            it.onConfirm(params)
        }
    }

    /**
     * 初始化弹窗样式与行为
     */
    private fun setupWindow() {
        val mMenuView = LayoutInflater.from(context).inflate(2131427525, null)
        setContentView(mMenuView)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setOutsideTouchable(true)
        setFocusable(true)
        setTouchable(true)
        setBackgroundDrawable(context.resources.getDrawable(2131034146))
    }

    private fun init() {
    }

    /**
     * 设置开关联动关系
     */
    private fun setupListeners() {
        contentView.findViewById<SwitchCompat>(R.id.sc_show_forbidden_product)
            .setOnCheckedChangeListener { _, isChecked ->
                contentView.findViewById<SwitchCompat>(R.id.sc_show_forbidden_product).isChecked =
                    isChecked
            }

        contentView.findViewById<SwitchCompat>(R.id.sc_show_number)
            .setOnCheckedChangeListener { _, isChecked ->
                contentView.findViewById<SwitchCompat>(R.id.sc_show_number).isChecked = isChecked
                // Changing either display switch sets the other to the opposite state. The other
                // switch's own listener then fires and writes back the same values, so the pair
                // settles with exactly one on.
                contentView.findViewById<SwitchCompat>(R.id.sc_show_barcode).isChecked = !isChecked
            }

        contentView.findViewById<SwitchCompat>(R.id.sc_show_barcode)
            .setOnCheckedChangeListener { _, isChecked ->
                contentView.findViewById<SwitchCompat>(R.id.sc_show_number).isChecked = !isChecked
                contentView.findViewById<SwitchCompat>(R.id.sc_show_barcode).isChecked = isChecked
            }
    }

    /**
     * 重置显示类型（默认显示数量）
     */
    private fun resetSwitches() {
        // Only the display pair is reset, to showing numbers; the forbidden-products switch keeps
        // its state.
        contentView.findViewById<SwitchCompat>(R.id.sc_show_number).isChecked = true
        contentView.findViewById<SwitchCompat>(R.id.sc_show_barcode).isChecked = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Closes without building params or calling the listener.
            R.id.view_left -> dismiss()
            R.id.tv_reset -> resetSwitches()
            R.id.tv_confirm -> {
                confirm()
                dismiss()
            }
        }
    }

    /**
     * 回显上次筛选参数
     */
    fun restoreParams(params: ChooseProductFilterParams) {
        // The pair's listeners react to these assignments, so the final state depends on their
        // order. For example, showType 0 while number is on: turning number off flips barcode on,
        // then turning barcode off flips number back on, so the popup ends up showing numbers.
        contentView.findViewById<SwitchCompat>(R.id.sc_show_forbidden_product).isChecked =
            params.enable != "1"
        contentView.findViewById<SwitchCompat>(R.id.sc_show_number).isChecked =
            params.showType == 1
        contentView.findViewById<SwitchCompat>(R.id.sc_show_barcode).isChecked =
            params.showType == 2
    }

    /**
     * 设置确认监听
     */
    fun setOnConfirmListener(clickListener: ProductConfirmListener) {
        this.clickListener = clickListener
    }
}

/*
 * Full-screen popup that shows labels as tags in a TagFlowLayout and allows several to be picked.
 * Tags start selected where a label's isSelected flag is set. Reset clears the displayed
 * selection. Confirm maps the chosen tag positions back to label ids, hands them to the registered
 * listener, then closes the popup.
 */
package com.dornemex.jdy.star.view.dialog.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.product.InvLabelTagAdapter
import com.dornemex.jdy.star.model.common.InvLabelEntity
import com.dornemex.jdy.star.view.dialog.BasePopup
import com.dornemex.jdy.star.view.tag.TagFlowLayout

/**
 * 商品标签筛选弹窗（可多选）
 */
class InvLabelFilterPopup(
    private val context: Context,
    private var labels: List<InvLabelEntity>
) : BasePopup(context), View.OnClickListener {

    /**
     * Assigned in initTagAdapter during init; reading it before then throws.
     */
    private lateinit var tagAdapter: InvLabelTagAdapter
    /**
     * Optional; when it is null, confirming still closes the popup but reports nothing.
     */
    private var clickListener: InvLabelConfirmListener? = null

    /**
     * Order matters here: setupWindow sets contentView, which attachTagAdapter and bindViews look
     * up, and tagAdapter must be built before it is attached.
     */
    init {
        setupWindow()
        initTagAdapter()
        attachTagAdapter()
        bindViews()
    }

    /**
     * 绑定视图点击事件
     */
    private fun bindViews() {
        setOnClickListeners(
            this,
            contentView.findViewById<View>(R.id.view_left),
            contentView.findViewById<View>(R.id.view_right_bottom),
            contentView.findViewById<TextView>(R.id.tv_reset),
            contentView.findViewById<TextView>(R.id.tv_confirm)
        )
    }

    /**
     * 选中结果回调接口
     */
    interface InvLabelConfirmListener {
        fun onConfirm(selectedLabelIds: Set<String>)
    }

    /**
     * 确认选择
     */
    private fun confirmSelection() {
        // The selection is only gathered when a listener is registered.
        clickListener?.let { listener ->
            val selectedIds = mutableSetOf<String>()
            // Selected positions from the flow layout index into labels, and labels with a null id
            // are skipped; for example, positions {0, 2} with a null labels[2].id give a
            // one-element set.
            for (i in labels.indices) {
                if (contentView.findViewById<TagFlowLayout>(R.id.tag_flow_label).selectedList.contains(i)) {
                    labels[i].id?.let { selectedIds.add(it) }
                }
            }
            listener.onConfirm(selectedIds)
        }
    }

    /**
     * 构建已选中的标签索引集合
     */
    private fun collectSelectedIndices(): Set<Int> {
        // The initial selection comes only from each label's isSelected flag, as indices into
        // labels.
        val selectedSet = hashSetOf<Int>()
        for (i in labels.indices) {
            if (labels[i].isSelected) {
                selectedSet.add(i)
            }
        }
        return selectedSet
    }

    /**
     * 初始化弹窗外观与行为
     */
    private fun setupWindow() {
        val contentView = LayoutInflater.from(context).inflate(2131427523, null)
        setContentView(contentView)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        setBackgroundDrawable(context.resources.getDrawable(2131034285))
    }

    /**
     * 初始化标签适配器及已选状态
     */
    private fun initTagAdapter() {
        tagAdapter = InvLabelTagAdapter(context, labels)
        tagAdapter.setSelectedList(collectSelectedIndices())
    }

    /**
     * 将适配器绑定到标签view
     */
    private fun attachTagAdapter() {
        contentView.findViewById<TagFlowLayout>(R.id.tag_flow_label).adapter = tagAdapter
    }

    /**
     * 清空选中
     */
    private fun clearSelection() {
        // Only the displayed selection is cleared; nothing is reported until confirm is tapped.
        tagAdapter.setSelectedList(mutableSetOf())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both views close the popup without calling the listener, so any changed selection is
            // dropped.
            R.id.view_left, R.id.view_right_bottom -> {
                // 关闭弹窗
                dismiss()
            }

            R.id.tv_reset -> {
                // 清空选中
                clearSelection()
            }

            R.id.tv_confirm -> {
                // 确认并回调结果
                confirmSelection()
                // The listener runs before dismiss, while the popup is still showing.
                dismiss()
            }
        }
    }

    /**
     * 设置确认监听
     */
    fun setOnConfirmListener(clickListener: InvLabelConfirmListener) {
        this.clickListener = clickListener
    }
}

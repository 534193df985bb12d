/*
 * Adapter for lists with one item layout: createItemViewHolder inflates getLayoutId() into an
 * ItemHolder and runs onHolderCreated, and bindItemViewHolder hands each ItemHolder to onBindItem
 * with its position and data.
 */
package com.dornemex.jdy.star.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 单一Item布局的适配器
 */
abstract class BaseItemAdapter<VH : RecyclerView.ViewHolder, DATA> :
    BaseRecyclerAdapter<DATA> {
    constructor() : super()

    constructor(datas: List<DATA>) : super(datas)

    @Suppress("UNCHECKED_CAST")
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int, data: DATA) {
        // Holders that are not ItemHolder get no binding.
        if (holder is ItemHolder) {
            // The VH cast is unchecked, so a wrong VH type fails only when onBindItem uses the
            // holder.
            onBindItem(holder as VH, position, data)
        }
    }

    override fun createItemViewHolder(
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false lets the parent supply layout params while RecyclerView attaches the view
        // itself.
        val view: View =
            LayoutInflater.from(group!!.context).inflate(
                getLayoutId(),
                group,
                false
            )
        val holder = ItemHolder(view)
        // Runs once per new holder, before any binding.
        onHolderCreated(holder)
        return holder
    }

    /**
     * 视图被创建时触发(方便一些控件的特定初始化)
     */
    open fun onHolderCreated(viewHolder: ItemHolder) {

    }

    /**
     * 绑定数据
     */
    abstract fun onBindItem(holder: VH, position: Int, data: DATA)

    abstract fun getLayoutId(): Int

    open class ItemHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Both properties return itemView.
         */
        val rootView: View
            get() = itemView
        val view: View
            get() = itemView
    }
}

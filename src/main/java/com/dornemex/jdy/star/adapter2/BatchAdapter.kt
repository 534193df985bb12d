/*
 * Binds one batch row of a stock-count detail: batch number and validity range, shown only when
 * present, the book and counted quantities, and a colored difference. A tap target for the batch's
 * serial numbers appears only in check mode. Missing quantity strings are written back into the
 * entity as "0" before display, so binding changes the data it shows. setListener must be called
 * before a user can tap that target.
 */
package com.dornemex.jdy.star.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.utils.DecimalUtils

/**
 * 功能描述：盘点详情会用到的批次adapter
 */
class BatchAdapter(private val context: Context, private val checkMode: Boolean) : BaseItemAdapter<ItemHolder, BatchEntity>()
{
    /**
     * This is read only inside the click handler set in onBindItem. A tap before setListener has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: BatchClickListener

    override fun getLayoutId(): Int
    {
        return 2131427462
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: BatchEntity)
    {
        // Both branches set visibility because row views are reused. A row rebound from a batch
        // that had a number would otherwise keep its old text visible.
        if (TextUtils.isEmpty(data.batchno)) //批次号为空则不显示布局
            holder.view.findViewById<TextView>(R.id.tv_batch_no).visibility = View.GONE
        else
        {
            holder.view.findViewById<TextView>(R.id.tv_batch_no).visibility = View.VISIBLE
            holder.view.findViewById<TextView>(R.id.tv_batch_no).text = data.batchno //批次号
        }

        if (TextUtils.isEmpty(data.kfdate)) //批次开始时间为空则不显示布局
            holder.view.findViewById<TextView>(R.id.tv_kf_period).visibility = View.GONE
        else
        {
            holder.view.findViewById<TextView>(R.id.tv_kf_period).visibility = View.VISIBLE
            holder.view.findViewById<TextView>(R.id.tv_kf_period).text = formatExpiry(data)
        }

        // This changes the entity itself, so any later reader of data.qty sees "0" instead of an
        // empty value. checkQty and profit below are handled the same way.
        if (TextUtils.isEmpty(data.qty))//账存为空
            data.qty = "0"
        holder.view.findViewById<TextView>(R.id.tv_inv_qty).text = "账存数：" + data.qty //批次商品账存

        if (TextUtils.isEmpty(data.checkQty))//盘点数为空
            data.checkQty = "0"
        holder.view.findViewById<TextView>(R.id.tv_qty).text = "盘点数：" + data.checkQty //批次商品盘点数

        // profit is only normalized here. The difference shown below is computed from checkQty and
        // qty, not read from profit.
        if (TextUtils.isEmpty(data.profit))//盈亏为空
            data.profit = "0"
        // The defaults above mean neither string is empty at this point. For example, checkQty "5"
        // against qty "3" compares greater and gets a "+" prefix, while "3" against "3" falls to
        // the else branch.
        if (DecimalUtils.compareStrings(data.checkQty, data.qty) > 0)
        { //盘点数>账存，盘盈
            holder.view.findViewById<TextView>(R.id.tv_period_profit).text = "+" + DecimalUtils.subtractStrings(data.checkQty, data.qty)
            holder.view.findViewById<TextView>(R.id.tv_period_profit).setTextColor(context.resources.getColor(2131034214))
        }
        else
        {   //盘点数<=账存，盘亏
            holder.view.findViewById<TextView>(R.id.tv_period_profit).text = DecimalUtils.subtractStrings(data.checkQty, data.qty).toString()
            holder.view.findViewById<TextView>(R.id.tv_period_profit).setTextColor(context.resources.getColor(2131034221))
        }

        // checkMode is fixed by the constructor, so every row of one adapter instance shows or
        // hides this field the same way.
        if (checkMode)//盘点模式的时候显示批次序列号录入
            holder.view.findViewById<TextView>(R.id.tv_period_serial).visibility = View.VISIBLE
        else
            holder.view.findViewById<TextView>(R.id.tv_period_serial).visibility = View.GONE

        // The handler is attached even when the view is GONE. It passes the entity bound at this
        // moment, so the callback gets the current row's batch.
        holder.view.findViewById<TextView>(R.id.tv_period_serial).setOnClickListener{listener.onBatchClick(data)}

    }

    /**
     * 有效时间格式化
     *
     * @param entity
     * @return
     */
    private fun formatExpiry(entity: BatchEntity): String
    {
        // With kfdate A and validdate B, this returns "有效期：A-B". It is called only when kfdate is
        // non-empty.
        var expiry: String = "有效期："
        expiry = expiry + entity.kfdate + "-" + entity.validdate

        return expiry
    }

    /**
     * This must be called before any tap on the serial field, because the handler dereferences the
     * lateinit field.
     */
    fun setListener(listener: BatchClickListener)
    {
        this.listener = listener
    }

    interface BatchClickListener
    {
        //显示批次对应的序列号列表
        fun onBatchClick(entity: BatchEntity)
    }


}

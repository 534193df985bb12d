/*
 * Shows the material entries of a stock-check bill as list rows and reports row taps back to a
 * listener. Click handlers are attached once per holder in createItemViewHolder and look up the
 * row position only when tapped. bindItemViewHolder rebuilds each row from a MaterialEntry and
 * from three mode flags (displayMode, batchMode, serialMode), which are read only during binding.
 * The adapter never changes an entry itself: the quantity buttons compute a new value and pass it
 * to onQtyChanged, and the row shows it only after the listener updates the data and the row is
 * bound again.
 */
package com.dornemex.jdy.star.adapter.checkbill

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.utils.ConfigSource
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ImageLoader
import com.dornemex.jdy.star.view.custom.SlantedTextView
import java.math.BigDecimal

class CheckEntryAdapter : BaseRecyclerAdapter<MaterialEntry>() {

    interface OnEntryActionListener {
        /**
         * 商品图片点击后回调
         * @param position 项的位置
         */
        fun onProductImageClick(position: Int)

        /**
         * 数量点击后回调
         * @param position 项的位置
         */
        fun onQtyClick(position: Int)

        /**
         * 选择框点击后回调
         * @param position 项的位置
         */
        fun onCheckToggle(position: Int)

        /**
         * Gets the new count computed by the minus or plus buttons, as text; "" means the count is
         * cleared.
         */
        fun onQtyChanged(position: Int, qty: String)

        fun onItemClick(position: Int)
    }

    /**
     * Every click handler checks this first, so taps do nothing while it is null.
     */
    var listener: OnEntryActionListener? = null
    private var batchMode = false
    /**
     * Only the value 0 changes binding (it hides the select box); 2 and any other value show it.
     */
    private var displayMode = 2
    private var serialMode = false

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Handlers are set here once per holder, not on every bind, so each bind does not stack
        // new listeners on recycled views.
        val holder = EntryViewHolder(LayoutInflater.from(parent?.context).inflate(2131427442, parent, false))
        holder.itemView.findViewById<View>(R.id.iv_choosed).setOnClickListener {
            if (listener != null) {
                // The position is read at tap time, not when the holder is created, because a
                // recycled holder shows different rows over its life.
                val position = getItemPosition(holder)
                listener?.onCheckToggle(position)
            }
        }

        holder.itemView.setOnClickListener {
            if (listener != null) {
                val position = getItemPosition(holder)
                listener?.onItemClick(position)
            }
        }

        holder.itemView.findViewById<View>(R.id.iv_product).setOnClickListener {
            if (listener != null) {
                val position = getItemPosition(holder)
                listener?.onProductImageClick(position)
            }
        }

        holder.itemView.findViewById<View>(R.id.tv_num_minus).setOnClickListener {
            if (listener != null) {
                val position = getItemPosition(holder)
                // The value is read from the shown count text, which bindItemViewHolder fills from
                // baseqty, not from the entry's qty field.
                val qty = holder.itemView.findViewById<TextView>(R.id.tv_check_num).text.toString()
                // Minus never goes below empty. An empty, zero or below-one count is reported as
                // "", which clears the count rather than producing a negative value.
                if (TextUtils.isEmpty(qty)) {
                    // 当前为空，再减返回空
                    listener?.onQtyChanged(position, "")
                } else if (DecimalUtils.parseBigDecimal(qty).let { it.signum() >= 0 && it < BigDecimal.ONE }) {
                    // 当前为0，再减返回空
                    listener?.onQtyChanged(position, "")
                } else {
                    // For example "3" is passed to subtract2 with BigDecimal.ONE, and
                    // toPlainString2 turns the result back into text for the listener.
                    val result = DecimalUtils.subtract2(
                            DecimalUtils.parseBigDecimal(qty),
                            BigDecimal.ONE)
                    listener?.onQtyChanged(position, DecimalUtils.toPlainString2(result))
                }
            }
        }

        holder.itemView.findViewById<View>(R.id.tv_num_plus).setOnClickListener {
            if (listener != null) {
                val position = getItemPosition(holder)
                val qty = holder.itemView.findViewById<TextView>(R.id.tv_check_num).text.toString()
                // An empty count becomes "0" rather than "1", so the first plus tap only starts
                // the count.
                if (TextUtils.isEmpty(qty)) {
                    // 当前为空，再加返回0
                    listener?.onQtyChanged(position, "0")
                } else {
                    // Otherwise the parsed count and BigDecimal.ONE go through add2, and
                    // toPlainString2 formats the result for onQtyChanged.
                    val result = DecimalUtils.add2(
                            DecimalUtils.parseBigDecimal(qty),
                            BigDecimal.ONE)
                    listener?.onQtyChanged(position, DecimalUtils.toPlainString2(result))
                }
            }
        }

        // 点击盘点数量编辑
        holder.itemView.findViewById<View>(R.id.tv_check_num).setOnClickListener {
            if (listener != null) {
                val position = getItemPosition(holder)
                listener?.onQtyClick(position)
            }
        }

        return holder
    }

    /**
     * The mode setters only store the flag; rows already on screen change only when they are bound
     * again.
     */
    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }

    fun getDisplayMode(): Int {
        return displayMode
    }

    fun setBatchMode(batchMode: Boolean) {
        this.batchMode = batchMode
    }

    fun setSerialMode(serialMode: Boolean) {
        this.serialMode = serialMode
    }

    /**
     * Returns true only when the entry has a product and an empty qty, and the row is not an
     * attribute-managed total row. Example: an attribute-managed "child" row with no qty is
     * pending, but its "total" row is not. A missing product always gives false.
     */
    fun isPendingCount(data: MaterialEntry): Boolean {
        val product = data.product

        if (product != null && TextUtils.isEmpty(data.qty)) {

            // 1.非属性管理的一律显示
            if (!product.isasstattr) {
                return true
            }

            // 2.属性总行排除盘点数
            if ("total" != data.localType) {
                return true
            }

            return false
        }

        return false
    }

    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, data: MaterialEntry) {
        val product = data.product

        // These three views are reset on every bind because holders are recycled; without the
        // reset, a row would keep the visibility set for the previous entry.
        viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.VISIBLE
        viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.GONE
        viewHolder.itemView.findViewById<View>(R.id.tv_check_qty).visibility = View.GONE

        if (!TextUtils.isEmpty(data.localShowNum)) {// 本地标记
            viewHolder.itemView.findViewById<SlantedTextView>(R.id.tv_num_tag).setText(data.localShowNum)
            viewHolder.itemView.findViewById<SlantedTextView>(R.id.tv_num_tag).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<SlantedTextView>(R.id.tv_num_tag).visibility = View.GONE
        }

        // 盘点数量
        viewHolder.itemView.findViewById<TextView>(R.id.tv_check_num).text = data.baseqty
        if (displayMode == 0) {
            //隐藏选择框
            viewHolder.itemView.findViewById<View>(R.id.iv_choosed).visibility = View.GONE
        } else {
            // Attribute-managed total rows get no select box; non-attribute total rows still show
            // one.
            if (isTotalEntry(data) && product!!.isasstattr) {
                //属性合计部分 选择隐藏
                viewHolder.itemView.findViewById<View>(R.id.iv_choosed).visibility = View.GONE
            } else {
                viewHolder.itemView.findViewById<View>(R.id.iv_choosed).visibility = View.VISIBLE
            }
            viewHolder.itemView.findViewById<View>(R.id.iv_choosed).isSelected = data.localSelect
        }

        if (isPendingCount(data)) {
            viewHolder.itemView.findViewById<View>(R.id.tv_pd_state).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.tv_pd_state).visibility = View.GONE
        }

        // 账存数量
        val viewQty = viewHolder.itemView.findViewById<TextView>(R.id.tv_qty)
        // When inv_baseqty is empty, a placeholder saying the count shows after submit is used and
        // the two hidden-field checks are skipped.
        if (TextUtils.isEmpty(data.inv_baseqty)) {
            viewQty.text = "账存数：提交后显示"
        } else {
            // Quantity and package parts are each added only when their field is not hidden, so
            // the label can end up as just the prefix.
            var text = "账存数："
            val isHide = ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_qty")
            if (!isHide) {
                text += data.inv_baseqty + data.baseunit_name
            }
            val isHide2 = ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_package")
            if (!isHide2) {
                text += CheckTaskUtils.formatQty(data, true)
            }
            viewQty.text = text
        }

        // 盘点数量
        val viewQtyChecked = viewHolder.itemView.findViewById<TextView>(R.id.tv_check_qty)
        val viewDiffQty = viewHolder.itemView.findViewById<TextView>(R.id.tv_diff_qty)
        // The difference line is shown only once a qty has been entered, but its text and color
        // below are set in every case.
        if (TextUtils.isEmpty(data.qty)) {
            viewQtyChecked.text = "盘点数："
            viewDiffQty.visibility = View.GONE
        } else {
            viewQtyChecked.text = "盘点数：" + data.baseqty + data.baseunit_name + CheckTaskUtils.formatQty(data, false)
            viewDiffQty.visibility = View.VISIBLE
        }

        val diffQty = DecimalUtils.parseWithScale(data.diffqty)
        // Only a positive difference gets an explicit "+" prefix; negative and zero values use
        // formatDecimal output as is, and the three signs each get their own color.
        if (DecimalUtils.signum(diffQty) > 0) {
            viewDiffQty.setTextColor(viewHolder.itemView.context.resources.getColor(2131034214))
            viewDiffQty.text = "+" + DecimalUtils.formatDecimal(diffQty)
        } else if (DecimalUtils.signum(diffQty) < 0) {
            viewDiffQty.setTextColor(viewHolder.itemView.context.resources.getColor(2131034221))
            viewDiffQty.text = DecimalUtils.formatDecimal(diffQty)
        } else {
            viewDiffQty.setTextColor(viewHolder.itemView.context.resources.getColor(2131034216))
            viewDiffQty.text = DecimalUtils.formatDecimal(diffQty)
        }

        val viewEntry = viewHolder.itemView.findViewById<View>(R.id.view_entry) as LinearLayout
        //整个条目区域
        val dividerView = viewHolder.itemView.findViewById<View>(R.id.view_divide_line)
        //父部分下分割线
        if (isTotalEntry(data)) {
            // 如果属性合计头行
            val lp = (viewEntry.layoutParams as LinearLayout.LayoutParams)
            lp.setMargins(0, 0, 0, 0)
            viewEntry.layoutParams = lp
            //屏蔽父部分的上下边距
            viewEntry.setBackgroundResource(2131034290)
            dividerView.visibility = View.VISIBLE
        } else {
            val lp = (viewEntry.layoutParams as LinearLayout.LayoutParams)
            val margin = viewHolder.itemView.context.resources.getDimensionPixelSize(2131099746)
            val tbMargin = margin / 2
            lp.setMargins(margin, tbMargin, margin, tbMargin)
            viewEntry.layoutParams = lp
            //加上上下边距
            viewEntry.setBackgroundResource(2131034145)
            dividerView.visibility = View.GONE
            //分割线隐藏
        }

        // Holds the tag text built from the product flags, such as "属,批,SN" for a product with all
        // three flags.
        var type = ""
        val tag = viewHolder.itemView.findViewById<View>(R.id.tv_product_tag) as TextView
        if (product != null) {
            // 条目显示部分
            val specView = viewHolder.itemView.findViewById<View>(R.id.tv_spec) as TextView
            if (!TextUtils.isEmpty(product.model)) {
                specView.text = product.model
                specView.visibility = View.VISIBLE
            } else {
                specView.visibility = View.GONE
            }

            // The attribute, batch and serial blocks run in this order, and each can reset the
            // same three views, so the last matching block wins. Example: an attribute "child" row
            // of a batch product in batch mode ends with the edit row hidden and the detail link
            // shown.
            if (product.isasstattr) {
                // 1 属性管理标签
                type = "属"

                viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.GONE

                if (data.localType == "child") {
                    viewQtyChecked.visibility = View.GONE
                    //显示编辑行 不显示盘点数
                    viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.VISIBLE
                } else {
                    viewQtyChecked.visibility = View.VISIBLE
                    //显示盘点数 不显示编辑行
                    viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.GONE
                }
            }

            // Batch handling also applies to products with iskfperiod set.
            if (product.isbatch || product.iskfperiod) {
                // 2 在原有类型的基础上增加批号标签
                type = if (TextUtils.isEmpty(type)) "批" else "$type,批"

                if (batchMode) {
                    viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.GONE
                    viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.VISIBLE
                    viewQtyChecked.visibility = View.VISIBLE
                } else {
                    viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.GONE
                    viewQtyChecked.visibility = View.GONE
                }
            }

            if (product.isserial) {
                // 3 如果有序列号需求的 则添加序列号标签
                type = if (TextUtils.isEmpty(type)) "SN" else "$type,SN"
                if (serialMode) {
                    viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.GONE
                    viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.VISIBLE
                    viewQtyChecked.visibility = View.VISIBLE
                } else {
                    viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.GONE
                    viewQtyChecked.visibility = View.GONE
                }

            }
        }
        // The tag is shown only on total rows, even though type is also built for other rows.
        if (!TextUtils.isEmpty(type) && isTotalEntry(data)) {
            tag.text = type
            tag.visibility = View.VISIBLE
        } else {
            tag.visibility = View.GONE
        }

        // 属性
        val auxView = viewHolder.itemView.findViewById<View>(R.id.tv_aux) as TextView
        if (!TextUtils.isEmpty(data.auxpropid_name)) {
            auxView.text = data.auxpropid_name
            auxView.visibility = View.VISIBLE
        } else {
            auxView.visibility = View.GONE
        }

        // 图片
        if (!TextUtils.isEmpty(data.picture)) {
            // ImageLoader gets the same placeholder used in the else branch; setting it in the
            // else branch clears any image left from the holder's earlier row.
            ImageLoader.loadRoundedImage(viewHolder.itemView.context, data.picture!!,
                    viewHolder.itemView.findViewById<View>(R.id.iv_product) as ImageView,
                    2131493032,
                    viewHolder.itemView.context.resources.getDimensionPixelSize(2131099761))
        } else {
            (viewHolder.itemView.findViewById<View>(R.id.iv_product) as ImageView).setImageResource(2131493032)
        }

        // 物料名称
        viewHolder.itemView.findViewById<TextView>(R.id.tv_name).text = data.materialid_name
        // 编码
        viewHolder.itemView.findViewById<TextView>(R.id.tv_number).text = "编码：" + data.materialid_number

        // 仓位
        val viewSpid = viewHolder.itemView.findViewById<TextView>(R.id.tv_spid)
        if (!TextUtils.isEmpty(data.spid_name)) {
            viewSpid.text = "仓位：" + data.spid_name
            viewSpid.visibility = View.VISIBLE
        } else {
            viewSpid.visibility = View.GONE
        }

        // These are the same field checks as in the stock-count label above; the row hides the
        // label only when both parts are hidden.
        val isHideSelectCheck = ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_qty")
        val isHidePackageCheck = ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_package")
        // 账存数据和账存辅助单位是一个布局，所以只要这两个都隐藏 账存布局就隐藏
        if (isHideSelectCheck && isHidePackageCheck) {
            viewQty.visibility = View.GONE
        } else {
            viewQty.visibility = View.VISIBLE
        }
    }

    /**
     * Matches the exact localType "total"; a null or any other value counts as a normal row.
     */
    fun isTotalEntry(data: MaterialEntry): Boolean {
        return "total" == data.localType
    }

    /**
     * Keeps no view references, so binding looks every view up with findViewById each time.
     */
    class EntryViewHolder(view: View) : RecyclerView.ViewHolder(view)

}

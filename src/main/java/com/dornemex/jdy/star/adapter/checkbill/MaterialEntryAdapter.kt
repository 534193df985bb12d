/*
 * Binds stock-count bill entries into RecyclerView rows that show the book quantity, the counted
 * quantity and the signed difference, with the difference colored by its sign.
 * createItemViewHolder inflates each row once and connects the product image tap to the optional
 * listener. bindItemViewHolder then rewrites the row's texts, visibilities, margins and image on
 * every bind, because holders are reused. Product flags (attribute, batch or shelf-life, serial)
 * switch the quantity lines to base-unit values and build a short tag that appears only on "total"
 * rows. ConfigSource field checks decide which quantity parts appear. hideQuantity and showDetail
 * feed CheckTaskUtils.needsEntityCountInput, so they take effect only on rows bound after they are
 * set.
 */
package com.dornemex.jdy.star.adapter.checkbill

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.db.model.product.ProductEntity
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ImageLoader
import com.dornemex.jdy.star.utils.ConfigSource

class MaterialEntryAdapter(private val context: Context) : BaseRecyclerAdapter<MaterialEntry>() {
    /**
     * 点击监听
     */
    private var clickListener: OnItemClickListener? = null
    /**
     * Read only during binding; the setter does not notify the adapter, so rows already on screen
     * keep their old state until they are rebound.
     */
    private var hideQuantity = false
    private var showDetail = false

    fun setShowDetail(showDetail: Boolean) {
        this.showDetail = showDetail
    }

    /**
     * The tap listener is attached once per holder, not on every bind. The position is therefore
     * looked up through getItemPosition at tap time, so it stays correct after the holder is
     * recycled or the data shifts.
     */
    override fun createItemViewHolder(viewGroup: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup?.context)
            .inflate(R.layout.item_check_bill_detail_entry, viewGroup, false)
        val viewHolder = EntryViewHolder(view)
        viewHolder.itemView.findViewById<View>(R.id.iv_product).setOnClickListener {
            if (clickListener != null) {
                val pos = getItemPosition(viewHolder)
                clickListener?.onItemClick(pos)
            }
        }
        return viewHolder
    }

    /**
     * Has no cached views; bindItemViewHolder looks up every view with findViewById on each bind.
     */
    class EntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    fun getClickListener(): OnItemClickListener? {
        return clickListener
    }

    /**
     * 是否显示盘点状态
     */
    private fun shouldShowState(entry: MaterialEntry): Boolean {
        // True only when the entry has a product, its counted qty is empty, and it is not the
        // "total" row of an attribute product. For example, an attribute product on a "total" row
        // with empty qty gives false, and the same product on a detail row gives true. A
        // non-attribute product with empty qty gives true whatever its localType is.
        return entry.product != null && TextUtils.isEmpty(entry.qty) && // 盘点数为空
                (!entry.product!!.isasstattr || "total" != entry.localType) //非属性汇总行
    }

    /**
     * Views that only some branches touch are reset first, so a reused row keeps no state from its
     * previous entry. iv_choosed and view_edit_qty are always hidden by this adapter.
     */
    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        data: MaterialEntry
    ) {
        // When product is null, the whole flag section below is skipped, so no tag, detail hint or
        // base-unit lines are set.
        val product: ProductEntity? = data.product
        viewHolder.itemView.findViewById<ImageView>(R.id.iv_product)
            .setImageResource(R.mipmap.common_ic_no_pic)
        viewHolder.itemView.findViewById<ImageView>(R.id.iv_choosed).visibility = View.GONE
        viewHolder.itemView.findViewById<View>(R.id.view_edit_qty).visibility = View.GONE
        viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.GONE
        if (shouldShowState(data)) {
            viewHolder.itemView.findViewById<View>(R.id.tv_pd_state).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.tv_pd_state).visibility = View.GONE
        }

        // The book line is built in the entry unit. For example, inv_qty "10" with unit_name "箱"
        // gives "账存数：10箱", followed by the package text from CheckTaskUtils.formatQty(data, true)
        // when that field is not hidden.
        var invText: String? = "账存数："
        if (!ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_qty")) {
            invText = invText + data.inv_qty + data.unit_name
        }
        if (!ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_package")) {
            invText += CheckTaskUtils.formatQty(data, true)
        }
        (viewHolder.itemView.findViewById<View>(R.id.tv_qty) as TextView).text = invText
        // An empty qty means the entry has not been counted yet, so the label stays bare and the
        // difference is hidden.
        if (TextUtils.isEmpty(data.qty)) {
            (viewHolder.itemView.findViewById<View>(R.id.tv_check_qty) as TextView).text = "盘点数："
            viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty).visibility = View.GONE
        } else {
            (viewHolder.itemView.findViewById<View>(R.id.tv_check_qty) as TextView).text = "盘点数：" + data.qty +
                    data.unit_name + CheckTaskUtils.formatQty(data, false)
            viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty).visibility = View.VISIBLE
        }

        //盘盈数设置不同颜色
        val diffQty = data.diffqty
        // The sign of the parsed difference picks the color, and only positive values get a "+"
        // prefix. For example, 2 becomes yellow "+2", -3 becomes red with the minus sign from
        // formatting, and 0 becomes gray.
        val diffQtyB = DecimalUtils.parseWithScale(diffQty)
        if (DecimalUtils.signum(diffQtyB) > 0) {
            (viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty) as TextView).setTextColor(viewHolder.itemView.context.resources.getColor(R.color.com_color_yellow_505))
            (viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty) as TextView).text = "+" + DecimalUtils.formatDecimal(diffQtyB)
        } else if (DecimalUtils.signum(diffQtyB) < 0) {
            (viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty) as TextView).setTextColor(viewHolder.itemView.context.resources.getColor(R.color.com_color_red_505))
            (viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty) as TextView).text = DecimalUtils.formatDecimal(diffQtyB)
        } else {
            (viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty) as TextView).setTextColor(viewHolder.itemView.context.resources.getColor(R.color.com_color_gray_757))
            (viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty) as TextView).text = DecimalUtils.formatDecimal(diffQtyB)
        }
        // Total rows span the full width with no margins, a blue background and a visible divider.
        // Other rows get the com_dp_10 size as left and right margins and half of it above and
        // below. Both branches set margins, background and divider, so switching between row kinds
        // on reuse leaves no leftovers. The cast assumes view_entry sits in a LinearLayout.
        if (isTotal(data)) {
            val layoutParams = viewHolder.itemView.findViewById<View>(R.id.view_entry).layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            viewHolder.itemView.findViewById<View>(R.id.view_entry).layoutParams = layoutParams
            viewHolder.itemView.findViewById<View>(R.id.view_entry).setBackgroundResource(R.color.pd_color_FF33A0F2)
            viewHolder.itemView.findViewById<View>(R.id.view_divide_line).visibility = View.VISIBLE
        } else {
            val layoutParams = viewHolder.itemView.findViewById<View>(R.id.view_entry).layoutParams as LinearLayout.LayoutParams
            val size = viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.com_dp_10)
            layoutParams.setMargins(size, size / 2, size, size / 2)
            viewHolder.itemView.findViewById<View>(R.id.view_entry).layoutParams = layoutParams
            viewHolder.itemView.findViewById<View>(R.id.view_entry).setBackgroundResource(R.color.com_bg_white_10)
            viewHolder.itemView.findViewById<View>(R.id.view_divide_line).visibility = View.GONE
        }
        // Tags are comma-joined in a fixed order: attribute, batch, SN. For example, an attribute
        // product that is also serial yields "属,SN".
        val productType = StringBuilder()
        if (product != null) {
            // The detail hint appears only when needsEntityCountInput returns false for this
            // product under the current hideQuantity and showDetail.
            if (!CheckTaskUtils.needsEntityCountInput(data.product!!, hideQuantity, showDetail)) {
                viewHolder.itemView.findViewById<View>(R.id.tv_show_detail).visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(product.model)) {
                (viewHolder.itemView.findViewById<View>(R.id.tv_spec) as TextView).text = product.model
                viewHolder.itemView.findViewById<View>(R.id.tv_spec).visibility = View.VISIBLE
            } else {
                viewHolder.itemView.findViewById<View>(R.id.tv_spec).visibility = View.GONE
            }

            // Attribute products overwrite the book and counted lines built above with base-unit
            // values (inv_baseqty, baseqty, baseunit_name). The counted line here omits the
            // formatQty package text. The difference text is left as set from diffqty; only its
            // visibility follows baseqty.
            if (product.isasstattr) {
                productType.append("属")
                var invTextw: String? = "账存数："

                //账存数设置
                if (!ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_qty")) {
                    invTextw = invTextw + data.inv_baseqty + data.baseunit_name
                }
                if (!ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_package")) {
                    invTextw += CheckTaskUtils.formatQty(data, true)
                }

                (viewHolder.itemView.findViewById<View>(R.id.tv_qty) as TextView).text = invTextw
                if (!TextUtils.isEmpty(data.baseqty)) {
                    (viewHolder.itemView.findViewById<View>(R.id.tv_check_qty) as TextView).text = "盘点数：" + data.baseqty +
                            data.baseunit_name
                    viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty).visibility = View.VISIBLE
                } else {
                    (viewHolder.itemView.findViewById<View>(R.id.tv_check_qty) as TextView).text = "盘点数："
                    viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty).visibility = View.GONE
                }
            }
            // Batch or shelf-life products apply the same base-unit overwrite. A product that is
            // both attribute and batch gets identical text written twice.
            if (product.isbatch || product.iskfperiod) {
                if (TextUtils.isEmpty(productType)) {
                    productType.append("批")
                } else {
                    productType.append(",批")
                }

                var batchInvText: String? = "账存数："
                if (!ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_qty")) {
                    batchInvText = batchInvText + data.inv_baseqty + data.baseunit_name
                }
                if (!ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_package")) {
                    batchInvText += CheckTaskUtils.formatQty(data, true)
                }
                (viewHolder.itemView.findViewById<View>(R.id.tv_qty) as TextView).text = batchInvText

                if (!TextUtils.isEmpty(data.baseqty)) {
                    (viewHolder.itemView.findViewById<View>(R.id.tv_check_qty) as TextView).text = "盘点数：" + data.baseqty +
                            data.baseunit_name
                    viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty).visibility = View.VISIBLE
                } else {
                    (viewHolder.itemView.findViewById<View>(R.id.tv_check_qty) as TextView).text = "盘点数："
                    viewHolder.itemView.findViewById<View>(R.id.tv_diff_qty).visibility = View.GONE
                }
            }
            if (product.isserial) {
                if (TextUtils.isEmpty(productType)) {
                    productType.append("SN")
                } else {
                    productType.append(",SN")
                }
            }
        }

        // The tag shows only on total rows with a non-empty tag, where the image is enlarged to
        // com_dp_32. All other rows use com_dp_26. Fresh LayoutParams are set in both branches, so
        // each bind fixes the image size.
        if (!TextUtils.isEmpty(productType) && isTotal(data)) {
            (viewHolder.itemView.findViewById<View>(R.id.tv_product_tag) as TextView).text = productType
            viewHolder.itemView.findViewById<View>(R.id.tv_product_tag).visibility = View.VISIBLE
            val layoutParams = FrameLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.com_dp_32), context.resources.getDimensionPixelSize(R.dimen.com_dp_32))
            viewHolder.itemView.findViewById<View>(R.id.iv_product).layoutParams = layoutParams
        } else {
            viewHolder.itemView.findViewById<View>(R.id.tv_product_tag).visibility = View.GONE
            val layoutParams = FrameLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.com_dp_26), context.resources.getDimensionPixelSize(R.dimen.com_dp_26))
            viewHolder.itemView.findViewById<View>(R.id.iv_product).layoutParams = layoutParams
        }
        // The attribute line is shown only when auxpropid_name is non-empty; otherwise it is
        // hidden so recycled rows drop the old value.
        if (!TextUtils.isEmpty(data.auxpropid_name)) {
            (viewHolder.itemView.findViewById<View>(R.id.tv_aux) as TextView).text = "属性：" + data.auxpropid_name
            viewHolder.itemView.findViewById<View>(R.id.tv_aux).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.tv_aux).visibility = View.GONE
        }
        // The placeholder was set at the top of this method, so the row holds the default image
        // before this load starts.
        ImageLoader.loadImage(viewHolder.itemView.context, data.picture, viewHolder.itemView.findViewById(R.id.iv_product),
            R.mipmap.common_ic_no_pic, viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.com_dp_15))
        (viewHolder.itemView.findViewById<View>(R.id.tv_name) as TextView).text = data.materialid_name
        (viewHolder.itemView.findViewById<View>(R.id.tv_number) as TextView).text = "编码：" + data.materialid_number
        // The location line follows the same show-when-non-empty rule as the attribute line.
        if (!TextUtils.isEmpty(data.spid_name)) {
            (viewHolder.itemView.findViewById<View>(R.id.tv_spid) as TextView).text = "仓位：" + data.spid_name
            viewHolder.itemView.findViewById<View>(R.id.tv_spid).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.tv_spid).visibility = View.GONE
        }

        //盘点单据详情页账存数设置
        if (ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_qty")
            && ConfigSource.getInstance().isFieldHidden("/BQC==BZBO37", "/TS4L9C2C7G1", "inv_package")
        ) {
            // The book line is hidden only when both inv_qty and inv_package are hidden. If just
            // one is hidden, the line still shows the remaining part. Because this runs last, it
            // overrides any visibility set earlier for tv_qty.
            viewHolder.itemView.findViewById<View>(R.id.tv_qty).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.tv_qty).visibility = View.VISIBLE
        }
    }

    /**
     * Compares against the literal "total", so a null or any other localType counts as a detail
     * row. shouldShowState uses the same test.
     */
    fun isTotal(data: MaterialEntry): Boolean {
        return "total" == data.localType
    }

    /**
     * Can be set or replaced at any time, because the image tap reads the field when it fires.
     * Passing null turns taps into no-ops.
     */
    fun setClickListener(clickListener: OnItemClickListener?) {
        this.clickListener = clickListener
    }

    fun setHideQuantity(hideQuantity: Boolean) {
        this.hideQuantity = hideQuantity
    }

    /**
     * The position passed here is the one getItemPosition resolves for the tapped holder at tap
     * time.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}

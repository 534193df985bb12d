/*
 * Shows mixed search results in one RecyclerView, optionally after a header row. getItemViewType
 * maps each JSearchCommonResult's id to a product, customer or sale-bill view type, and
 * createItemViewHolder inflates the matching layout. bindItemViewHolder fills the row and toggles
 * its group heading and more link from showIndex and showMore. More-link clicks go to the
 * SearchListener given to setListener, and phone clicks go through the shared
 * CustomerClickListener.
 */
package com.dornemex.jdy.star.adapter.sale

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
import com.dornemex.jdy.star.model.search.JSearchCommonResult
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ImageLoader

open class SearchResultAdapter(list: List<JSearchCommonResult?>?) : BaseRecyclerAdapter<JSearchCommonResult?>(list) {
    /**
     * These are the view types for the three kinds of result row. getItemViewType returns 0 for
     * the header row, and returns 1 for an unknown id or when items is null.
     */
    private val productType = 2
    private val customerType = 3
    private val saleBillType = 4
    /**
     * This is the same singleton CustomerAdapter uses. It reads the customer back from the phone
     * view's tag, which bindItemViewHolder sets.
     */
    private val customerCallListener: View.OnClickListener = CustomerClickListener
    /**
     * Each more listener reads listener at click time, so setListener may be called after rows are
     * bound. While no listener is set, the click does nothing.
     */
    private val productMoreListener = View.OnClickListener { listener?.onProductMore() }
    private val customerMoreListener = View.OnClickListener { listener?.onCustomerMore() }
    private val saleBillMoreListener = View.OnClickListener { listener?.onSaleBillMore() }
    private var listener: SearchListener? = null
    override fun getItemViewType(activityPosition: Int): Int {
        // Items are indexed without the header row. With a header, adapter position 3 reads
        // items[2]; without one, positions map one to one.
        val togetherPosition = if (headerView != null) activityPosition - 1 else activityPosition
        val type: Int
        // 0 is the header row
        type = if (headerView != null && activityPosition == 0) 0 else if (items != null) {
            // Ids 1, 2 and 3 become view types 2, 3 and 4. The entry is asserted non-null, so a
            // null item here throws.
            when (items!![togetherPosition]!!.id) {
                1 -> productType
                2 -> customerType
                3 -> saleBillType
                else -> 1
            }
        } else {
            1
        }
        return type
    }

    /**
     * Only the three result types are built here; any other viewType passed in reaches the else
     * branch and throws.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            productType -> ProductViewHolder(LayoutInflater.from(parent.context)
                    .inflate(2131427534, parent, false))
            customerType -> CustomerViewHolder(LayoutInflater.from(parent.context)
                    .inflate(2131427533, parent, false))
            saleBillType -> SaleBillViewHolder(LayoutInflater.from(parent.context)
                    .inflate(2131427535, parent, false))
            else -> throw NullPointerException()
        }
    }

    /**
     * Dispatches on the holder's view type. Each branch returns early, leaving the row's views
     * untouched, when the result or its matching nested entity is null.
     */
    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, result: JSearchCommonResult?) {
        val viewType = viewHolder.itemViewType
        if (viewType == productType) {
            if (result == null) {
                return
            }
            val product = result.v7ProductEntity ?: return
            // Heading visibility follows showIndex and the more link follows showMore. Both are
            // set on every bind because holders are reused across groups.
            val itemView = (viewHolder as ProductViewHolder).itemView
            (itemView.findViewById<View>(R.id.tv_search_group_name) as TextView).text = result.name
            (itemView.findViewById<View>(R.id.tv_search_more) as TextView).setOnClickListener(productMoreListener)
            (itemView.findViewById<View>(R.id.ll_product_head) as LinearLayout).visibility = if (result.showIndex) View.VISIBLE else View.GONE
            (itemView.findViewById<View>(R.id.tv_search_more) as TextView).visibility = if (result.showMore) View.VISIBLE else View.GONE
            ImageLoader.loadRoundedImage(itemView.context, product.url!!, itemView.findViewById<ImageView>(R.id.iv_pic), 2131493039,
                    itemView.context.resources.getDimensionPixelSize(2131099762))
            (itemView.findViewById<View>(R.id.tv_name) as TextView).text = product.name
            val specText: String
            specText = if (!TextUtils.isEmpty(product.model)) "规格/属性：" + product.model else "规格/属性：无"
            (itemView.findViewById<View>(R.id.tv_spec) as TextView).text = specText
            val priceView = itemView.findViewById<TextView>(R.id.tv_price)
            // The price rule matches ProductAdapter: the first entry's retail price, or a fixed 0
            // when the list is null or empty.
            if (product.priceentity != null && product.priceentity!!.isNotEmpty()) {
                priceView.text = "零售价：￥" + DecimalUtils.formatMoney(product.priceentity!![0].price_retailprice)
            } else {
                priceView.text = "零售价：￥0"
            }
            (itemView.findViewById<View>(R.id.tv_qty) as TextView).text = "库存总量：" + DecimalUtils.toPlainStringOrZero(product.qty)
        } else if (viewType == customerType) {
            if (result == null) {
                return
            }
            val customer = result.v7CustomerEntity ?: return
            val itemView = (viewHolder as CustomerViewHolder).itemView
            (itemView.findViewById<View>(R.id.tv_search_group_name) as TextView).text = result.name
            (itemView.findViewById<View>(R.id.tv_search_more) as TextView).setOnClickListener(customerMoreListener)
            (itemView.findViewById<View>(R.id.ll_customer_head) as LinearLayout).visibility = if (result.showIndex) View.VISIBLE else View.GONE
            (itemView.findViewById<View>(R.id.tv_search_more) as TextView).visibility = if (result.showMore) View.VISIBLE else View.GONE
            (itemView.findViewById<View>(R.id.txt_name) as TextView).text = customer.name
            (itemView.findViewById<View>(R.id.txt_desc) as TextView).text = "应收：" + DecimalUtils.formatMoney(customer.debt)
            val phone = itemView.findViewById<TextView>(R.id.txt_phone)
            // When the phone view is clicked, CustomerClickListener reads the customer back from
            // this tag.
            phone.tag = customer
            if (!TextUtils.isEmpty(customer.showPhone())) {
                phone.visibility = View.VISIBLE
                phone.setOnClickListener(customerCallListener)
            } else {
                // Both branches set visibility, because a reused holder may last have shown
                // another customer's phone.
                phone.visibility = View.GONE
            }
        } else if (viewType == saleBillType) {
            if (result == null) {
                return
            }
            val saleBill = result.v7SaleBillEntity ?: return
            // customerid may be null, and then the safe call hands null to the TextView, which
            // shows no text.
            val itemView = (viewHolder as SaleBillViewHolder).itemView
            (itemView.findViewById<View>(R.id.tv_search_group_name) as TextView).text = result.name
            (itemView.findViewById<View>(R.id.tv_search_more) as TextView).setOnClickListener(saleBillMoreListener)
            (itemView.findViewById<View>(R.id.ll_sale_bill_head) as LinearLayout).visibility = if (result.showIndex) View.VISIBLE else View.GONE
            (itemView.findViewById<View>(R.id.tv_search_more) as TextView).visibility = if (result.showMore) View.VISIBLE else View.GONE
            (itemView.findViewById<View>(R.id.tv_customer_name) as TextView).text = saleBill.customerid?.name
            (itemView.findViewById<View>(R.id.tv_bill_no) as TextView).text = saleBill.billno
            (itemView.findViewById<View>(R.id.tv_amount) as TextView).text = "￥" + DecimalUtils.formatMoney(saleBill.totalamount)
        }
    }

    /**
     * This stores the callback behind all three more links; a later call replaces the earlier
     * listener.
     */
    fun setListener(listener: SearchListener) {
        this.listener = listener
    }

    /**
     * The holders carry no fields and only mark the row kind that bindItemViewHolder casts to.
     */
    inner class ProductViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    inner class CustomerViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    inner class SaleBillViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    /**
     * These callbacks fire when the more link of the product, customer or sale-bill group is
     * clicked.
     */
    interface SearchListener {
        fun onProductMore()

        fun onCustomerMore()

        fun onSaleBillMore()
    }
}

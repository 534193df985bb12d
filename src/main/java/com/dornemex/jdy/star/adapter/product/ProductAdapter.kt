/*
 * Binds the Product rows of a paged list into item_choose_product views: the name, the number or
 * barcode chosen by displayMode, the model as the spec, a rounded picture, and the counted
 * quantity found by product id in the map given to setQuantities. Taps on plus, minus, the image
 * and the row go to the listener, along with the holder's adapter position at the time of the tap.
 * The adapter never changes quantities itself. The host updates the map and refreshes the rows.
 * Whether the stepper shows comes from CheckTaskUtils.needsCountInput, using the two select flags.
 */
package com.dornemex.jdy.star.adapter.product

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.ImageLoader

/**
 * Paged product list of the product screen: name, number or barcode, spec, picture and the counted
 * quantity with a -/+ stepper. Products that need batches or serials are counted on their own
 * screen, so their row has no stepper.
 */
class ProductAdapter(private val context: Context) :
    PagedListAdapter<Product, ProductAdapter.ProductHolder>(DIFF) {

    /**
     * Each callback gets holder.adapterPosition, read at tap time. It can be
     * RecyclerView.NO_POSITION (-1) if the row has just been removed.
     */
    interface OnProductActionListener {
        fun onIncrease(position: Int, product: Product)
        fun onDecrease(position: Int, product: Product)
        fun onItemClick(position: Int, data: Product)
        fun onImageClick(position: Int, product: Product)
    }

    /**
     * While this is null, every tap is ignored.
     */
    var listener: OnProductActionListener? = null

    /** 1 shows the product number, 2 the barcode. */
    var displayMode = 1
        set(value) {
            field = value
            // Every row is rebound because the code label depends on the mode.
            notifyDataSetChanged()
        }
    /**
     * Both flags are passed to needsCountInput on each bind. Changing them does not refresh any
     * rows.
     */
    var batchSelectEnabled = false
    var serialSelectEnabled = false
    /**
     * Keyed by product id, with quantities as strings. While it is empty, every row shows "0".
     */
    private var quantities: Map<String, String> = HashMap()

    /** Counted quantity per product id. */
    fun setQuantities(quantities: HashMap<String, String>) {
        // Keeps the given map and does not refresh. Rows already on screen show the new values
        // only when they are next bound.
        this.quantities = quantities
    }

    /**
     * Holds no view references, so each bind looks up its views with findViewById.
     */
    class ProductHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        return ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_choose_product, parent, false))
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        // Paging gives null for a placeholder item, and that row is left as it was last bound.
        val data = getItem(position) ?: return
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_name).text = data.name
        // Mode 2 picks the barcode. Any other value, such as the default 1, picks the number.
        val code = if (displayMode == 2) data.barcode else data.number
        val numberView = view.findViewById<TextView>(R.id.tv_number)
        if (TextUtils.isEmpty(code)) {
            numberView.visibility = View.GONE
        } else {
            numberView.visibility = View.VISIBLE
            numberView.text = (if (displayMode == 2) "商品条码：" else "商品编码：") + code
        }
        val specView = view.findViewById<TextView>(R.id.tv_spec)
        if (TextUtils.isEmpty(data.model)) {
            specView.visibility = View.GONE
        } else {
            specView.visibility = View.VISIBLE
            specView.text = "商品规格：" + data.model
        }
        val imageView = view.findViewById<ImageView>(R.id.iv_product)
        // A recycled view may still show the previous product's picture, so the placeholder is set
        // before any load starts.
        imageView.setImageResource(R.mipmap.common_ic_no_pic)
        if (!TextUtils.isEmpty(data.url)) {
            // The isEmpty check above rules out a null url.
            ImageLoader.loadRoundedImage(context, data.url!!, imageView,
                R.mipmap.common_ic_no_pic, context.resources.getDimensionPixelSize(R.dimen.com_dp_15))
        }
        val qty = quantities[data.id]
        view.findViewById<TextView>(R.id.tv_qty).text = if (TextUtils.isEmpty(qty)) "0" else qty
        // Rows that need batches or serials have no quick stepper: a tap opens the count screen.
        val stepper = CheckTaskUtils.needsCountInput(data, batchSelectEnabled, serialSelectEnabled)
        view.findViewById<View>(R.id.ll_qty).visibility = if (stepper) View.VISIBLE else View.GONE
        // INVISIBLE keeps the minus button's space, so the layout doesn't shift. A quantity of "3"
        // shows it, while a missing quantity or "0" hides it.
        view.findViewById<View>(R.id.iv_minus_num).visibility =
            if (TextUtils.isEmpty(qty) || qty == "0") View.INVISIBLE else View.VISIBLE
        // The listeners are set again on every bind so that they capture the product now in this
        // row.
        view.findViewById<View>(R.id.iv_plus_num).setOnClickListener {
            listener?.onIncrease(holder.adapterPosition, data)
        }
        view.findViewById<View>(R.id.iv_minus_num).setOnClickListener {
            listener?.onDecrease(holder.adapterPosition, data)
        }
        imageView.setOnClickListener { listener?.onImageClick(holder.adapterPosition, data) }
        view.setOnClickListener { listener?.onItemClick(holder.adapterPosition, data) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
            // Only name, number and url are compared. A change to the barcode, the model or a
            // quantity alone does not rebind the row through the diff.
            override fun areContentsTheSame(oldItem: Product, newItem: Product) =
                oldItem.name == newItem.name && oldItem.number == newItem.number && oldItem.url == newItem.url
        }
    }
}

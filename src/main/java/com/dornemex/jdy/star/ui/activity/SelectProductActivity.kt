/*
 * Bottom-anchored picker that loads products by the ids passed in, keeps only those that match the
 * given barcode, and returns the chosen product's id and SKU id to the caller. initData starts the
 * query, and the productList observer set up in initView filters and expands the results into the
 * adapter. An item tap records the selection, and the confirm button sends it back with RESULT_OK.
 */
package com.dornemex.jdy.star.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter2.ProductAdapter
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.ObjectCopyUtils
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.view.DividerItemDecoration
import com.dornemex.jdy.star.serialviewmodel.SerialViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/main/selectProduct")
class SelectProductActivity : BaseActivity(), View.OnClickListener {

    override fun hasToolbar(): Boolean = false

    override fun getLayoutId() = 2131427390

    /**
     * Both are lateinit: viewModel must be set in initView before initData queries it, and adapter
     * must be set in initListeners before the first productList emission reaches the observer.
     */
    private lateinit var viewModel: SerialViewModel
    private lateinit var adapter: ProductAdapter

    @Autowired(name = "KEY_PRODUCT_IDS")
    @JvmField
    var productIds: ArrayList<String>? = null

    @Autowired(name = "KEY_CONTINUE_MODE")
    @JvmField
    var continueMode: Boolean = false

    @Autowired(name = "KEY_BARCODE")
    @JvmField
    var barcode: String? = null

    override fun initView() {
        viewModel = ViewModelProviders.of(this)[SerialViewModel::class.java]
        viewModel.productList.observe(this, Observer<List<Product>> { products ->
            if (products != null) {
                val items = ArrayList<Product>()
                for (product in products) {
                    // A product for which findBarcodeEntity returns null is dropped. Otherwise an
                    // empty or "0" barcode_skuid lists every SKU, and any other value pins the
                    // product to that single SKU. For example, a product with isasstattr true,
                    // three aux entries and barcode_skuid "0" yields three rows, while
                    // barcode_skuid "17" yields one row with skuId "17".
                    val filterSku = CheckTaskUtils.findBarcodeEntity(product,barcode)
                    filterSku?.let {
                        if (TextUtils.isEmpty(it.barcode_skuid)||it.barcode_skuid=="0"){
                            items.addAll(expandSkus(product))
                        }else{
                            // skuId is set on the product object the view model emitted, not on a
                            // converted one.
                            product.skuId = it.barcode_skuid
                            items.add(product)
                        }
                    }
                }
                adapter.setItems(items)
                // The count shown is the number of rows after SKU expansion, so one product with
                // several SKUs is counted several times.
                findViewById<TextView>(R.id.tv_search_product).text = "搜索出对应商品" + adapter.items.size + "种"
            }
        })
    }

    // A product with auxiliary attributes becomes one copy per SKU
    private fun expandSkus(product: Product): ArrayList<Product> {
        val items = ArrayList<Product>()
        // isasstattr must be non-null and, when true, auxentity must be non-null too, or the !!
        // throws; convertModel is called once per SKU, and each result gets that SKU's id.
        if (product.isasstattr!!) {
            val skus = product.auxentity
            for (productSku in skus!!) {
                val p: Product? = ObjectCopyUtils.convertModel(product, Product::class.java)
                p?.skuId = productSku.id
                items.add(p!!)
            }
        } else {
            items.add(product)
        }
        return items
    }

    /**
     * With no KEY_PRODUCT_IDS nothing is queried, and the list stays empty.
     */
    override fun initData() {
        productIds?.let {
            viewModel.queryProductByIds(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_cancel -> {
                finish()
            }
            R.id.tv_confirm -> {
                // selectedProduct stays null until an item is tapped, so confirming first only
                // shows a prompt and keeps the activity open.
                if (selectedProduct == null) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(this@SelectProductActivity, "请选择盘点商品", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("KEY_INV_ID", selectedProduct!!.id)
                        putExtra("KEY_INV_SKU_ID", selectedProduct!!.skuId)
                    })
                    finish()
                }
            }
        }
    }

    private var selectedProduct: Product? = null

    override fun initListeners() {
        super.initListeners()
        setClickListeners(this, findViewById(R.id.iv_cancel), findViewById(R.id.tv_confirm))
        findViewById<RecyclerView>(R.id.rv_product_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_product_list).addItemDecoration(
                DividerItemDecoration(this, 1,
                        2131165367)
        )
        adapter = ProductAdapter(this)
        findViewById<RecyclerView>(R.id.rv_product_list).adapter = adapter
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any?) {
                adapter.setSelectedPosition(position)
                selectedProduct = item as Product
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reshapes the window into a full-width, content-height panel pinned to the bottom of the
        // screen, with a custom window animation.
        val window = window
        val params = window.attributes
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.windowAnimations = 2131689857
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }
}

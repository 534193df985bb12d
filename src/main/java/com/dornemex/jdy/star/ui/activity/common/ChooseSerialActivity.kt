/*
 * A screen for entering serial numbers for one product at a stock location, by typing them into
 * the search box or scanning them, which then returns the entered list to the caller. The routing
 * extras fill the autowired fields first. initData and initObservers use the adapter, which only
 * initView's setupAdapter creates, so initView must run before them. Loading the product detail
 * triggers a one-time build of the request, then a fetch of the stock serial list into
 * invSerialList. The adapter's items are the entered list, and editMode decides whether the
 * confirm button deletes the checked rows or returns the result.
 */
package com.dornemex.jdy.star.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter2.SerialCheckAdapter
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.SerialReqEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.view.DividerItemDecoration
import com.dornemex.jdy.star.viewmodel.productDetail.ProductDetailViewModel
import com.dornemex.jdy.star.serialviewmodel.SerialViewModel
import kotlinx.android.synthetic.main.activity_choose_serial.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

@Route(path = "/base/info/serial")
class ChooseSerialActivity : BaseActivity(), View.OnClickListener {

    @Autowired(name = "KEY_PRODUCT_ID")
    @JvmField
    var productId: String? = null

    @Autowired(name = "LOCATION")
    @JvmField
    var location: LocationEntity? = null

    @Autowired(name = "KEY_SERIAL_SKU_ID")
    @JvmField
    var serialSkuId: String? = null

    @Autowired(name = "STORAGE_POSITION")
    @JvmField
    var storagePosition: StoragePositionEntity? = null

    @Autowired(name = "KEY_SERIAL_LIST")
    @JvmField
    var serialList: ArrayList<SerialEntity>? = null

    @Autowired(name = "KEY_BATCH")
    @JvmField
    var batch: BatchEntity? = null

    private lateinit var model: SerialViewModel

    private lateinit var productModel: ProductDetailViewModel

    /**
     * This is set from productLiveData and supplies the material id for the request. It also
     * receives the storage position the user picks.
     */
    private var product: Product? = null

    /**
     * prepareSerialReq builds this only once, and afterwards only spid changes. fetchStock and the
     * storage result both dereference it, so they need the product detail to have arrived already.
     */
    private var serialReq: SerialReqEntity? = null

    private lateinit var adapter: SerialCheckAdapter

    /**
     * tv_edit flips this flag. It decides whether the count shows checked rows or all rows, and
     * whether tv_confirm deletes or returns.
     */
    private var editMode = false

    /**
     * Each view-model emission replaces this stock serial list. tv_enter copies its missing
     * entries into the adapter, and its size is compared in the result.
     */
    private var invSerialList: ArrayList<SerialEntity> = ArrayList()

    private var selectedNum = BigDecimal.ZERO

    /**
     * The row whose remark screen is open, so the CODE_FOR_REMARK result can be written back to
     * that row.
     */
    private var selectedPosition = 0

    private var selectAll = false

    override fun getLayoutId(): Int = R.layout.activity_choose_serial

    override fun initData() {
        et_search.hint = "请输入盘点商品序列号"
        et_search.imeOptions = EditorInfo.IME_ACTION_DONE
        setTitleText("录入序列号")

        // The storage-position row shows only when the location allows it, and it shows a
        // preselected position's name if one was passed in.
        if (!location?.isallowfreight!!) {
            cs_storage_position.visibility = View.GONE
        } else {
            if (null != storagePosition) {
                cs_storage_position.setContent(storagePosition!!.name)
            }
        }

        // A list passed in by the caller becomes the adapter's items, so earlier entries reappear.
        if (null != serialList) {
            adapter.items = serialList!!
            refreshListView()
        }
    }

    override fun initObservers() {
        super.initObservers()
        cs_storage_position.setOnClickListener {
            ARouter.getInstance()
                .build("/base/info/storage")
                .withSerializable("LOCATION", location)
                .navigation(this, ActivityRequest.CODE_STORAGE)
        }

        // Done adds the trimmed text as a serial when it is not empty. The listener returns false
        // in every case.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val code = et_search.text.toString().trim()
                if (!TextUtils.isEmpty(code)) addSerialByCode(code)
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.line_gray))
        rv_list.adapter = adapter

        setClickListeners(
            this, tv_edit, tv_enter,
            tv_confirm, iv_scan, iv_check, iv_add_product
        )
    }

    override fun initView() {
        setupAdapter()
        bindViewModels()
        // Every productLiveData emission that follows this load rebuilds the count and refetches
        // the stock serials.
        productModel.getProductDetail(productId!!)
    }

    fun setProduct(product: Product?) {
        this.product = product
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled. A picked storage position updates the label, the
        // product and the request's spid, then fetches the stock again for that position.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                ActivityRequest.CODE_STORAGE -> {
                    val position = data?.extras?.getSerializable("STORAGE_POSITION")
                    if (position != null) {
                        storagePosition = position as StoragePositionEntity
                        cs_storage_position.setContent(storagePosition!!.name)
                        product?.storagePosition = storagePosition
                        serialReq!!.spid = storagePosition!!.id
                        fetchStock()
                    }
                }
                ActivityRequest.CODE_SCAN_BARCODE -> {
                    val barcode = data?.extras?.getString("KEY_BARCODE")

                    if (!TextUtils.isEmpty(barcode)) {
                        addSerialByCode(barcode!!)
                    }
                }
                ActivityRequest.CODE_FOR_REMARK -> {
                    val remark = data?.extras?.getString("KEY_REMARK")
                    // A null or empty remark is stored as "" on the row selected when the remark
                    // screen opened.
                    adapter.items[selectedPosition].remark = if (TextUtils.isEmpty(remark)) "" else remark!!
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_edit -> {
                editMode = !editMode
                tv_edit.text = if (editMode) "完成" else "编辑"
                tv_confirm.text = if (editMode) "删除" else "确定"
                adapter.setCheckMode(editMode)
                updateCountText()
            }
            R.id.iv_check -> {
                selectAll = !selectAll
                // This applies the toggled state to every row. For example, with three rows the
                // first tap checks all three and the count shows 已选3.
                for (item in adapter.items) item.isCheck = selectAll
                adapter.notifyDataSetChanged()
                updateCountText()
            }
            R.id.tv_confirm -> {
                if (editMode) {
                    deleteCheckedSerials()
                } else {
                    returnSerialResult()
                }
            }
            R.id.iv_scan -> {
                ARouter.getInstance()
                    .build("/main/scan")
                    .navigation(this, ActivityRequest.CODE_SCAN_BARCODE)
            }
            R.id.tv_enter -> { //盘点未盘点商品
                // This adds each stock serial whose serialnum is not already in the list. For
                // example, entered [A] with stock [A, B] becomes [A, B], and A is not duplicated.
                if (!invSerialList.isEmpty()) {
                    for (item in invSerialList) {
                        var flag = false
                        for (entity in adapter.items) {
                            if (entity.serialnum == item.serialnum) {
                                flag = true
                            }
                        }
                        if (!flag) {
                            adapter.items.add(item)
                        }
                    }
                    refreshListView()
                }
            }

            R.id.iv_add_product -> {
                val searchText = et_search.text.toString().trim()
                if (TextUtils.isEmpty(searchText)) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(this@ChooseSerialActivity, "请输入序列号", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    addSerialByCode(et_search.text.toString())
                }
            }
        }
    }

    private fun refreshListView() {
        // When the list is empty, it hides the list and shows the empty image. Both branches
        // refresh the count.
        if (adapter.items == null || adapter.items.isEmpty()) {
            rv_list.visibility = View.GONE
            iv_serial_empty.visibility = View.VISIBLE
            updateCountText()
        } else {
            adapter.notifyDataSetChanged()
            rv_list.visibility = View.VISIBLE
            iv_serial_empty.visibility = View.GONE
            updateCountText()
        }
    }

    private fun bindViewModels() {
        model = ViewModelProviders.of(this).get(SerialViewModel::class.java)
        productModel = ViewModelProviders.of(this).get(ProductDetailViewModel::class.java)
        // Each emission replaces invSerialList and shows its size as the book count.
        model.serialListLiveData.observe(this, Observer {
            invSerialList = it as ArrayList<SerialEntity>
            tv_storage_count.text = "账存数：" + it.size
        })
        // Every product emission refreshes and fetches. Because prepareSerialReq only builds the
        // request when none exists, later emissions reuse the first request.
        productModel.productLiveData.observe(this, Observer {
            setProduct(it)
            refreshListView()
            prepareSerialReq()
            fetchStock()
        })
    }

    /**
     * 接口请求所需参数
     * */
    private fun prepareSerialReq() {
        if (serialReq == null) {
            serialReq = SerialReqEntity()
            serialReq?.materailid = product?.id!!
            serialReq?.stockid = location?.id!!
            // Optional inputs that are absent are sent as empty strings rather than null.
            serialReq?.spid = if (storagePosition == null) "" else storagePosition!!.id
            serialReq?.auxpropid = if (TextUtils.isEmpty(serialSkuId)) "" else serialSkuId!!
            serialReq?.batchno = if (batch == null) "" else batch!!.batchno
            serialReq?.kfperiod = if (batch == null) "" else batch!!.kfperiod
            serialReq?.kftype = if (batch == null) "" else batch!!.kftype
        }
    }

    private fun fetchStock() {
        model.searchSerialList(serialReq!!)
    }

    private fun setupAdapter() {
        adapter = SerialCheckAdapter(this)
        // The click records the row position before it navigates, so the remark that comes back
        // lands on that row.
        adapter.onHolderCreated(object : SerialCheckAdapter.RemarkClickListener {
            override fun onRemarkClick(position: Int, remark: String?, isRead: Boolean) {
                selectedPosition = position

                ARouter.getInstance()
                    .build("/base/info/remark")
                    .withString("KEY_REMARK", remark)
                    .withBoolean("KEY_CAN_EDIT", isRead)
                    .navigation(this@ChooseSerialActivity, ActivityRequest.CODE_FOR_REMARK)
            }
        })
    }

    private fun deleteCheckedSerials() {
        // Removing through the iterator lets rows be deleted during the traversal without a
        // ConcurrentModificationException.
        val iter = adapter.items.iterator()
        while (iter.hasNext()) {
            val entity = iter.next()
            if (entity.isCheck) {
                iter.remove()
            }
        }
        adapter.notifyDataSetChanged()
        refreshListView()
    }

    /**
     * In edit mode this counts the checked rows, and otherwise it counts all rows. For example,
     * with five rows and two checked, edit mode shows 已选2 and normal mode shows 共5.
     */
    private fun updateCountText() {
        selectedNum = BigDecimal.ZERO
        if (editMode) {
            for (item in adapter.items) {
                if (item.isCheck) {
                    selectedNum = selectedNum.add(BigDecimal.ONE)
                }
            }
        } else {
            selectedNum = BigDecimal(adapter.items.size)
        }
        if (editMode) {
            iv_check.also {
                it.visibility = View.VISIBLE
                it.setImageResource(if (selectAll) R.mipmap.check_checked else R.mipmap.check_uncheck)
            }
            tv_total.text = "已选" + selectedNum

        } else {
            tv_total.text = "共" + selectedNum
            iv_check.visibility = View.GONE
        }
    }

    /**
     * 增加序列号
     * */
    private fun addSerialByCode(code: String) {
        //已存在相同的条码，不允许再输入或扫描相同序列号
        for (item in adapter.items) {
            if (item.serialnum == code) {
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@ChooseSerialActivity, "条码已存在，请重新输入或者扫描序列号条码", Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
        val entity = SerialEntity()
        entity.serialnum = code
        adapter.addFirst(entity)
        refreshListView()
    }

    /**
     * Returns the entered list, the last count computed by updateCountText, and the stock list.
     * CHECK_PROFIT is true when more serials were entered than are in stock, so 4 entered against
     * 3 in stock gives true.
     */
    private fun returnSerialResult() {
        val result = Intent()

        result.putExtra("KEY_SERIAL_LIST", adapter.items as ArrayList<SerialEntity>)
        result.putExtra("KEY_SERIAL_NUM", selectedNum.toString())
        result.putExtra("KEY_INV_SERIAL_LIST", invSerialList)
        result.putExtra("CHECK_PROFIT", adapter.items.size > invSerialList.size)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}

/*
 * Lets the user pick batches of one product during a stock count, enter a counted quantity for
 * each batch, and return the list, the counted total and a profit flag to the caller. Launch
 * extras fill the fields. initData then asks for the product. The product observer builds the
 * adapter and requests batches, and the batch observer fills the adapter and recomputes totals.
 * The position field links a tapped row to the keypad dialog or the serial screen, and to the
 * result that later comes back through onActivityResult.
 */
package com.dornemex.jdy.star.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter2.BatchCheckAdapter
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity
import com.dornemex.jdy.star.dialog.QtyKeypadDialog
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.view.DividerItemDecoration as LineDividerDecoration
import com.dornemex.jdy.star.viewmodel.BatchViewModel
import com.dornemex.jdy.star.viewmodel.productDetail.ProductDetailViewModel
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_choose_batch.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 盘点时选择商品批次并录入各批次的盘点数量
 */
@Route(path = "/base/info/batch")
class ChooseBatchActivity : BaseActivity(), View.OnClickListener {

    /**
     * model delivers batch lists through batchLiveData; productModel delivers the product through
     * productLiveData.
     */
    private lateinit var model: BatchViewModel
    private lateinit var productModel: ProductDetailViewModel

    @Autowired(name = "KEY_PRODUCT_ID")
    @JvmField
    var productId: String = ""

    @Autowired(name = "LOCATION")
    @JvmField
    var location: LocationEntity = LocationEntity()

    @Autowired(name = "KEY_BATCH_SKU_ID")
    @JvmField
    var batchSkuId: String = ""

    @Autowired(name = "STORAGE_POSITION")
    @JvmField
    var storagePosition: StoragePositionEntity? = StoragePositionEntity()

    /**
     * When this is non-null as batches arrive, the response is merged into it rather than
     * replacing it; the storage result sets it to null to force a replacement.
     */
    @Autowired(name = "KEY_BATCH_LIST")
    @JvmField
    var batchList: ArrayList<BatchEntity>? = null

    @Autowired(name = "KEY_CHECK_SERIAL")
    @JvmField
    var checkSerial: Boolean = false

    private lateinit var adapter: BatchCheckAdapter
    private lateinit var dialog: QtyKeypadDialog
    private var product: Product = Product()
    /**
     * Index of the last tapped row, read later by the keypad result, openSerialScreen and the
     * serial result, so a row callback must set it before any of those run.
     */
    private var position: Int = 0
    private var totalCheckQty: BigDecimal = BigDecimal.ZERO
    private var totalQty: BigDecimal = BigDecimal.ZERO
    /**
     * True only when the counted total exceeds the book total; recomputed by refreshTotals and
     * returned on confirm.
     */
    private var profit: Boolean = false

    /**
     * Runs from the product observer each time product detail arrives, rebuilding the adapter and
     * keypad dialog from that product. It must run before requestBatches, because the batch
     * observer writes to adapter.
     */
    private fun initBatchAdapter() {
        adapter = BatchCheckAdapter(this).apply {
            setEditable(product.isserial)
            setListener(object : BatchCheckAdapter.OnBatchActionListener {
                override fun onDeleteClick(position: Int) {
                    // Removing the row and recomputing keeps tv_total and profit consistent with
                    // the rows that remain.
                    getItems().removeAt(position)
                    notifyDataSetChanged()
                    refreshTotals()

                }

                override fun onPlusClick(position: Int) {
                    this@ChooseBatchActivity.position = position
                    // Serial-tracked products in a serial count go to the serial screen, whose
                    // result sets the row's count; otherwise totals are recomputed from the
                    // current rows.
                    if (product.isserial && checkSerial) {
                        openSerialScreen()
                    } else {
                        refreshTotals()
                    }
                }

                override fun onMinusClick(position: Int) {
                    this@ChooseBatchActivity.position = position
                    if (product.isserial && checkSerial) {
                        openSerialScreen()
                    } else {
                        refreshTotals()
                    }
                }

                override fun onQtyClick(position: Int, checkQty: String, qty: String) {
                    this@ChooseBatchActivity.position = position
                    // Same split as plus and minus, except that the non-serial path opens the
                    // keypad with the row's current and book quantities.
                    if (product.isserial && checkSerial) {
                        openSerialScreen()
                    } else {
                        showCheckDialog(checkQty, qty)
                    }

                }
            })
        }
        rv_list.adapter = adapter
        // Items handed over by the caller are shown until the batch response arrives.
        if (batchList != null) {
            adapter.items = batchList
        }
        dialog = QtyKeypadDialog(this@ChooseBatchActivity, product.units as ArrayList<ProductUnitEntity>)
        dialog.setResultListener(object : QtyKeypadDialog.ResultListener {
            override fun onResult(number: String) {
                // Writes the keypad result into the row recorded by onQtyClick, then refreshes
                // totals and the list.
                adapter.getItems()[position].checkQty = number
                refreshTotals()
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        model = ViewModelProviders.of(this).get(BatchViewModel::class.java)
        productModel = ViewModelProviders.of(this).get(ProductDetailViewModel::class.java)


        model.batchLiveData.observe(this, object : Observer<List<BatchEntity>> {
            override fun onChanged(t: List<BatchEntity>?) {
                if (t != null) {
                    if (batchList != null) {
                        // Merging keeps rows already held in batchList along with their entered
                        // counts and appends only new batches from the response.
                        batchList = mergeBatchList(t as ArrayList) as ArrayList<BatchEntity>?
                    } else {
                        batchList = t as ArrayList<BatchEntity>
                    }
                    adapter.items = batchList
                    refreshTotals()
                }

            }
        })


        productModel.productLiveData.observe(this, object : Observer<Product> {
            override fun onChanged(t: Product?) {
                if (t != null) {
                    product = t
                    // Adapter creation comes before the request so that the batch observer finds
                    // adapter initialised.
                    initBatchAdapter()
                    requestBatches()
                }
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_choose_batch
    }

    /**
     * An empty batchSkuId, a null location or a null storagePosition is each sent as an empty
     * string.
     */
    private fun requestBatches() {
        model.getBatchList(
            product.id,
            if (TextUtils.isEmpty(batchSkuId)) "" else batchSkuId,
            if (location == null) "" else location.id!!,
            if (storagePosition == null) "" else storagePosition!!.id
        )
    }

    /**
     * Example: checkQty "3" and "2" with qty "4" and "0" give totalCheckQty 5 and totalQty 4, so
     * profit becomes true and the label shows 5. Empty strings count as zero.
     */
    private fun refreshTotals() {
        totalCheckQty = BigDecimal.ZERO
        adapter.getItems().forEach {
            totalCheckQty = DecimalUtils.add2(
                totalCheckQty,
                if (TextUtils.isEmpty(it.checkQty)) BigDecimal.ZERO else it.checkQty.toBigDecimal()
            )
        }
        totalQty = BigDecimal.ZERO
        adapter.getItems().forEach {
            // For products with isasstattr set, auxqty is used as the book quantity instead of
            // qty.
            if (product.isasstattr) {
                totalQty = DecimalUtils.add2(
                    totalQty,
                    if (TextUtils.isEmpty(it.auxqty)) BigDecimal.ZERO else it.auxqty.toBigDecimal()
                )
            } else {
                totalQty = DecimalUtils.add2(
                    totalQty,
                    if (TextUtils.isEmpty(it.qty)) BigDecimal.ZERO else it.qty.toBigDecimal()
                )
            }
        }

        profit = DecimalUtils.compareNullSafe(totalCheckQty, totalQty) > 0

        tv_total.text = "共${totalCheckQty}件"
    }

    /**
     * Copies each row's book quantity into checkQty (auxqty when isasstattr is set, qty
     * otherwise), then redraws the list and recomputes totals.
     */
    private fun resetCheckQty() {
        if (adapter.getItems() != null) {
            adapter.getItems().forEach {
                if (product.isasstattr) {
                    it.checkQty = it.auxqty
                } else {
                    it.checkQty = it.qty
                }
            }
        }
        adapter.notifyDataSetChanged()
        refreshTotals()
    }

    /**
     * Loading the product here starts the chain of initBatchAdapter, then requestBatches, then the
     * batch observer.
     */
    override fun initData() {
        setTitleText("选择盘点")
        productModel.getProductDetail(productId)
        // The storage position row is shown only when the location allows it, and gets a label
        // only if a position is already set.
        if (location.isallowfreight) {
            if (storagePosition != null) {
                cs_storage_position.setContent(storagePosition!!.name)
            }
        } else {
            cs_storage_position.visibility = View.GONE
        }
    }

    /**
     * Only RESULT_OK results are handled; each request code updates state and then recomputes
     * totals.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ActivityRequest.ResultCodes.STORAGE_REQUEST_CODE) {
                val storage = data?.extras?.getSerializable("STORAGE_POSITION")
                if (storage != null) {
                    storagePosition = storage as StoragePositionEntity
                    cs_storage_position.setContent(storagePosition!!.name)
                    product.storagePosition = storagePosition
                    // Clearing batchList makes the next batch response replace the list instead of
                    // merging into it.
                    batchList = null
                    requestBatches()
                }
            } else if (requestCode == ActivityRequest.ResultCodes.NEW_BATCH_REQUEST_CODE) {
                val newBatch = data?.extras?.getSerializable("KEY_NEW_BATCH")
                if (newBatch != null) {
                    val batch = newBatch as BatchEntity
                    adapter.addFirst(batch)
                    // batchList now refers to the adapter's item list, so later merges and serial
                    // results work on the rows on screen, including the new one.
                    batchList = adapter.getItems() as ArrayList<BatchEntity>
                    refreshTotals()

                }
            } else if (requestCode == ActivityRequest.ResultCodes.SERIAL_REQUEST_CODE) {
                val newSerial = data?.extras?.getSerializable("KEY_SERIAL_LIST")
                val newInvSerial = data?.extras?.getSerializable("KEY_INV_SERIAL_LIST")
                var checkNum = data?.extras?.getString("KEY_SERIAL_NUM")
                if (newSerial != null) {
                    // Stores the returned serial lists and count on the row recorded when the
                    // serial screen was opened, then redraws only that row.
                    batchList!![position].checkSerialList = newSerial as ArrayList<SerialEntity>
                    batchList!![position].invSerialList = newInvSerial as ArrayList<SerialEntity>
                    batchList!![position].checkQty = checkNum!!
                    adapter.notifyItemChanged(position)
                    refreshTotals()

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun initObservers() {
        super.initObservers()

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.addItemDecoration(
            LineDividerDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                R.drawable.item_divider
            )
        )
        // Registers this activity as the click handler for the storage row, the enter button, the
        // add icon and the confirm button.
        setClickListeners(this, cs_storage_position, tv_enter, iv_add, tv_confirm)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cs_storage_position -> {
                ARouter.getInstance()
                    .build("/base/info/storage")
                    .withSerializable("LOCATION", location)
                    .navigation(
                        this,
                        ActivityRequest.ResultCodes.STORAGE_REQUEST_CODE
                    )
            }
            // Returns the current rows, the counted total as a string and the profit flag as of
            // the last refreshTotals, then closes.
            R.id.tv_confirm -> {
                Intent().apply {
                    putExtra("CHECK_BATCH_LIST", adapter.getItems() as ArrayList)
                    putExtra("CHECK_TOTAL_NUMBER", totalCheckQty.toString())
                    putExtra("CHECK_PROFIT", profit)
                    setResult(Activity.RESULT_OK, this)
                }
                finish()
            }
            // Passes the product's batch, period and serial flags to the new-batch screen; the
            // created batch comes back under NEW_BATCH_REQUEST_CODE.
            R.id.iv_add -> {
                ARouter.getInstance()
                    .build("/base/increase/batch")
                    .withBoolean("KEY_BATCH", product.isbatch)
                    .withBoolean("KEY_PERIOD", product.iskfperiod)
                    .withBoolean("KEY_CHECK_SERIAL", checkSerial && product.isserial)
                    .withString("KEY_PERIOD_DATE", product.kfperiod)
                    .withString("KEY_PERIOD_TYPE", product.kfperiodtype)
                    .navigation(
                        this,
                        ActivityRequest.ResultCodes.NEW_BATCH_REQUEST_CODE
                    )
            }
            R.id.tv_enter -> {
                // Under a serial count the fill-in action is refused with a toast; otherwise every
                // row's count is reset to its book quantity.
                if (checkSerial) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(this@ChooseBatchActivity, "序列号盘点不支持带入功能", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    resetCheckQty()
                }
            }
        }
    }

    /**
     * Appends each entry of newList that does not match (BatchEntity.equals) one already in batchList. Example:
     * existing [A, B] and new [B, C] give [A, B, C], with A and B keeping their entered counts.
     * batchList itself is modified and returned.
     */
    private fun mergeBatchList(newList: ArrayList<BatchEntity>): List<BatchEntity>? {
        newList.forEach { entity ->
            var canAdd = false
            // batchList must be non-null here; initView calls this only after checking that.
            batchList!!.forEach {
                if (it.equals(entity)) {
                    canAdd = true
                    // This return ends only the current inner iteration; the scan goes on, but
                    // canAdd stays true, so the entity is not appended.
                    return@forEach
                }
            }
            if (!canAdd) batchList!!.add(entity)
        }
        return batchList
    }

    /**
     * Loads the row's counted and book quantities into the keypad; the entered value comes back
     * through the dialog's result listener.
     */
    private fun showCheckDialog(checkQty: String, qty: String) {
        dialog.setQuantities(
            checkQty,
            qty
        )
        dialog.show()
    }

    //序列号弹框/跳转
    private fun openSerialScreen() {
        // Sends the product, location, storage position, the tapped batch and its current serial
        // list; the result returns under SERIAL_REQUEST_CODE and is applied to the same position.
        ARouter.getInstance()
            .build("/base/info/serial")
            .withString("KEY_PRODUCT_ID", product.id)
            .withString("KEY_SERIAL_SKU_ID", batchSkuId)
            .withSerializable("LOCATION", location)
            .withSerializable("STORAGE_POSITION", storagePosition)
            .withSerializable("KEY_BATCH", batchList!![position])
            .withSerializable("KEY_SERIAL_LIST", batchList!![position].checkSerialList)
            .navigation(
                this,
                ActivityRequest.ResultCodes.SERIAL_REQUEST_CODE
            )
    }


}

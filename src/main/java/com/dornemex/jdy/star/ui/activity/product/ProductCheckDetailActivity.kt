/*
 * Shows a read-only view of one product's stock-check result by reusing the inherited product
 * editing screen with its edit rows hidden. refreshView fills the header and, for batch- or
 * serial-tracked products, builds a list with four filter tabs for all, profit, loss and balance.
 * The tab counts come from comparing counted quantities against book quantities. refreshAttrKey
 * swaps in the batches or serials for the chosen attribute, rebuilds currentEntity and recounts,
 * while tab clicks in onClick only change filterMode and refilter. The adapter fields are created
 * in refreshView, so the count and filter methods must not run before it.
 */
package com.dornemex.jdy.star.ui.activity.product

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter2.BatchAdapter
import com.dornemex.jdy.star.adapter2.BatchItemAdapter
import com.dornemex.jdy.star.adapter2.SerialPositionAdapter
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ImageLoader
import com.dornemex.jdy.star.view.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_product_check_add.*

@Route(path = "/product/check/detail")
class ProductCheckDetailActivity : ProductEditActivity() {

    // Runs at construction, before any lifecycle callback, so the inherited code sees view-only
    // mode with changes disabled.
    init {
        sourceMode = SOURCE_VIEW
        allowChange = false
    }

    // Tab ids compared against filterMode. filterMode starts at filterAll, so the first list shows
    // every item.
    private val filterAll = 0
    private val filterProfit = 1
    private val filterLoss = 2
    private val filterBalance = 3
    private var filterMode = filterAll

    // refreshView creates only the adapter that matches the product's mode. Touching one that was
    // not created throws UninitializedPropertyAccessException.
    private lateinit var periodAdapter: BatchAdapter
    private lateinit var batchAdapter: BatchItemAdapter
    private lateinit var serialAdapter: SerialPositionAdapter

    // Checked serials that are missing from the current serial list
    private fun getLossSerials(): ArrayList<SerialEntity> {
        // Matches by serialnum with a nested scan, and an absent or empty checked list gives an
        // empty result. For example, serials {A,B} with checked {B,C} give [C].
        if (checkedSerials == null || checkedSerials!!.isEmpty()) return ArrayList()
        val pds = ArrayList<SerialEntity>()
        for (serial in checkedSerials!!) {
            var isExisted = false
            for (existSerial in serials!!) {
                if (serial.serialnum == existSerial.serialnum) {
                    isExisted = true
                    break
                }
            }
            if (!isExisted) pds.add(serial)
        }
        return pds
    }

    // Resets both quantity labels to their bare captions and blanks the difference; used when no
    // attribute is chosen.
    private fun clearQuantityLabels() {
        tv_detail_inv_qty.text = "账存数："
        tv_detail_qty.text = "盘点数："
        tv_detail_profit.text = ""
    }

    // Keeps batches by the sign of compareStrings(checkQty, qty): above zero for profit, below
    // zero for loss, zero for balance. For example, checkQty "5" against qty "3" lands under
    // profit. Any other filterMode adds nothing.
    private fun getFilteredBatches(): ArrayList<BatchEntity> {
        val list = ArrayList<BatchEntity>()
        for (batch in batches!!) {
            when {
                filterMode == filterAll -> list.add(batch)
                filterMode == filterProfit -> if (DecimalUtils.compareStrings(
                        batch.checkQty,
                        batch.qty
                    ) > 0
                ) list.add(batch)
                filterMode == filterLoss -> if (DecimalUtils.compareStrings(
                        batch.checkQty,
                        batch.qty
                    ) < 0
                ) list.add(batch)
                filterMode == filterBalance -> if (DecimalUtils.compareStrings(
                        batch.checkQty,
                        batch.qty
                    ) == 0
                ) list.add(batch)

            }

        }

        return list
    }

    // Marks the active tab and shows only its underline view, then pushes the filtered list into
    // the adapter built for the current mode, with period products using periodAdapter. Called
    // after every count update and tab click.
    private fun refreshFilterTabs() {
        tv_total.isSelected = filterMode == filterAll
        tv_check_profit.isSelected = filterMode == filterProfit
        tv_loss.isSelected = filterMode == filterLoss
        tv_balance.isSelected = filterMode == filterBalance
        view_total.visibility = if (filterMode == filterAll) View.VISIBLE else View.GONE
        view_profit.visibility = if (filterMode == filterProfit) View.VISIBLE else View.GONE
        view_loss.visibility = if (filterMode == filterLoss) View.VISIBLE else View.GONE
        view_balance.visibility = if (filterMode == filterBalance) View.VISIBLE else View.GONE
        if (batchMode) {
            val list = getFilteredBatches()
            if (product.iskfperiod) {
                periodAdapter.setItems(list)
            } else {
                batchAdapter.setItems(list)
            }
        } else if (serialMode) {
            val serials = getFilteredSerials()
            serialAdapter.setItems(serials)
        }

    }

    // Needs a non-null currentEntity. The difference is baseqty minus inv_baseqty: baseqty "12"
    // against inv_baseqty "10" shows "+2" in one color, while "8" against "10" shows the
    // subtraction result without a prefix in the other color.
    private fun updateQuantityLabels() {
        tv_detail_inv_qty.text = "账存数：" + currentEntity!!.inv_baseqty
        tv_detail_qty.text = "盘点数：" + currentEntity!!.baseqty
        // A null qty means nothing was counted, so the difference row is hidden and the counted
        // label set above is cleared again.
        if (currentEntity!!.qty == null) {
            ll_profit_state.visibility = View.GONE
            tv_detail_qty.text = "盘点数："
        } else {
            ll_profit_state.visibility = View.VISIBLE
        }
        if (DecimalUtils.compareStrings(currentEntity!!.baseqty, currentEntity!!.inv_baseqty) > 0) {
            tv_detail_profit.text =
                "+" + DecimalUtils.subtractStrings(currentEntity!!.baseqty, currentEntity!!.inv_baseqty)
            tv_detail_profit.setTextColor(resources.getColor(2131034214))
        } else {
            tv_detail_profit.text =
                DecimalUtils.subtractStrings(currentEntity!!.baseqty, currentEntity!!.inv_baseqty).toString()
            tv_detail_profit.setTextColor(resources.getColor(2131034221))
        }
    }

    // The loss tab draws from the checked list instead of the current serials, so it can hold
    // serials that appear in no other tab.
    private fun getFilteredSerials(): ArrayList<SerialEntity> {
        if (filterMode == filterLoss) {
            return getLossSerials()
        }
        val list = ArrayList<SerialEntity>()
        if (serials == null) return list
        for (serial in serials!!) {
            val shouldInclude = when (filterMode) {
                filterAll -> true
                // Profit is a stock serial with no checked match, and balance is one that has a
                // match.
                filterProfit -> !isInCheckedSerials(serial)
                filterBalance -> isInCheckedSerials(serial)
                else -> false
            }
            if (shouldInclude) {
                list.add(serial)
            }
        }
        return list
    }

    // Fills the header only once currentEntity exists. The image loads only when product.url is
    // non-empty, and the attribute and position rows are hidden when their text is empty.
    private fun bindProductInfo() {
        if (currentEntity != null) {
            tv_detail_name.text = product.name
            tv_detail_number.text = "商品编码：" + product.number
            if (TextUtils.isEmpty(selectedAttr)) {
                tv_detail_attr.visibility = View.GONE
            } else {
                tv_detail_attr.visibility = View.VISIBLE
                tv_detail_attr.text = "辅助属性：${attrText}"
            }
            if (!TextUtils.isEmpty(product.url)) {
                ImageLoader.loadRoundedImage(
                    this, product.url!!, iv_product, 2131493032,
                    resources.getDimensionPixelSize(2131099761)
                )
            }
            if (TextUtils.isEmpty(currentEntity!!.spid_name)) {
                tv_detail_sp.visibility = View.GONE
            } else {
                tv_detail_sp.text = "仓位：" + currentEntity!!.spid_name
            }
            updateQuantityLabels()

        }

    }


    // Hides the two margin views after the superclass has set up its data.
    override fun initData() {
        super.initData()
        view_margin3.visibility = View.GONE
        view_margin4.visibility = View.GONE
    }

    // Stores the new totals on currentEntity, when there is one, and redraws the labels from it.
    override fun updateTotal(baseQty: String, invBaseQty: String) {
        currentEntity?.baseqty = baseQty
        currentEntity?.inv_baseqty = invBaseQty
        updateQuantityLabels()

    }

    // For a non-empty attribute, loads that attribute's batches from batchMap or its serials from
    // checkSerialMap. It falls back to an empty list so the count methods' !! never sees null.
    // currentEntity is rebuilt before the labels and tab counts refresh.
    override fun refreshAttrKey(attr: String?) {
        if (!TextUtils.isEmpty(attr)) {
            if (batchMode) {
                rv_item_list.visibility = View.VISIBLE
                setBatchList(batchMap.get(attr))
                if (batches == null) {
                    setBatchList(ArrayList<BatchEntity>())
                }
                currentEntity = buildBaseEntity()
                updateQuantityLabels()
                updateBatchCounts()
            } else if (serialMode) {
                rv_item_list.visibility = View.VISIBLE
                setSerials(checkSerialMap().get(attr))
                if (serials == null) {
                    setSerials(ArrayList<SerialEntity>())
                }
                // The full list shown here is replaced by the filtered one when updateSerialCounts
                // calls refreshFilterTabs.
                serialAdapter.setItems(serials)
                currentEntity = buildSerialEntity()
                updateQuantityLabels()
                updateSerialCounts()
            }
        } else {
            // An empty attribute leaves nothing to list, so the labels clear and the list is
            // hidden.
            clearQuantityLabels()
            if (batchMode || serialMode) {
                rv_item_list.visibility = View.GONE
            }
        }

    }


    // Hides every edit row and fills the header, then sets up the item list for the product's
    // tracking mode.
    override fun refreshView() {
        ll_product.visibility = View.GONE
        ll_product_info.visibility = View.GONE
        view_product_info.visibility = View.VISIBLE
        ll_remark.visibility = View.GONE
        ll_bottom.visibility = View.GONE
        // Read-only: the counts show in the header, so the count entry row is hidden too.
        ll_check_number.visibility = View.GONE
        bindProductInfo()
        // When the product has attributes but none is chosen yet, the attribute picker is shown in
        // place of quantities.
        if (attrMode && TextUtils.isEmpty(selectedAttr)) {
            clearQuantityLabels()
            rv_attr_list.visibility = View.VISIBLE
            view_margin_attr.visibility = View.VISIBLE
            cs_unit.hideDividers()
        } else {
            rv_attr_list.visibility = View.GONE
        }
        if (batchMode) {
            view_check_bill_state.visibility = View.VISIBLE
            rv_item_list.visibility = View.VISIBLE
            rv_item_list.layoutManager = LinearLayoutManager(this)
            rv_item_list.addItemDecoration(
                DividerItemDecoration(
                    this,
                    LinearLayoutManager.VERTICAL,
                    2131165367
                )
            )
            // Period products get BatchAdapter and others get BatchItemAdapter. The flag passed is
            // true only for serial products where isSerialTracked holds. Each adapter's listener
            // opens the serial detail route for the tapped batch.
            if (product.iskfperiod) {
                periodAdapter = BatchAdapter(
                    this,
                    when {
                        product.isserial && isSerialTracked() -> true
                        else -> false
                    }
                )
                rv_item_list.adapter = periodAdapter
                periodAdapter.setListener(PeriodItemClickListener())
            } else {
                batchAdapter = BatchItemAdapter(
                    this, when {
                        product.isserial && isSerialTracked() -> true
                        else -> false
                    }
                )
                rv_item_list.adapter = batchAdapter
                batchAdapter.setListener(BatchItemClickListener())
            }
            // Without attributes the batches are already known, so they are counted and listed
            // here. With attributes this waits for refreshAttrKey.
            if (!attrMode) {
                updateBatchCounts()
                if (product.iskfperiod) {
                    periodAdapter.setItems(batches)
                } else {
                    batchAdapter.setItems(batches)
                }
            }
        } else if (serialMode) {
            view_check_bill_state.visibility = View.VISIBLE
            rv_item_list.visibility = View.VISIBLE
            rv_item_list.layoutManager = LinearLayoutManager(this)
            rv_item_list.addItemDecoration(
                DividerItemDecoration(
                    this,
                    LinearLayoutManager.VERTICAL,
                    2131165367
                )
            )
            // Serial items reach this adapter through refreshFilterTabs, which updateSerialCounts
            // calls.
            serialAdapter = SerialPositionAdapter()
            rv_item_list.adapter = serialAdapter
            if (!attrMode) {
                updateSerialCounts()
            }
        }

        // Restores the list and counts for an attribute that is already selected.
        if (!TextUtils.isEmpty(selectedAttr)) {
            refreshAttrKey(selectedAttr)
        }
    }

    // Tab clicks only change filterMode and refilter; the counts stay as last computed.
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_total -> {
                filterMode = filterAll
                refreshFilterTabs()
            }
            R.id.ll_profit -> {
                filterMode = filterProfit
                refreshFilterTabs()
            }
            R.id.ll_loss -> {
                filterMode = filterLoss
                refreshFilterTabs()
            }
            R.id.ll_balance -> {
                filterMode = filterBalance
                refreshFilterTabs()
            }
            R.id.ll_title_cancel -> finish()
        }
    }

    // Resizes the window to a fixed height taken from a dimension resource, at full width,
    // anchored to the bottom with its own animation.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val dw = window
        val wl = dw.attributes
        wl.height =
            resources.getDimensionPixelSize(2131099823)
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.windowAnimations = 2131689857
        wl.gravity = Gravity.BOTTOM
        dw.attributes = wl
    }

    override fun initObservers() {
        super.initObservers()
        // serialMode is set here from isSerialSelected; refreshView and refreshAttrKey branch on
        // it.
        serialMode = isSerialSelected()
        setClickListener(this, ll_total, ll_profit, ll_loss, ll_balance, ll_title_cancel)
    }

    // Buckets each batch by compareStrings(checkQty, qty) matching exactly 1, -1 or 0, and a
    // result of any other value counts toward the total only. The tab captions are rewritten with
    // the counts before the list is refiltered.
    private fun updateBatchCounts() {
        var totalCount = 0
        var profitCount = 0
        var lossCount = 0
        var balanceCount = 0
        totalCount = batches!!.size
        for (entity in batches!!) {
            when (DecimalUtils.compareStrings(entity.checkQty, entity.qty)) {
                1 -> profitCount++
                -1 -> lossCount++
                0 -> balanceCount++
            }
        }
        tv_total.text = "全部（$totalCount）"
        tv_check_profit.text = "盘盈（$profitCount）"
        tv_loss.text = "盘亏（$lossCount）"
        tv_balance.text = "盘平（$balanceCount）"

        refreshFilterTabs()

    }

    // Serials not found among the checked ones count as profit, the others as balance
    private fun updateSerialCounts() {
        // Profit plus balance always equals the total, while loss comes from the checked list. For
        // example, serials {A,B,C} with checked {B,D} give total 3, balance 1, profit 2 and loss
        // 1.
        var totalCount = 0
        var profitCount = 0
        var lossCount = 0
        var balanceCount = 0
        totalCount = serials!!.size
        for (entity in serials!!) {
            if (isInCheckedSerials(entity)) {
                balanceCount++
            } else profitCount++


        }
        // The loss tab lists the stock serials that were not counted.
        lossCount = getLossSerials().size
        tv_total.text = "全部（$totalCount）"
        tv_check_profit.text = "盘盈（$profitCount）"
        tv_loss.text = "盘亏（$lossCount）"
        tv_balance.text = "盘平（$balanceCount）"
        refreshFilterTabs()

    }


    // Linear scan by serialnum that returns false when there are no checked serials, so every
    // stock serial then counts as profit.
    private fun isInCheckedSerials(serial: SerialEntity): Boolean {
        if (checkedSerials == null || checkedSerials!!.isEmpty()) return false
        for (existingSerial in checkedSerials!!) {
            if (existingSerial.serialnum == serial.serialnum) {
                return true
            }
        }
        return false
    }
}

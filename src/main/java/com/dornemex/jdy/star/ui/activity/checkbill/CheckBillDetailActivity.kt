/*
 * Shows one stock-count bill: a header with the bill's fields, a five-step status bar and a search
 * box, a list of counted entries, and a row of chips that filter entries by count result. The bill
 * id comes in as a route extra, and loadBill asks CheckBillDetailViewModel for the bill; LiveData
 * observers then fill the header, the entry list and the chip counts. Search text and the chosen
 * chip are kept together in one CheckBillEntryFilterParams and re-sent as a whole after each
 * change. The three bottom buttons change role with the bill's status and lead through delete,
 * edit, unaudit, audit and gain/loss handling. Audit is a chain of observers: unchecked count,
 * optional fill-in menu, save, then the audit call. The views and adapters are built in initView
 * and setupViews, and initObservers reads them, so it must run after both.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.checkbill.CheckBillQtyTypeAdapter
import com.dornemex.jdy.star.adapter.checkbill.MaterialEntryAdapter
import com.dornemex.jdy.star.db.SyncProductUtils
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.model.check.CheckBillEntryFilterParams
import com.dornemex.jdy.star.model.check.CheckBillQtyTypeEntity
import com.dornemex.jdy.star.model.common.CommonBatchOperateResultEntity
import com.dornemex.jdy.star.ui.activity.other.ShowBigPicActivity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.view.dialog.AlertDialogs
import com.dornemex.jdy.star.view.popup.filter.QtyFilterPopup
import com.dornemex.jdy.star.viewmodel.CommonBatchOperateViewModel
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillDetailViewModel
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillEditViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import com.dornemex.jdy.star.dialog.LoadingDialog
import java.math.BigDecimal

/**
 * 盘点单详情页
 */
@Route(path = "/check/detail")
class CheckBillDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Bill id, filled by ARouter from the route extra KEY_DATA. Every load, save, audit and delete
     * call uses it with !!, so those paths expect it to be set; initData only loads when it is
     * non-empty.
     */
    @JvmField
    @Autowired(name = "KEY_DATA")
    var billId: String? = null

    /**
     * Popup of quantity fill-in actions, created on first use by showActionMenu and reused after
     * that.
     */
    private var actionDialog: QtyFilterPopup? = null

    /**
     * Blocking progress dialog for product sync; created in observeSyncProgress and shown or
     * dismissed as progress values arrive.
     */
    private lateinit var customProgressDialog: LoadingDialog


    /**
     * Task id of the loaded bill, set by applyBill. The modify-task link does nothing while this
     * is empty.
     */
    private var checkTaskId: String? = null
    /**
     * Last bill handed to applyBill; stays null until the first load returns, and row clicks and
     * status checks test it for that.
     */
    var bill: CheckBill? = null
    /**
     * Header inflated in setupViews and attached to the entry adapter; most lookups on this screen
     * go through it, so nothing may read it before setupViews.
     */
    lateinit var headerView: View
    lateinit var checkBillDetailEntryAdapter: MaterialEntryAdapter
    /**
     * True after a scan result is placed in the search box. The next entry-list update reads it:
     * an empty list then offers to add the barcode to the bill, and the flag is cleared on every
     * list update.
     */
    var barcodeScanned = false
    lateinit var checkBillQtyTypeAdapter: CheckBillQtyTypeAdapter
    /**
     * Shared filter state: search text and chip type. Each change re-sends the whole object, so a
     * search and a chosen chip always apply together.
     */
    lateinit var entryFilterParams: CheckBillEntryFilterParams
    lateinit var detailViewModel: CheckBillDetailViewModel
    lateinit var editViewModel: CheckBillEditViewModel
    lateinit var commonBatchOperateViewModel: CommonBatchOperateViewModel

    /**
     * Kept as a field so initView can mark this chip as selected; it is also position 0 in the
     * chip list.
     */
    private val allQtyType: CheckBillQtyTypeEntity = CheckBillQtyTypeEntity()


    /**
     * When true, submitBatch saves the bill before auditing. A failed save sets it, and a
     * successful save clears it.
     */
    var editMode = false
    /**
     * Wires the search box, the chips and every LiveData this screen reacts to. It reads
     * headerView and the adapters, so initView and setupViews must have run first.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initObservers() {
        super.initObservers()
        // Sets up the sync-progress dialog before any other observer is added.
        observeSyncProgress()
        headerView.findViewById<EditText>(R.id.et_search)
            .addTextChangedListener(object : TextWatcher {
                // Re-filters on every edit, including the programmatic setText calls from the
                // clear button and from scan results.
                override fun afterTextChanged(s: Editable) {
                    entryFilterParams.search = s.toString()
                    detailViewModel.applyFilter(entryFilterParams)
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }


                // Only toggles the clear icon; the filtering itself happens in afterTextChanged.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val searchKey = headerView.findViewById<EditText>(R.id.et_search)
                    if (TextUtils.isEmpty(searchKey.text.toString())) {
                        headerView.findViewById<ImageView>(R.id.iv_clear_search).visibility =
                            View.GONE
                    } else {
                        headerView.findViewById<ImageView>(R.id.iv_clear_search).visibility =
                            View.VISIBLE
                    }
                }


            })
        // The keyboard search action re-applies the same filter and consumes the event; any other
        // action returns false so the default handling still runs.
        headerView.findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, keyCode: Int, _ ->
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                entryFilterParams.search = v.text.toString()
                detailViewModel.applyFilter(entryFilterParams)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        checkBillQtyTypeAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<Any> {
            // A chip filters by its display name, which goes into entryFilterParams.type; initView
            // starts this at the name of the all chip, which matches allQtyType.
            override fun onItemClick(position: Int, item: Any?) {
                val qtyType = item as CheckBillQtyTypeEntity
                entryFilterParams.type = qtyType.name
                detailViewModel.applyFilter(entryFilterParams)
                // Moves the highlight to the tapped chip and redraws every chip.
                checkBillQtyTypeAdapter.setSelected(qtyType)
                checkBillQtyTypeAdapter.notifyDataSetChanged()
            }

        })
        // Each time a bill arrives, fills the header, then sets the entry adapter's display flags
        // from the bill's check rules and redraws the list.
        detailViewModel.checkBill.observe(this) {
            applyBill(it)
            // Batch/shelf-life checking hides entry quantities, and serial checking turns on entry
            // detail.
            checkBillDetailEntryAdapter.setHideQuantity(it.check_task_check_batch_kfperiod)
            checkBillDetailEntryAdapter.setShowDetail(it.check_task_check_serial)
            checkBillDetailEntryAdapter.notifyDataSetChanged()
            // The header and bottom buttons are registered only once a bill has loaded, and again
            // on every reload, so the buttons do nothing before the first load returns.
            setClickListeners(
                this,
                headerView.findViewById<ImageView>(R.id.iv_scan),
                headerView.findViewById<RelativeLayout>(R.id.view_show_more),
                headerView.findViewById<TextView>(R.id.tv_modify_detail),
                headerView.findViewById<ImageView>(R.id.iv_clear_search),
                findViewById<TextView>(R.id.tv_bottom_left),
                findViewById<TextView>(R.id.tv_bottom_center),
                findViewById<TextView>(R.id.tv_bottom_right)
            )
        }

        // Filtered entries pass through handleEntry, and the result comes back as entryList below.
        detailViewModel.filteredEntries.observe(this) {
            detailViewModel.handleEntry(it.toMutableList())
        }
        // Shows the processed entries. If this update follows a scan and finds nothing, the user
        // may add the barcode to the bill.
        detailViewModel.entryList.observe(this) {
            checkBillDetailEntryAdapter.setItems(it)
            // A null list and an empty list count the same here.
            if (barcodeScanned && (checkBillDetailEntryAdapter.items == null || checkBillDetailEntryAdapter.items.size == 0)) {
                AlertDialogs.showCancelConfirmMessage(
                    this@CheckBillDetailActivity,
                    "未查询到该条码，是否添加到盘点单中进行盘点？"
                ) { _, _ ->
                    if ("D" == bill?.checkstatus || "E" == bill?.checkstatus) {
                        val search = headerView.findViewById<EditText>(R.id.et_search)
                        val barcode: String = search.text.toString()
                        if (PermissionManager.getInstance()
                                .hasEditPermission("/BQC==BZBO37", "/TS4L9C2C7G1")
                        ) {
                            ARouter.getInstance()
                                .build("/check/edit").withString(
                                    "KEY_DATA", billId
                                ).withString("KEY_BARCODE", barcode)
                                .navigation()
                            // Closes this screen so the edit screen replaces it.
                            finish()
                        }else{
                            ShowToastCoroutine(this@CheckBillDetailActivity, getString(R.string.hint_no_permission_edit,"盘点单"))
                        }
                    } else {
                        ShowToastCoroutine(this@CheckBillDetailActivity, "该盘点单所处状态不允许编辑！")
                    }
                }
            }
            // Cleared after every list update, whether or not the prompt was shown, so only the
            // first result after a scan can trigger it.
            barcodeScanned = false
        }
        // Footer totals, formatted by DecimalUtils.
        detailViewModel.totalQty.observe(this) {
            findViewById<TextView>(R.id.tv_total_num).text =
                "数量：" + DecimalUtils.formatDecimal(it)
        }
        detailViewModel.entryCount.observe(this) {
            findViewById<TextView>(R.id.tv_total_entry).text = DecimalUtils.formatDecimal(it)
        }
        // The five count observers write into chips by position. The indexes 0 to 4 follow the
        // order buildQtyTypes adds them in (all, gain, loss, flat, unchecked), so that order must
        // not change.
        detailViewModel.allCount.observe(this) {
            var num = checkBillQtyTypeAdapter.items[0] as CheckBillQtyTypeEntity
            num.num = DecimalUtils.parseBigDecimal(it)
            checkBillQtyTypeAdapter.notifyDataSetChanged()
        }
        detailViewModel.gainCount.observe(this) {
            var num = checkBillQtyTypeAdapter.items[1] as CheckBillQtyTypeEntity
            num.num = DecimalUtils.parseBigDecimal(it)
            checkBillQtyTypeAdapter.notifyDataSetChanged()
        }
        detailViewModel.lossCount.observe(this) {
            var num = checkBillQtyTypeAdapter.items[2] as CheckBillQtyTypeEntity
            num.num = DecimalUtils.parseBigDecimal(it)
            checkBillQtyTypeAdapter.notifyDataSetChanged()
        }
        detailViewModel.flatCount.observe(this) {
            var num = checkBillQtyTypeAdapter.items[3] as CheckBillQtyTypeEntity
            num.num = DecimalUtils.parseBigDecimal(it)
            checkBillQtyTypeAdapter.notifyDataSetChanged()
        }
        detailViewModel.unCheckCount.observe(this) {
            var num = checkBillQtyTypeAdapter.items[4] as CheckBillQtyTypeEntity
            num.num = DecimalUtils.parseBigDecimal(it)
            checkBillQtyTypeAdapter.notifyDataSetChanged()
        }
        // Second step of audit, after getUnCheckEntryNum. A positive count of unchecked entries
        // opens the fill-in menu; zero or less goes straight to submitBatch. Example: "3" gives
        // signum 1 and opens the menu.
        detailViewModel.unCheckNum.observe(this) {
            if (DecimalUtils.signumOfString(it) > 0) {
                showActionMenu()
            } else {
                submitBatch()
            }
        }
        // Result of a fill-in action from the menu. On success the bill is saved, and saveResult
        // then carries on to the audit; otherwise a failure toast is shown.
        detailViewModel.hasQty.observe(this) {
            if (it) {
                editViewModel.saveCheckBill(this, billId!!)
            } else {
                ShowToastCoroutine(this, "批量处理失败！")
            }
        }
        // Success clears editMode and moves on to the audit through submitBatch. Failure sets
        // editMode, so the next submitBatch saves again before auditing, and the server errors are
        // shown.
        editViewModel.saveResult.observe(this) {
            if (it.success!!) {
                editMode = false
                submitBatch()
            } else {
                editMode = true
                showErrorDialog(it)
            }
        }
        // Result of gain/loss handling. The message lists each generated gain or loss bill number.
        // With neither number it ends with the "no difference" line instead of the review request.
        // Example: gainNo "A1" and lossNo empty give the completion line, the generated line,
        // "盘盈单：A1" and the review request.
        detailViewModel.batchResult.observe(this) {
            if (it.success!!) {
                var message = "盈亏处理完成！\n"
                if (!TextUtils.isEmpty(it.gainNo) || !TextUtils.isEmpty(it.lossNo)) {
                    message += "已生成：\n"
                }
                if (!TextUtils.isEmpty(it.gainNo)) {
                    message += "盘盈单：" + it.gainNo + "\n"
                }
                if (!TextUtils.isEmpty(it.lossNo)) {
                    message += "盘亏单：" + it.lossNo + "\n"
                }
                if (!TextUtils.isEmpty(it.gainNo) || !TextUtils.isEmpty(it.lossNo)) {
                    message += "请及时查看并审核"
                }
                if (TextUtils.isEmpty(it.gainNo) && TextUtils.isEmpty(it.lossNo)) {
                    message += "无盘点差异，盘点完成"
                }
                AlertDialogs.showAcknowledgeMessage(this, message, null)
                // Announces the change with a broadcast whose action is check.bill.changed, then
                // reloads, so the status bar and buttons reflect the new state.
                sendBroadcast(Intent("check.bill.changed"))
                loadBill()
            }else{
                showErrorDialog(it)
            }
        }
        // One LiveData carries the results of audit, unaudit and delete; it is routed by the
        // operate_type echoed in requestEntity. Any other type is ignored.
        commonBatchOperateViewModel.batchResultLiveData.observe(this) {
            if (it.requestEntity!!.operate_type == CommonBatchOperateViewModel.unauditType) {
                if (it.success!!) {
                    loadBill()
                    sendBroadcast(Intent("check.bill.changed"))
                    ShowToastCoroutine(this,"反审核成功")
                }else{
                    showErrorDialog(it)
                }
            }else if (it.requestEntity!!.operate_type == CommonBatchOperateViewModel.auditType){
                if (it.success!!){
                    loadBill()
                    sendBroadcast(Intent("check.bill.changed"))
                    ShowToastCoroutine(this,"审核成功")
                }else{
                    showErrorDialog(it)
                }
            }else if (it.requestEntity!!.operate_type == CommonBatchOperateViewModel.deleteType){
                // After a delete there is no bill left to reload, so the screen closes after
                // broadcasting instead.
                if (it.success!!) {
                    sendBroadcast(Intent("check.bill.changed"))
                    ShowToastCoroutine(this, "删除成功")
                    finish()
                }else{
                    showErrorDialog(it)
                }
            }
        }
    }

    /**
     * Attaches the entry list and its two click handlers, then inflates the header and puts it
     * inside the entry adapter, with the chip row in the header. It needs the adapters from
     * initView.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        super.setupViews()
        findViewById<RecyclerView>(R.id.rv_pd_detail_entry).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_pd_detail_entry).adapter = checkBillDetailEntryAdapter
        // Picture tap on an entry: opens the large-picture viewer with that entry's pictures from
        // CheckTaskUtils.
        checkBillDetailEntryAdapter.setClickListener(object : MaterialEntryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Looks up by raw position in adapter.items.
                val entryEntity = checkBillDetailEntryAdapter.items[position] as MaterialEntry
                ShowBigPicActivity.start(
                    this@CheckBillDetailActivity,
                    CheckTaskUtils.getEntryPictures(entryEntity)
                )
            }

        })
        // Row tap on an entry: opens the per-product count detail, but only once a bill has loaded
        // and only when CheckTaskUtils says this product needs no count input under the bill's
        // batch and serial rules. Otherwise the tap does nothing.
        checkBillDetailEntryAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any?) {
                val entryData = item as MaterialEntry
                if (bill != null) {
                    // entryData.product is dereferenced with !!, so each entry here is expected to
                    // carry a product.
                    if (!CheckTaskUtils.needsEntityCountInput(
                            entryData.product!!, bill!!.check_task_check_batch_kfperiod,
                            bill!!.check_task_check_serial
                        )
                    ) {
                        // Passes product, aux property (SKU) id and name, bill id and storage
                        // position id, so the detail screen can find this exact entry.
                        ARouter.getInstance()
                            .build("/product/check/detail")
                            .withString("KEY_PRODUCT_ID", entryData.product!!.id)
                            .withString("KEY_INV_SKU_ID", entryData.auxpropid_id)
                            .withString(
                                "KEY_INV_SKU_NAME",
                                entryData.auxpropid_name
                            )
                            .withString("KEY_CHECK_BILL_ID", bill!!.id)
                            .withString(
                                "KEY_STORAGE_POSITION_ID",
                                entryData.spid_id
                            )
                            .navigation()
                    }
                }
            }

        })

        // Inflated with no parent; the adapter shows it as the list's first row, so the header
        // scrolls with the entries.
        headerView = View.inflate(this, R.layout.layout_checkbill_detail_header, null)
        checkBillDetailEntryAdapter.setHeaderView(headerView)
        headerView.findViewById<EditText>(R.id.et_search).hint = "搜索商品编码、名称、条码、规格型号"
        headerView.findViewById<RecyclerView>(R.id.rv_pd_detail_type).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        headerView.findViewById<RecyclerView>(R.id.rv_pd_detail_type).adapter = checkBillQtyTypeAdapter
    }

    /**
     * Creates the view models, the two adapters and the starting filter. Later setup uses these
     * lateinit fields.
     */
    override fun initView() {

        detailViewModel = ViewModelProviders.of(this).get(CheckBillDetailViewModel::class.java)
        editViewModel = ViewModelProviders.of(this).get(CheckBillEditViewModel::class.java)
        commonBatchOperateViewModel = ViewModelProviders.of(this).get(CommonBatchOperateViewModel::class.java)
        checkBillDetailEntryAdapter = MaterialEntryAdapter(this)
        // The chip list is built once here; observers later change its counts in place.
        checkBillQtyTypeAdapter = CheckBillQtyTypeAdapter(buildQtyTypes())
        checkBillQtyTypeAdapter.setSelected(allQtyType)
        entryFilterParams = CheckBillEntryFilterParams()
        entryFilterParams.checkBillId = billId
        // The filter starts on the all chip, matching the highlight set on allQtyType.
        entryFilterParams.type = "全部"
    }

    /**
     * Builds the five chips in a fixed order with counts at zero. Each type value equals its
     * position (0 to 4), and the count observers index by that position. The first chip is the
     * shared allQtyType field, not a new object.
     */
    private fun buildQtyTypes(): MutableList<CheckBillQtyTypeEntity> {
        val qtyTypes = mutableListOf<CheckBillQtyTypeEntity>()
        allQtyType.name = "全部"
        allQtyType.num = BigDecimal.ZERO
        allQtyType.type = 0
        qtyTypes.add(allQtyType)
        val gainType = CheckBillQtyTypeEntity()
        gainType.name = "盘盈"
        gainType.num = BigDecimal.ZERO
        gainType.type = 1
        qtyTypes.add(gainType)
        val lossType = CheckBillQtyTypeEntity()
        lossType.name = "盘亏"
        lossType.num = BigDecimal.ZERO
        lossType.type = 2
        qtyTypes.add(lossType)
        val flatType = CheckBillQtyTypeEntity()
        flatType.name = "盘平"
        flatType.num = BigDecimal.ZERO
        flatType.type = 3
        qtyTypes.add(flatType)
        val unCheckType = CheckBillQtyTypeEntity()
        unCheckType.name = "未盘"
        unCheckType.num = BigDecimal.ZERO
        unCheckType.type = 4
        qtyTypes.add(unCheckType)
        return qtyTypes
    }

    /**
     * Loads only when a bill id came in; otherwise shows a toast and leaves the screen empty.
     */
    override fun initData() {
        setTitleText("盘点单详情")
        if (!TextUtils.isEmpty(billId)) {
            loadBill()
        } else {
            ShowToastCoroutine(this, "单据ID不能为空！")
        }
    }

    /**
     * Collapses the header to its basic fields and shows the expand label with a down arrow.
     * applyBill calls it on every load, so a reload also collapses the header.
     */
    private fun hideExtraFields() {
        headerView.findViewById<TextView>(R.id.tv_7).visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tv_8).visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tv_9).visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tv_10).visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tv_11).visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tv_12).visibility = View.GONE
        headerView.findViewById<TextView>(R.id.tv_pd_range).visibility = View.GONE;
        headerView.findViewById<TextView>(R.id.tv_pd_source).visibility = View.GONE;
        headerView.findViewById<TextView>(R.id.tv_pd_rule).visibility = View.GONE;
        headerView.findViewById<TextView>(R.id.tv_pd_show_product_list).visibility = View.GONE;
        headerView.findViewById<TextView>(R.id.tv_pd_member).visibility = View.GONE;
        headerView.findViewById<TextView>(R.id.tv_pd_remark).visibility = View.GONE;
        headerView.findViewById<TextView>(R.id.tv_more).text = "展开更多"
        headerView.findViewById<TextView>(R.id.tv_more).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.arrow_down_gray1,
            0
        )
    }

    /**
     * Starts the detail load; the result comes back through the checkBill and entry observers.
     */
    private fun loadBill() {
        detailViewModel.loadDetail(this, billId!!)
    }

    /**
     * Fill-in menu shown when unchecked entries remain at audit time. Its three choices are: set
     * entries to the book quantity, set them to zero, or delete entries with no quantity. Each
     * asks the view model to change the bill, and the result comes back through hasQty.
     */
    private fun showActionMenu() {
        if (actionDialog == null) {
            actionDialog = QtyFilterPopup(this)
            actionDialog?.listener = (object : QtyFilterPopup.Listener {
                override fun onInvQtySelected() {
                    detailViewModel.updateEntrySetCheckQty(billId!!)
                }

                override fun onZeroQtySelected() {
                    detailViewModel.updateQty("0", billId!!)
                }

                override fun onClearQtySelected() {
                    detailViewModel.deleteNullQtyEntry(billId!!)
                }

            })
        }
        // Shown on every call, whether the popup was just created or reused.
        actionDialog?.show()
    }

    /**
     * Final step of the audit chain: save first while editMode is set, otherwise audit the bill.
     * After a good save, saveResult clears editMode and calls this again, which then audits.
     */
    private fun submitBatch(){
        if (editMode) {
            editViewModel.saveCheckBill(this, billId!!)
        } else {
            commonBatchOperateViewModel.auditBill(this,billId!!,CommonBatchOperateViewModel.batchType)
        }
    }


    /**
     * Mirror of hideExtraFields: shows the extra header rows and the collapse label with an up
     * arrow.
     */
    private fun showExtraFields() {
        headerView.findViewById<TextView>(R.id.tv_7).visibility = View.VISIBLE
        headerView.findViewById<TextView>(R.id.tv_8).visibility = View.VISIBLE
        headerView.findViewById<TextView>(R.id.tv_9).visibility = View.VISIBLE
        headerView.findViewById<TextView>(R.id.tv_10).visibility = View.VISIBLE
        headerView.findViewById<TextView>(R.id.tv_11).visibility = View.VISIBLE
        headerView.findViewById<TextView>(R.id.tv_12).visibility = View.VISIBLE
        headerView.findViewById<TextView>(R.id.tv_pd_range).visibility = View.VISIBLE;
        headerView.findViewById<TextView>(R.id.tv_pd_source).visibility = View.VISIBLE;
        headerView.findViewById<TextView>(R.id.tv_pd_rule).visibility = View.VISIBLE;
        headerView.findViewById<TextView>(R.id.tv_pd_show_product_list).visibility = View.VISIBLE;
        headerView.findViewById<TextView>(R.id.tv_pd_member).visibility = View.VISIBLE;
        headerView.findViewById<TextView>(R.id.tv_pd_remark).visibility = View.VISIBLE;
        headerView.findViewById<TextView>(R.id.tv_more).text = "收起更多"
        headerView.findViewById<TextView>(R.id.tv_more).setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.arrow_up_gray,
            0
        )
    }

    /**
     * Shows a dialog that can't be dismissed while the shared product sync reports progress, and
     * removes it at exactly 100.0. Example: 42.5 shows "商品信息已同步：42.5%". A run that stops short of
     * 100.0 leaves the dialog up.
     */
    private fun observeSyncProgress() {
        customProgressDialog = LoadingDialog(this)
        customProgressDialog.setCancelable(false)
        customProgressDialog.setCanceledOnTouchOutside(false)
        SyncProductUtils.instance.progress.observe(
            this
        ) { progress: Double ->
            if (progress == 100.0) {
                customProgressDialog.dismiss()
            } else {
                customProgressDialog.setMessage("商品信息已同步：$progress%")
                customProgressDialog.show()
            }
        }
    }

    /**
     * Handles the header icons and the three bottom buttons. The bottom buttons read their own
     * current label, set by applyBill, to decide what to do.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear_search -> {
                val searchKey = headerView.findViewById<EditText>(R.id.et_search)
                // Clearing the text fires the TextWatcher, which re-filters with an empty search
                // and hides this icon.
                searchKey.setText("")
            }
            // Opens the scanner for a result; onActivityResult handles the barcode it returns.
            R.id.iv_scan -> {
                ARouter.getInstance()
                    .build("/main/scan").navigation(this, ActivityRequest.ResultCodes.scanRequestCode())
            }
            R.id.view_show_more -> {
                // The tv_7 row stands for the whole expandable group when checking whether the
                // header is expanded.
                val extra = headerView.findViewById<TextView>(R.id.tv_7)
                if (extra.visibility == View.VISIBLE) {
                    hideExtraFields()
                } else {
                    showExtraFields()
                }
            }
            // The task settings page opens only for status D and a known task id. This screen
            // closes after opening it. With no task id the tap does nothing.
            R.id.tv_modify_detail -> {
                if (!TextUtils.isEmpty(checkTaskId)) {
                    if (bill != null && "D" == bill!!.checkstatus) {
                        WebViewLauncher.openWebPage(
                            this,
                            WebUrls.stocktakeTaskUrl(checkTaskId!!),
                            "编辑盘点任务"
                        )
                        finish()
                    } else {
                        ShowToastCoroutine(this, "未盘点状态才允许修改盘点任务参数！")
                    }
                }
            }
            // The left button reads "删除" (delete) when billstatus is Z and "反审核" (unaudit)
            // otherwise. Delete also asks for confirmation. The result comes back through
            // batchResultLiveData.
            R.id.tv_bottom_left -> {
                val btn = findViewById<TextView>(R.id.tv_bottom_left)
                if ("删除" == btn.text.toString()) {
                    // The same two permission keys are passed to every permission check on this
                    // screen.
                    if (PermissionManager.getInstance()
                            .hasDeletePermission("/BQC==BZBO37", "/TS4L9C2C7G1")
                    ) {
                        AlertDialogs.showCancelConfirmMessage(this, "确定要删除吗？"
                        ) { _, _ ->
                            commonBatchOperateViewModel.deleteBill(this,billId!!,CommonBatchOperateViewModel.batchType)
                        }
                    }else{
                        ShowToastCoroutine(this, getString(R.string.hint_no_permission_delete,"盘点单"))
                    }
                } else {
                    if (PermissionManager.getInstance()
                            .hasUnauditPermission("/BQC==BZBO37", "/TS4L9C2C7G1")
                    ) {
                        commonBatchOperateViewModel.unauditBill(this,billId!!,CommonBatchOperateViewModel.batchType)
                    }else{
                        ShowToastCoroutine(this, getString(R.string.hint_no_permission_unaudit,"盘点单"))
                    }
                }
            }
            // Opens the edit screen for this bill if the user may edit, and closes this one.
            R.id.tv_bottom_center -> {
                if (PermissionManager.getInstance()
                        .hasEditPermission("/BQC==BZBO37", "/TS4L9C2C7G1")
                ) {
                    ARouter.getInstance()
                        .build("/check/edit").withString("KEY_DATA", billId)
                        .navigation()
                    finish()
                } else {
                    ShowToastCoroutine(this, getString(R.string.hint_no_permission_edit, "盘点单"))
                }
            }
            // The right button reads "审核" (audit) when billstatus is Z and "盈亏处理" (gain/loss
            // handling) otherwise. Audit first asks for the unchecked entry count and goes on in
            // the unCheckNum observer; gain/loss handling is reported through batchResult.
            R.id.tv_bottom_right -> {
                val btn = findViewById<TextView>(R.id.tv_bottom_right)
                if ("审核" == btn.text.toString()) {
                    if (PermissionManager.getInstance()
                            .hasAuditPermission("/BQC==BZBO37", "/TS4L9C2C7G1")
                    ) {
                        detailViewModel.getUnCheckEntryNum(billId!!)
                    }else{
                        ShowToastCoroutine(this, getString(R.string.hint_no_permission_audit,"盘点单"))
                    }
                } else {
                    detailViewModel.dealGainLoss(this, billId!!)
                }
            }
        }
    }

    /**
     * Handles only a successful scan. It puts the barcode in the search box, which filters through
     * the TextWatcher, and then raises barcodeScanned so the next list update can offer to add a
     * barcode that matched nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == ActivityRequest.ResultCodes.scanRequestCode()) {
            val barcode = data?.getStringExtra("KEY_BARCODE")
            headerView.findViewById<EditText>(R.id.et_search).setText(barcode)
            barcodeScanned = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_checkbill_detail
    }

    /**
     * Redraws the five-step status bar and shows or hides the bottom buttons for a check status.
     * Everything is first reset to pending, with grey links, and then steps before the current one
     * are marked done with coloured links, and the current step is marked active. Steps by status:
     * D is 1, E is 2, A is 3, Z is 4, C is 5. Any other value leaves every step pending and the
     * buttons as they were.
     */
    private fun updateStatus(status: String?) {
        setStepPending(
            headerView.findViewById<TextView>(R.id.tv_state_1),
            headerView.findViewById<TextView>(R.id.tv_name_1)
        )
        setStepPending(
            headerView.findViewById<TextView>(R.id.tv_state_2),
            headerView.findViewById<TextView>(R.id.tv_name_2)
        )
        setStepPending(
            headerView.findViewById<TextView>(R.id.tv_state_3),
            headerView.findViewById<TextView>(R.id.tv_name_3)
        )
        setStepPending(
            headerView.findViewById<TextView>(R.id.tv_state_4),
            headerView.findViewById<TextView>(R.id.tv_name_4)
        )
        setStepPending(
            headerView.findViewById<TextView>(R.id.tv_state_5),
            headerView.findViewById<TextView>(R.id.tv_name_5)
        )
        headerView.findViewById<View>(R.id.line_state_1).setBackgroundResource(R.color.C2)
        headerView.findViewById<View>(R.id.line_state_2).setBackgroundResource(R.color.C2)
        headerView.findViewById<View>(R.id.line_state_3).setBackgroundResource(R.color.C2)
        headerView.findViewById<View>(R.id.line_state_4).setBackgroundResource(R.color.C2)
        when (status) {
            "D" -> {
                setStepActive(
                    headerView.findViewById<TextView>(R.id.tv_state_1),
                    headerView.findViewById<TextView>(R.id.tv_name_1)
                )
                findViewById<TextView>(R.id.tv_bottom_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bottom_center).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bottom_right).visibility = View.VISIBLE
            }
            "E" -> {
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_1),
                    headerView.findViewById<TextView>(R.id.tv_name_1)
                )
                headerView.findViewById<View>(R.id.line_state_1)
                    .setBackgroundResource(R.color.C5)
                setStepActive(
                    headerView.findViewById<TextView>(R.id.tv_state_2),
                    headerView.findViewById<TextView>(R.id.tv_name_2)
                )
                findViewById<TextView>(R.id.tv_bottom_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bottom_center).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bottom_right).visibility = View.VISIBLE
            }
            "Z" -> {
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_1),
                    headerView.findViewById<TextView>(R.id.tv_name_1)
                )
                headerView.findViewById<View>(R.id.line_state_1)
                    .setBackgroundResource(R.color.C5)
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_2),
                    headerView.findViewById<TextView>(R.id.tv_name_2)
                )
                headerView.findViewById<View>(R.id.line_state_2)
                    .setBackgroundResource(R.color.C5)
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_3),
                    headerView.findViewById<TextView>(R.id.tv_name_3)
                )
                headerView.findViewById<View>(R.id.line_state_3)
                    .setBackgroundResource(R.color.C5)
                setStepActive(
                    headerView.findViewById<TextView>(R.id.tv_state_4),
                    headerView.findViewById<TextView>(R.id.tv_name_4)
                )
                findViewById<TextView>(R.id.tv_bottom_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bottom_center).visibility = View.GONE
                findViewById<TextView>(R.id.tv_bottom_right).visibility = View.GONE
            }
            "A" -> {
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_1),
                    headerView.findViewById<TextView>(R.id.tv_name_1)
                )
                headerView.findViewById<View>(R.id.line_state_1)
                    .setBackgroundResource(R.color.C5)
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_2),
                    headerView.findViewById<TextView>(R.id.tv_name_2)
                )
                headerView.findViewById<View>(R.id.line_state_2).setBackgroundResource(R.color.C5)
                setStepActive(
                    headerView.findViewById<TextView>(R.id.tv_state_3),
                    headerView.findViewById<TextView>(R.id.tv_name_3)
                )
                findViewById<TextView>(R.id.tv_bottom_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bottom_center).visibility = View.GONE
                findViewById<TextView>(R.id.tv_bottom_right).visibility = View.VISIBLE
            }
            "C" -> {
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_1),
                    headerView.findViewById<TextView>(R.id.tv_name_1)
                )
                headerView.findViewById<View>(R.id.line_state_1)
                    .setBackgroundResource(R.color.C5)
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_2),
                    headerView.findViewById<TextView>(R.id.tv_name_2)
                )
                headerView.findViewById<View>(R.id.line_state_2)
                    .setBackgroundResource(R.color.C5)
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_3),
                    headerView.findViewById<TextView>(R.id.tv_name_3)
                )
                headerView.findViewById<View>(R.id.line_state_3)
                    .setBackgroundResource(R.color.C5)
                setStepDone(
                    headerView.findViewById<TextView>(R.id.tv_state_4),
                    headerView.findViewById<TextView>(R.id.tv_name_4)
                )
                headerView.findViewById<View>(R.id.line_state_4)
                    .setBackgroundResource(R.color.C5)
                setStepActive(
                    headerView.findViewById<TextView>(R.id.tv_state_5),
                    headerView.findViewById<TextView>(R.id.tv_name_5)
                )
                findViewById<TextView>(R.id.tv_bottom_left).visibility = View.GONE
                findViewById<TextView>(R.id.tv_bottom_center).visibility = View.GONE
                findViewById<TextView>(R.id.tv_bottom_right).visibility = View.GONE
            }
        }
    }

    /**
     * Current step: primary-colour circle with white text.
     */
    private fun setStepActive(state: TextView, name: TextView) {
        state.setBackgroundResource(R.drawable.selector_circle_color_primary)
        state.setTextColor(this.resources.getColor(R.color.white))
        name.setTextColor(this.resources.getColor(R.color.C1))
    }

    /**
     * Step not reached yet: the same grey for the circle text and the name.
     */
    private fun setStepPending(state: TextView, name: TextView) {
        state.setBackgroundResource(R.drawable.selector_circle_color_pending)
        state.setTextColor(this.resources.getColor(R.color.C10))
        name.setTextColor(this.resources.getColor(R.color.C10))
    }

    /**
     * Finished step: done-style circle, with the name in a separate colour.
     */
    private fun setStepDone(state: TextView, name: TextView) {
        state.setBackgroundResource(R.drawable.selector_circle_color_done)
        state.setTextColor(this.resources.getColor(R.color.C1))
        name.setTextColor(this.resources.getColor(R.color.C6))
    }

    /**
     * Shows each error message on its own line when the result carries an error list. Otherwise it
     * falls back to the single message field.
     */
    private fun showErrorDialog(result: CommonBatchOperateResultEntity) {
        if (result.errorInfo != null && result.errorInfo!!.size > 0) {
            var text: String? = ""
            for (info in result.errorInfo!!) {
                text += info.msg.toString() + "\n"
            }
            AlertDialogs.showConfirmMessage(this, text, null)
        } else {
            AlertDialogs.showConfirmMessage(this, result.message, null)
        }
    }

    /**
     * Copies a loaded bill into the screen: status bar, button labels, and the header text. A null
     * bill is ignored and the screen keeps what it had.
     */
    @SuppressLint("SetTextI18n")
    private fun applyBill(bill: CheckBill?) {
        if (bill != null){
            this.bill = bill
            // Sets the scan flag from the warehouse name, so the next entry-list update can open
            // the add-barcode prompt.
            barcodeScanned = bill.check_task_stockid_name == "盘点"
            checkTaskId = bill.check_task_id
            // Every load starts from the collapsed header.
            hideExtraFields()
            updateStatus(bill.checkstatus)
            // billstatus sets the button labels, which onClick later reads. Z gives delete and
            // audit; any other value gives unaudit and gain/loss handling.
            if ("Z" == bill.billstatus) {
                findViewById<TextView>(R.id.tv_bottom_left).text = "删除"
                findViewById<TextView>(R.id.tv_bottom_right).text = "审核"
            } else {
                findViewById<TextView>(R.id.tv_bottom_left).text = "反审核"
                findViewById<TextView>(R.id.tv_bottom_right).text = "盈亏处理"
            }
            headerView.findViewById<TextView>(R.id.tv_pd_location).text = bill.check_task_stockid_name
            headerView.findViewById<TextView>(R.id.tv_pd_name).text = bill.check_task_name
            // An empty check date shows the label for current stock.
            headerView.findViewById<TextView>(R.id.tv_pd_inventory_date).text =
                if (TextUtils.isEmpty(bill.check_task_checkdate)) "即时库存" else bill.check_task_checkdate
            headerView.findViewById<TextView>(R.id.tv_pd_mode).text = "单人盘点"
            headerView.findViewById<TextView>(R.id.tv_pd_bill_date).text = bill.billdate
            headerView.findViewById<TextView>(R.id.tv_pd_no).text = bill.billno
            // Create types other than 1 or 2 leave the previous text in place; the same holds for
            // material source further down.
            if ("1" == bill.check_task_create_type) {
                headerView.findViewById<TextView>(R.id.tv_pd_show_product_list).text = "空白盘点单"
            } else if ("2" == bill.check_task_create_type) {
                headerView.findViewById<TextView>(R.id.tv_pd_show_product_list).text = "显示商品清单"
            }
            // Builds the scope text. It starts with full or partial count for scope 1 or 2 (empty
            // for others), and each filter adds one line. Example: categories [A, B] build "A，B，",
            // and removing the last character gives "A，B". Each list is non-empty, so at least one
            // separator is there to remove.
            var stockCheckScope =
                if ("1" == bill.check_task_checkscope) "全盘" else if ("2" == bill.check_task_checkscope) "抽盘" else ""
            // Each name list drops its trailing separator
            if (bill.check_task_material_category != null && bill.check_task_material_category!!.isNotEmpty()) {
                stockCheckScope += "\n商品类别为"
                var categoryNames = ""
                for (categoryEntity in bill.check_task_material_category!!) {
                    categoryNames += categoryEntity.name + "，"
                }
                stockCheckScope += categoryNames.removeRange(
                    categoryNames.length - 1,
                    categoryNames.length
                )
            }
            if (bill.check_task_material_brand != null && bill.check_task_material_brand!!.isNotEmpty()) {
                stockCheckScope += "\n商品品牌为"
                var brandNames = ""
                for (brandEntity in bill.check_task_material_brand!!) {
                    brandNames += brandEntity.name + "，"
                }
                stockCheckScope += brandNames.removeRange(
                    brandNames.length - 1,
                    brandNames.length
                )
            }
            if (bill.check_task_materialid != null && bill.check_task_materialid!!.isNotEmpty()) {
                stockCheckScope += "\n商品为"
                var goodsNames = ""
                for (goodsEntity in bill.check_task_materialid!!) {
                    goodsNames += goodsEntity.name + "，"
                }
                stockCheckScope += goodsNames.removeRange(
                    goodsNames.length - 1,
                    goodsNames.length
                )
            }
            if (bill.check_task_spid != null && bill.check_task_spid!!.isNotEmpty()) {
                stockCheckScope += "\n仓位为"
                var locationNames = ""
                for (locationEntity in bill.check_task_spid!!) {
                    locationNames += locationEntity.name + "，"
                }
                stockCheckScope += locationNames.removeRange(
                    locationNames.length - 1,
                    locationNames.length
                )
            }
            if (bill.check_task_include_forbidden) {
                stockCheckScope += "\n包含禁用商品"
            }
            if (bill.check_task_include_zero) {
                stockCheckScope += "\n包含零库存商品"
            }
            headerView.findViewById<TextView>(R.id.tv_pd_range).text = stockCheckScope
            if ("1" == bill.check_task_material_source) {
                headerView.findViewById<TextView>(R.id.tv_pd_source).text = "商品资料中所有商品"
            } else if ("2" == bill.check_task_material_source) {
                headerView.findViewById<TextView>(R.id.tv_pd_source).text = "在盘点仓库中有交易记录的商品"
            }
            // Joins the active check rules with a comma. With batch and serial both set this gives
            // "按批次保质期盘点，按序列号盘点". With neither set the row is empty.
            var stockCheckRule = ""
            if (bill.check_task_check_batch_kfperiod) {
                stockCheckRule += "按批次保质期盘点"
            }
            if (bill.check_task_check_serial) {
                stockCheckRule += if (!TextUtils.isEmpty(stockCheckRule)) {
                    "，按序列号盘点"
                } else {
                    "按序列号盘点"
                }
            }
            headerView.findViewById<TextView>(R.id.tv_pd_rule).text = stockCheckRule
            headerView.findViewById<TextView>(R.id.tv_pd_member).text = this.bill?.empid_name
            headerView.findViewById<TextView>(R.id.tv_pd_remark).text = bill.remark
        }
    }
}

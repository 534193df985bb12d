/*
 * Screen for editing the entries of one check bill. The bill id and an optional barcode arrive as
 * route extras. The detail view model loads the bill and a filtered entry list, which the adapter
 * shows under a header holding search, remark and counting-employee fields. initView has to run
 * before setupViews, initData and initObservers, because they use the view models, adapter and
 * filter params it creates; the header view from setupViews is then needed by initData and
 * initObservers. The adapter switches between display mode 0, where quantities are edited and the
 * bill is saved, and mode 1, where selected entries are picked and deleted.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.checkbill.CheckEntryAdapter
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.MaterialEntry
import com.dornemex.jdy.star.db.model.product.ProductUnitEntity
import com.dornemex.jdy.star.dialog.QtyKeypadDialog
import com.dornemex.jdy.star.model.check.CheckBillEntryFilterParams
import com.dornemex.jdy.star.model.common.CommonBatchOperateResultEntity
import com.dornemex.jdy.star.model.common.EmpEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.ui.activity.other.ShowBigPicActivity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.StringUtils
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.view.custom.JCustomPreferenceTextView
import com.dornemex.jdy.star.view.dialog.AlertDialogs
import com.dornemex.jdy.star.viewmodel.LocationViewModel
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillDetailViewModel
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillEditViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import java.math.BigDecimal
import kotlinx.android.synthetic.main.pd_activity_edit.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/check/edit")
class CheckBillEditActivity : BaseActivity(), View.OnClickListener {
    /**
     * Filled from the "KEY_DATA" extra. When it is empty, initData loads nothing; when it is null,
     * save, delete and the back-cleanup calls are skipped through ?.let.
     */
    @JvmField
    @Autowired(name = "KEY_DATA")
    var billId: String? = null
    /**
     * When non-empty, initData opens the scan screen with this barcode straight away.
     */
    @JvmField
    @Autowired(name = "KEY_BARCODE")
    var barcode: String? = null
    lateinit var editViewModel: CheckBillEditViewModel
    lateinit var detailViewModel: CheckBillDetailViewModel
    lateinit var checkBillEditEntryAdapter: CheckEntryAdapter
    lateinit var locationViewModel: LocationViewModel
    /**
     * The one options-menu item that toggles the display mode. Its title is menu_finish in mode 0
     * and menu_cancel in mode 1.
     */
    var menuItem: MenuItem? = null
    /**
     * Inflated in setupViews and set as the adapter header. The search box, clear icon, remark and
     * employee rows are all looked up inside it.
     */
    lateinit var headerView: View

    /**
     * Latest bill emitted by detailViewModel.checkBill. It is null until the first emission, so
     * remark or employee results arriving before then are dropped by the ?. calls.
     */
    private var checkBill: CheckBill? = null
    /**
     * Shared, mutable filter. checkBillId is set once in initData and search by the search box;
     * after every change the same object is passed to applyFilter again.
     */
    lateinit var entryFilterParams: CheckBillEntryFilterParams

    /**
     * Passed to the scan and product-edit screens. It comes from locationViewModel, or is built
     * from the bill's stock fields, and is still null if the scan screen opens before the bill
     * arrives.
     */
    private var location: LocationEntity? = null

    override fun getLayoutId(): Int {
        return R.layout.pd_activity_edit
    }

    override fun initView() {
        locationViewModel = ViewModelProviders.of(this).get(LocationViewModel::class.java)
        detailViewModel = ViewModelProviders.of(this).get(CheckBillDetailViewModel::class.java)
        editViewModel = ViewModelProviders.of(this).get(CheckBillEditViewModel::class.java)
        entryFilterParams = CheckBillEntryFilterParams()
        checkBillEditEntryAdapter = CheckEntryAdapter()
        // Starts in mode 0, the edit mode. This matches the menu_finish title set in
        // onCreateOptionsMenu and the save branch in onClick.
        checkBillEditEntryAdapter.setDisplayMode(0)

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the item added in onCreateOptionsMenu toggles the mode. Going to mode 1 turns
        // tv_save into delete, shows select-all and the selection count, and hides the totals; the
        // else branch restores mode 0. notifyDataSetChanged is needed so every row redraws in the
        // new mode.
        if (item?.itemId == requestCodeStorage) {
            if (checkBillEditEntryAdapter.getDisplayMode() == 0) {
                menuItem?.setTitle(R.string.menu_cancel)
                checkBillEditEntryAdapter.setDisplayMode(1)
                checkBillEditEntryAdapter.notifyDataSetChanged()
                tv_save.text = "删除"
                iv_choose_all.visibility = View.VISIBLE
                tv_delete_entry.visibility = View.VISIBLE
                tv_total_entry.visibility = View.GONE
                tv_total_qty.visibility = View.GONE
            } else {
                menuItem?.setTitle(R.string.menu_finish)
                checkBillEditEntryAdapter.setDisplayMode(0)
                checkBillEditEntryAdapter.notifyDataSetChanged()
                tv_save.text = "保存"
                iv_choose_all.visibility = View.GONE
                tv_delete_entry.visibility = View.GONE
                tv_total_entry.visibility = View.VISIBLE
                tv_total_qty.visibility = View.VISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // requestCodeStorage is the item id that onOptionsItemSelected compares against.
        // requestCodeBase is only the group.
        menuItem = menu?.add(requestCodeBase, requestCodeStorage, Menu.FIRST, R.string.menu_finish)
        menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Collects the local_id of each selected entry, after the ids of all its localChildEntrys, and
     * removes them in one deleteEntrys call. For example, one selected entry with two children
     * yields three ids.
     */
    fun deleteSelectedEntries() {
        val locals = ArrayList<String>()
        for (entry in checkBillEditEntryAdapter.getItems()) {
            if (entry.localSelect) {
                if (entry.localChildEntrys != null) {
                    for (child in entry.localChildEntrys!!) {
                        locals.add(child.local_id)
                    }
                }
                locals.add(entry.local_id)
            }
        }
        billId?.let { editViewModel.deleteEntrys(it, locals) }
    }

    override fun setupViews() {
        super.setupViews()
        rv_pd_edit_entry.layoutManager = LinearLayoutManager(this)
        rv_pd_edit_entry.adapter= checkBillEditEntryAdapter
        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the entries.
        headerView = View.inflate(this, R.layout.layout_check_bill_edit_header,null)
        checkBillEditEntryAdapter.setHeaderView(headerView)
    }



    /**
     * Needs headerView from setupViews. A non-empty billId becomes both the filter's checkBillId
     * and the detail view model's bill id before the first applyFilter. An empty id only shows a
     * toast, so the screen stays empty.
     */
    override fun initData() {
        setTitleText("商品盘点")
        val etSearch =headerView.findViewById<EditText>(R.id.et_search)
        etSearch.hint = "搜索商品编码、名称、条码、规格型号"
        if (!TextUtils.isEmpty(billId)) {
            entryFilterParams.checkBillId = billId
            detailViewModel.setBillId(billId!!)
            detailViewModel.applyFilter(entryFilterParams)
            navigateToScan()
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(this@CheckBillEditActivity, "单据ID不能为空！", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun navigateToScan() {

        // Nothing happens without a barcode. The location sent here may still be null, because no
        // bill has been observed yet when initData calls this.
        if (!TextUtils.isEmpty(barcode)) {
            ARouter.getInstance().build("/check/scan")
                    .withSerializable("LOCATION", location)
                    .withString("KEY_DATA", billId)
                    .withString("KEY_BARCODE", barcode)
                    .navigation()
        }
    }

    fun updateSelectedCount() {
        // Counting only happens in selection mode, since tv_delete_entry is hidden in mode 0.
        if (checkBillEditEntryAdapter.getDisplayMode() != 1) {
            return
        }
        // Example: a selected "total" row of an auxiliary-attribute product plus its two selected
        // child rows gives a count of 2.
        var count = 0
        for (entry in checkBillEditEntryAdapter.getItems()) {
            if (entry.localSelect) {
                // summary rows of products with auxiliary attributes are not counted
                if (entry.product != null && entry.product!!.isasstattr && "total" == entry.localType) {
                    continue
                }
                count++
            }
        }
        tv_delete_entry.text = "已选：${DecimalUtils.formatInt(count)}"
    }

    override fun initObservers() {
        super.initObservers()
        // All listed views route to onClick. headerView must already exist, so setupViews has to
        // run before this.
        setClickListeners(this,
                headerView.findViewById(R.id.cp_check_emp),
                headerView.findViewById(R.id.cp_remark),
                headerView.findViewById(R.id.view_choose_product),
                headerView.findViewById(R.id.view_scan_product),
                headerView.findViewById(R.id.iv_clear_search),
                tv_save,
                iv_choose_all)
        // Every text change re-runs the filter, so the list narrows while typing. onTextChanged
        // only shows the clear icon when the box holds text.
        headerView.findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                entryFilterParams.search = s.toString()
                detailViewModel.applyFilter(entryFilterParams)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(headerView.findViewById<EditText>(R.id.et_search).text.toString())) {
                    headerView.findViewById<ImageView>(R.id.iv_clear_search).visibility = View.GONE
                } else {
                    headerView.findViewById<ImageView>(R.id.iv_clear_search).visibility = View.VISIBLE
                }
            }
        })
        // The keyboard search action applies the same filter. Returning true consumes only that
        // action and lets other actions through.
        headerView.findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                entryFilterParams.search = v.text.toString()
                detailViewModel.applyFilter(entryFilterParams)
                result = true
            }
            result
        }
        locationViewModel.locationDetail.observe(this, object : Observer<LocationEntity> {
            override fun onChanged(it: LocationEntity?) {
                location = it
            }
        })
        detailViewModel.checkBill.observe(this, object : Observer<CheckBill?> {
            override fun onChanged(it: CheckBill?) {
                checkBill = it
                bindHeader(checkBill)
                loadLocation(checkBill?.check_task_stockid_id!!)
                if (location == null) {
                    location = LocationEntity()
                    location?.id = checkBill?.check_task_stockid_id
                    location?.name = checkBill?.check_task_stockid_name
                    location?.number = checkBill?.check_task_stockid_number
                }
                checkBillEditEntryAdapter.setBatchMode(checkBill!!.check_task_check_batch_kfperiod)
                checkBillEditEntryAdapter.setSerialMode(checkBill!!.check_task_check_serial)
                checkBillEditEntryAdapter.notifyDataSetChanged()
            }
        })
        // The filtered list is handed to handleEntry. The adapter is fed from entryList, not from
        // this observer.
        detailViewModel.filteredEntries.observe(this, object : Observer<List<MaterialEntry>> {
            override fun onChanged(it: List<MaterialEntry>?) {
               detailViewModel.handleEntry(it!!.toMutableList())
            }
        })
        detailViewModel.entryList.observe(this, object : Observer<List<MaterialEntry>?> {
            override fun onChanged(it: List<MaterialEntry>?) {
                // A null or empty list shows the no-data view. The adapter still receives it, and
                // the selection count is recomputed against the new items.
                if (it == null || it.size == 0) {
                    tv_no_data.visibility = View.VISIBLE
                } else {
                    tv_no_data.visibility = View.GONE
                }
                checkBillEditEntryAdapter.setItems(it)
                updateSelectedCount()
            }
        })
        detailViewModel.totalQty.observe(this, object : Observer<BigDecimal> {
            override fun onChanged(it: BigDecimal?) {
                tv_total_qty.text = DecimalUtils.formatDecimal(it) + "件"
            }
        })
        detailViewModel.filledEntryCount.observe(this, object : Observer<BigDecimal> {
            override fun onChanged(it: BigDecimal?) {
                tv_total_entry.text = "已盘点：${DecimalUtils.formatDecimal(it)}种"
            }
        })
        editViewModel.saveResult.observe(this, object : Observer<CommonBatchOperateResultEntity?> {
            override fun onChanged(it: CommonBatchOperateResultEntity?) {
                // The result and its success flag are dereferenced with !!. On success the
                // "check.bill.changed" broadcast is sent, the success screen opens with billId,
                // and this screen finishes; otherwise the errors are shown and editing can
                // continue.
                if (it!!.success!!) {
                    sendBroadcast(Intent("check.bill.changed"))
                    ARouter.getInstance().build("/check/save/success").withString("KEY_DATA", billId).navigation()
                    finish()
                } else {
                    showSaveResult(it)
                }
            }
        })
        checkBillEditEntryAdapter.listener = (object : CheckEntryAdapter.OnEntryActionListener {
            override fun onItemClick(position: Int) {
                // position indexes the adapter's getItems() list directly. The product-edit screen
                // receives the bill, product, SKU, storage position and current location.
                val entry = checkBillEditEntryAdapter.getItems()[position]
                ARouter.getInstance().build("/product/check/edit")
                        .withString("KEY_CHECK_BILL_ID", checkBill?.id)
                        .withString("KEY_PRODUCT_ID", entry.product?.id)
                        .withString("KEY_INV_SKU_ID", entry.auxpropid_id)
                        .withString("KEY_INV_SKU_NAME", entry.auxpropid_name)
                        .withString("KEY_STORAGE_POSITION_ID", entry.spid_id)
                        .withSerializable("KEY_DATA", location)
                        .navigation()
            }

            override fun onCheckToggle(position: Int) {
                val entry = checkBillEditEntryAdapter.getItems()[position]
                // Only the local selection flag is flipped. The full redraw and recount keep the
                // checkbox and tv_delete_entry in step.
                entry.localSelect = !entry.localSelect
                checkBillEditEntryAdapter.notifyDataSetChanged()
                updateSelectedCount()
            }

            override fun onQtyClick(position: Int) {
                val entry = checkBillEditEntryAdapter.getItems()[position]
                // With no auxqty, the product is queried again and the result comes back through
                // editViewModel.materialEntry, which opens the unit keypad. Otherwise the same
                // product-edit screen as onItemClick opens.
                if (TextUtils.isEmpty(entry.auxqty)) {
                    refreshEntryProduct(entry)
                } else {
                    ARouter.getInstance().build("/product/check/edit")
                            .withString("KEY_CHECK_BILL_ID", checkBill?.id)
                            .withString("KEY_PRODUCT_ID", entry.product?.id)
                            .withString("KEY_INV_SKU_ID", entry.auxpropid_id)
                            .withString("KEY_INV_SKU_NAME", entry.auxpropid_name)
                            .withString("KEY_STORAGE_POSITION_ID", entry.spid_id)
                            .withSerializable("KEY_DATA", location)
                            .navigation()

                }
            }

            override fun onProductImageClick(position: Int) {
                val entry = checkBillEditEntryAdapter.getItems()[position]
                ShowBigPicActivity.start(this@CheckBillEditActivity, CheckTaskUtils.getEntryPictures(entry));
            }

            override fun onQtyChanged(position: Int, num: String) {
                val entry = checkBillEditEntryAdapter.getItems()[position]
                // qty and baseqty both take the typed value. diffqty is then computed from the new
                // baseqty and inv_baseqty with subtract2, kept as a plain string without exponent,
                // and the entry is persisted through updateEntry.
                entry.qty = num
                entry.baseqty = num
                entry.diffqty = DecimalUtils.subtract2(DecimalUtils.parseBigDecimal(entry.baseqty), DecimalUtils.parseBigDecimal(entry.inv_baseqty)).toPlainString()
                editViewModel.updateEntry(entry)

            }
        })
        editViewModel.materialEntry.observe(this, object : Observer<MaterialEntry?> {
            override fun onChanged(it: MaterialEntry?) {
                // Each entry returned by queryProductById opens the keypad. A null emission throws
                // because of !!.
                showUnitDialog(it!!)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cp_remark -> {
                // The remark and employee screens are started for a result, and their answers are
                // handled in onActivityResult.
                ARouter.getInstance().build("/check/remark")
                        .withString("KEY_DATA", checkBill?.remark)
                        .navigation(this, ActivityRequest.requestCodeRemark)
            }
            R.id.cp_check_emp -> {
                ARouter.getInstance().build("/base/info/emp").withString("KEY_DATA", "选择盘点人").navigation(this, ActivityRequest.requestCodeSelectEmp)
            }
            R.id.view_choose_product -> {
                ARouter.getInstance().build("/product/list")
                        .withString("KEY_DATA", billId)
                        .navigation()
            }
            R.id.view_scan_product -> {
                ARouter.getInstance().build("/check/scan")
                        .withSerializable("LOCATION", location)
                        .withString("KEY_DATA", billId)
                        .navigation()
            }
            R.id.iv_clear_search -> {
                headerView.findViewById<EditText>(R.id.et_search).setText("")
            }
            R.id.tv_save -> {
                // In mode 0 this saves the whole bill; in mode 1 it deletes the selected entries.
                // The count is refreshed right after the delete request is made.
                if (checkBillEditEntryAdapter.getDisplayMode() == 0) {
                    saveCheckBill()
                } else {
                  deleteSelectedEntries()
                    updateSelectedCount()
                }
            }
            R.id.iv_choose_all -> {
                // The button's own selected state decides the direction. All items, summary rows
                // included, get the same flag.
                if (iv_choose_all.isSelected) {
                    iv_choose_all.isSelected = false
                    for (entry in checkBillEditEntryAdapter.getItems()) {
                        entry.localSelect = false
                    }
                    checkBillEditEntryAdapter.notifyDataSetChanged()
                } else {
                    iv_choose_all.isSelected = true
                    for (entry in checkBillEditEntryAdapter.getItems()) {
                        entry.localSelect = true
                    }
                    checkBillEditEntryAdapter.notifyDataSetChanged()
                }
                updateSelectedCount()
            }
        }

    }

    override fun onBackClick() {
        // Only confirming discards: deleteMaterialEntrysByCheckBillId runs for the bill and then
        // the screen finishes. Cancelling keeps the screen open.
        AlertDialogs.showCancelConfirmMessage(this, "商品盘点信息还未保存，确认放弃修改并退出？", DialogInterface.OnClickListener { dialog, which ->
            billId?.let { editViewModel.deleteMaterialEntrysByCheckBillId(it) }
            dialog.dismiss()
            finish()
        })
    }

    private fun showUnitDialog(entry: MaterialEntry) {
        // Without a product or its units no dialog opens. The units list must really be an
        // ArrayList, or the cast throws.
        if (entry.product == null || entry.product!!.units == null) {
            return
        }
        val entries = entry.product?.units as ArrayList<ProductUnitEntity>
        val baseqty = StringUtils.emptyIfBlank(entry.baseqty)
        val inv_baseqty = StringUtils.emptyIfBlank(entry.inv_baseqty)
        val dialog = QtyKeypadDialog(this, entries, baseqty, inv_baseqty)
        dialog.setResultListener(object : QtyKeypadDialog.ResultListener {
            override fun onResult(number: String) {
                // baseqty is set before diffqty, because subtractStrings reads it. qty mirrors the
                // same number, and updateEntry persists the entry.
                entry.baseqty = number
                entry.diffqty = DecimalUtils.subtractStrings(entry.baseqty, entry.inv_baseqty).toPlainString()
                entry.qty = number
                editViewModel.updateEntry(entry)
            }
        })
        dialog.show()
    }


    private fun refreshEntryProduct(entry: MaterialEntry) {
        // The product lookup result arrives asynchronously through editViewModel.materialEntry.
        if (entry.product != null) {
            editViewModel.queryProductById(entry, entry.product!!.id)
        }
    }

    private fun saveCheckBill() {
        // The activity is passed along with the id. The outcome arrives through
        // editViewModel.saveResult.
        billId?.let { editViewModel.saveCheckBill(this, it) }
    }

    private fun loadLocation(locId: String) {
        locationViewModel.getLocationDetail(this, locId)
    }

    private fun showSaveResult(it: CommonBatchOperateResultEntity) {
        // Each error message goes on its own line, so two errors "A" and "B" give "A\nB\n".
        // Without error entries, the result's general message is shown instead.
        if (it.errorInfo != null && it.errorInfo!!.size > 0) {
            var content = ""
            for (info in it.errorInfo!!) {
                content += info.msg + "\n"
            }
            AlertDialogs.showConfirmMessage(this, content, null)
            return
        } else {
            AlertDialogs.showConfirmMessage(this, it.message, null)
            return
        }
    }

    private fun bindHeader(bill: CheckBill?) {
        // Both header rows show the bill's remark and employee name; a null bill passes null to
        // each.
        headerView.findViewById<JCustomPreferenceTextView>(R.id.cp_remark).setContent(bill?.remark)
        headerView.findViewById<JCustomPreferenceTextView>(R.id.cp_check_emp).setContent(bill?.empid_name)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key goes through the same discard confirmation instead of finishing
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK answers are applied. The remark or employee chosen is written into
        // checkBill and persisted with updateCheckBill. An employee result must carry an EmpEntity
        // under "KEY_DATA", since the cast to a non-null type throws otherwise.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ActivityRequest.requestCodeRemark) {
                val remark = data?.getStringExtra("KEY_DATA")
                checkBill?.remark = remark
                checkBill?.let { editViewModel.updateCheckBill(it) }
            } else if (requestCode == ActivityRequest.requestCodeSelectEmp) {
                val emp = data?.getSerializableExtra("KEY_DATA") as EmpEntity
                checkBill?.empid_id = emp.id
                checkBill?.empid_name = emp.name
                checkBill?.empid_number = emp.number
                checkBill?.let { editViewModel.updateCheckBill(it) }
            }
        }

    }


}

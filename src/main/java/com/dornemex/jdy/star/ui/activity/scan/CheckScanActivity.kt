/*
 * Runs an inventory-count scanning screen that takes codes from a hardware scanner, the camera
 * preview or a manual input dialog and turns each one into saved count records. Once the count
 * bill arrives through the bill view model, handleBarcode sends each code, according to the
 * current mode, to a product-code or serial lookup in the serial view model. The LiveData results
 * flow through handleProductList and selectProduct, which either save a quantity-one record at
 * once or open screens for choosing a product, batch or serial. Those screens answer in
 * onActivityResult, and the records are written through the product detail view model. The shared
 * canScan flag drops new scans while one is being handled; it is set back when a step finishes, a
 * dialog closes, an activity result returns or the screen resumes.
 */
package com.dornemex.jdy.star.ui.activity.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.huawei.hms.hmsscankit.RemoteView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.db.model.checkbill.CheckBill
import com.dornemex.jdy.star.db.model.checkbill.CheckTaskMaterialEntity
import com.dornemex.jdy.star.db.model.product.Product
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.SerialReqEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.ui.base.BaseScanActivity
import com.dornemex.jdy.star.ui.view.JBillQrPreview
import com.dornemex.jdy.star.utils.CheckTaskUtils
import com.dornemex.jdy.star.utils.StatusBarColorUtils
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.utils.scanner.ActivityLifecycleHelper
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillDetailViewModel as CheckBillViewModel
import com.dornemex.jdy.star.viewmodel.productDetail.ProductDetailViewModel
import com.dornemex.jdy.star.serialviewmodel.SerialViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import com.dornemex.jdy.star.dialog.BarcodeInputDialog
import com.dornemex.jdy.star.dialog.BarcodeMissingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * PDA 盘点扫描界面
 * 支持 PDA 扫描枪和相机两种扫码方式
 */
@Route(path = "/check/scan")
class CheckScanActivity : BaseScanActivity(), View.OnClickListener {

    /**
     * Bill id injected by ARouter from the "KEY_DATA" extra; initData passes it on with !!, so the
     * screen must be launched with it.
     */
    @Autowired(name = "KEY_DATA")
    @JvmField
    var keyData: String? = null

    /**
     * Optional code handed in at launch; when it is non-empty, initData processes it once as if
     * scanned, in the initial product-code mode.
     */
    @Autowired(name = "KEY_BARCODE")
    @JvmField
    var keyBarcode: String? = null

    /**
     * Location passed on to the storage, batch, serial and add screens; its isallowfreight flag
     * decides whether a storage position must be chosen before scanning.
     */
    @Autowired(name = "LOCATION")
    @JvmField
    var location: LocationEntity? = null

    // 扫描模式常量
    private val MODE_SCAN_CODE = 0       // 扫描商品条码
    /**
     * The modes split two ways: code versus serial picks the lookup in handleBarcode, and scan
     * versus input decides whether the camera overlay is shown.
     */
    private val MODE_SCAN_SERIAL = 1     // 扫描序列号
    private val MODE_INPUT_CODE = 2      // 手动输入商品条码
    private val MODE_INPUT_SERIAL = 3    // 手动输入序列号

    // 业务数据
    private lateinit var model: SerialViewModel
    private lateinit var productDetailModel: ProductDetailViewModel
    private lateinit var checkBillModel: CheckBillViewModel
    /**
     * Set by applyCheckBill; the lookup and save paths read it with !!, so they rely on the bill
     * having loaded first.
     */
    private var checkBill: CheckBill? = null
    /**
     * Created on the first serial lookup and reused; only serialnum is overwritten for each new
     * code.
     */
    private var serialReq: SerialReqEntity? = null

    // 扫描状态
    private var barcode = ""
    private var mode = MODE_SCAN_CODE  // 当前扫描模式，默认扫码
    /**
     * When false and no SKU is known, selectProduct opens the count-entry screen instead of saving
     * a quantity-one record.
     */
    private var continueMode = true    // 是否自动模式
    /**
     * Cleared when a camera scan or a product list is being handled, and set back after a save, a
     * rejected serial, any activity result, a missing-item dialog dismissal or onResume.
     */
    private var canScan = true         // 防止重复回调
    /**
     * SKU of the current selection, kept for the batch and serial saves that run after their
     * selection screens return.
     */
    private var skuId: String? = null
    /**
     * Holds the unmatched serial code from the missing-item dialog so the product-list result can
     * look that serial up against the chosen product.
     */
    private var pendingSkuId: String? = ""
    /**
     * Chosen storage position; copied into products that have none before their local id is built,
     * and required before scanning when freight is allowed.
     */
    private var storagePosition: StoragePositionEntity? = null
    /**
     * Set true only by the dialog's own position button and false by the screen's position
     * buttons, so a returning position updates the dialog only in the first case.
     */
    private var storagePickForDialog = false  // 仓位选择是否来自手动录入弹窗
    /**
     * Assigned in handleProductList or selectProduct; the batch and serial result handlers read
     * it, so they depend on a product having been chosen earlier.
     */
    private lateinit var product: Product
    /**
     * Last lookup result; the select-product result is matched against it by id.
     */
    private lateinit var productList: List<Product>

    // 手动录入弹窗
    private var scanChoiceDialog: BarcodeInputDialog? = null

    /**
     * True only when location is non-null and isallowfreight is exactly true; a null location or
     * null flag counts as not allowed.
     */
    private fun isFreightAllowed() = location?.isallowfreight == true

    // ==================== 生命周期 ====================

    override fun initView() {
        super.initView()
        // Exactly one of the two layouts is visible: the PDA panel when the custom scanner is in
        // use, otherwise the camera panel.
        findViewById<View>(R.id.view_pda).visibility = if (isUseCustomScan) View.VISIBLE else View.GONE
        findViewById<View>(R.id.view_scan).visibility = if (!isUseCustomScan) View.VISIBLE else View.GONE

        // Activity-scoped view models, so the same instances and their LiveData outlive
        // configuration changes.
        model = ViewModelProviders.of(this).get(SerialViewModel::class.java)

        // 条码查询到的商品列表
        model.productList.observe(this, Observer { list ->
            if (list != null) {
                // Non-null lists from a code lookup go through the same branching as a single
                // product without serial found by id.
                handleProductList(list)
            }
        })

        // 条码未匹配到商品
        model.barcodeNotFound.observe(this, Observer { barcode ->
            if (barcode != null) {
                // A code with no matching product opens the missing-item dialog, from which the
                // user can pick an existing product or create one.
                showProductSelectDialog(barcode)
            }
        })

        // A single product from a serial or id lookup: with a serial number it is saved at once
        // after a warehouse check; without one it is wrapped as a one-item list for
        // handleProductList.
        model.productLiveData.observe(this, Observer { resultProduct ->
            if (resultProduct == null) return@Observer
            if (!TextUtils.isEmpty(resultProduct.serialNumber)) {
                // 校验仓库
                val position = resultProduct.storagePosition
                // The position's parentId must equal the bill's warehouse id; when the product has
                // no position the check is skipped and the record is saved.
                if (position != null && position.parentId != checkBill!!.check_task_stockid_id) {
                    // Scanning is re-enabled so the next code is accepted after this rejection.
                    canScan = true
                    // Messages are posted on the main dispatcher; every toast in this screen uses
                    // the same pattern.
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(this@CheckScanActivity, "当前序列号不属于所盘点的仓库，保存失败", Toast.LENGTH_SHORT).show()
                    }
                    return@Observer
                }
                addProduct(resultProduct)
            } else {
                val resultList = arrayListOf<Product>()
                resultList.add(resultProduct)
                handleProductList(resultList)
            }
        })

        model.serialNotFound.observe(this, Observer { barcode ->
            if (barcode != null) showProductSelectDialog(barcode)
        })

        // Any non-null value is treated as a duplicate serial: the message is shown and scanning
        // is re-enabled without saving.
        model.serialExists.observe(this, Observer { exists ->
            if (exists != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@CheckScanActivity, "该序列号已盘点，不允许重复盘点", Toast.LENGTH_SHORT).show()
                }
                canScan = true
            }
        })

        // 商品详情组件
        productDetailModel = ViewModelProviders.of(this).get(ProductDetailViewModel::class.java)

        // 盘点单观察
        checkBillModel = ViewModelProviders.of(this).get(CheckBillViewModel::class.java)
        // Each non-null emission re-applies the bill, so the PDA or camera setup in applyCheckBill
        // runs again if the bill is emitted again.
        checkBillModel.checkBill.observe(this, Observer { bill ->
            if (bill != null) {
                applyCheckBill(bill)
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        // Tabs from both layouts share this one onClick, which tells them apart by view id.
        setClickListeners(
            this,
            findViewById<LinearLayout>(R.id.ll_back),
            findViewById<TextView>(R.id.tv_scan_code),
            findViewById<TextView>(R.id.tv_scan_serial),
            findViewById<TextView>(R.id.tv_input_code),
            findViewById<TextView>(R.id.tv_input_serial),
            findViewById<TextView>(R.id.tv_pda_scan_code),
            findViewById<TextView>(R.id.tv_pda_scan_serial),
            findViewById<TextView>(R.id.tv_pda_input_code),
            findViewById<TextView>(R.id.tv_pda_input_serial),
            findViewById<TextView>(R.id.tv_storage_position),
            findViewById<TextView>(R.id.tv_pda_storage_position),
            findViewById<ImageView>(R.id.iv_scan_light),
            findViewById<TextView>(R.id.tv_change_mode)
        )
    }

    override fun initData() {
        super.initData()
        // Starts loading the bill; the scan UI is set up only when it arrives through the observer
        // registered in initView.
        checkBillModel.setBillId(keyData!!)
        // The launch code is looked up right away in product-code mode; the storage-position
        // requirement checked by the scan callbacks is not applied on this path.
        if (!TextUtils.isEmpty(keyBarcode)) {
            handleBarcode(keyBarcode!!)
        }
        // 根据是否允许选仓位显示/隐藏仓位选择入口
        if (isFreightAllowed()) {
            // Both layouts' position entries share one visibility so the PDA and camera screens
            // stay consistent.
            findViewById<TextView>(R.id.tv_storage_position).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_pda_storage_position).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_storage_position).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pda_storage_position).visibility = View.GONE
        }
    }

    // ==================== BaseScanActivity 方法重写 ====================

    override fun getLayoutId() = R.layout.activity_scan

    /** PDA 设备显示 Toolbar */
    override fun hasToolbar() = isUseCustomScan

    /** 更新扫描框位置 */
    override fun updateScanFrame() {
        // The overlay frame uses the same rect as the scan line, so the drawn box and the
        // animation cover the same area.
        findViewById<JBillQrPreview>(R.id.qr_preview).updateFrame(getScanFrame())
    }

    override fun getScanFrame(): Rect? = computeScanRect(R.dimen.scan_frame_width, R.dimen.scan_frame_top, true)

    override fun startScanning() {
        startScanLine(findViewById<ImageView>(R.id.iv_scan_bar))
    }

    /**
     * Camera result: the position requirement is checked first, then canScan is cleared before
     * handling so further frames are ignored until a step sets it back.
     */
    override fun onScanResult(barcode: String) {
        if (isFreightAllowed() && storagePosition == null) {
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(this@CheckScanActivity, "请先选择盘点仓位", Toast.LENGTH_SHORT).show()
            }
            return
        }
        if (canScan) {
            canScan = false
            getScanCamera()?.dismiss()
            handleBarcode(barcode)
        }
    }

    /**
     * Hardware scanner result: same position check, but canScan is only read here, not cleared;
     * the camera is dismissed only while the app is in the foreground.
     */
    override fun onBarcodeResult(serial: String?) {
        if (isFreightAllowed() && storagePosition == null) {
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(this@CheckScanActivity, "请先选择盘点仓位", Toast.LENGTH_SHORT).show()
            }
            return
        }
        if (canScan) {
            if (ActivityLifecycleHelper.isAppForeground()) {
                getScanCamera()?.dismiss()
            }
            handleBarcode(serial!!)
        }
    }

    override fun onRemoteViewCreated(view: RemoteView?) {
        findViewById<FrameLayout>(R.id.rim).addView(view)
    }

    /**
     * Places the line at the frame top and sweeps it down the frame height less 12 px; with top
     * 200 and bottom 700 it moves from 0 to 488 px.
     */
    override fun startScanLine(imageView: View) {
        val sRect = getScanFrame()
        if (sRect == null) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        // The cast requires the scan line to sit directly inside a ConstraintLayout in the layout
        // file.
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        val bottom = sRect.bottom
        val top = sRect.top
        params.setMargins(params.leftMargin, top, params.rightMargin, bottom)
        imageView.layoutParams = params
        scanLineAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 0f, bottom - top - 6 * 2f)
        scanLineAnimator?.interpolator = AccelerateDecelerateInterpolator()
        // -1 is ValueAnimator.INFINITE, so the 3000 ms ease-in-out sweep restarts from the top
        // until the animator is stopped.
        scanLineAnimator?.repeatCount = -1
        scanLineAnimator?.repeatMode = ValueAnimator.RESTART
        scanLineAnimator?.duration = 3000
        scanLineAnimator?.start()
    }

    // ==================== 点击事件 ====================

    override fun onClick(v: View?) {
        // Camera tabs refresh through updateScanViews and PDA tabs through updateModeTabs; the two
        // input tabs in either layout also open the manual entry dialog.
        when (v?.id) {
            R.id.tv_input_code -> {
                mode = MODE_INPUT_CODE; updateScanViews(); showScanChoiceDialog()
            }
            R.id.tv_input_serial -> {
                mode = MODE_INPUT_SERIAL; updateScanViews(); showScanChoiceDialog()
            }
            R.id.tv_scan_code -> {
                // Scan tabs also change the hint under the frame to match the kind of code
                // expected.
                mode = MODE_SCAN_CODE; findViewById<TextView>(R.id.tv_scan_content).text = "二维码、条形码都可识别"; updateScanViews()
            }
            R.id.tv_scan_serial -> {
                mode = MODE_SCAN_SERIAL; findViewById<TextView>(R.id.tv_scan_content).text = "序列号"; updateScanViews()
            }
            R.id.tv_pda_input_code -> {
                mode = MODE_INPUT_CODE; updateModeTabs(); showScanChoiceDialog()
            }
            R.id.tv_pda_input_serial -> {
                mode = MODE_INPUT_SERIAL; updateModeTabs(); showScanChoiceDialog()
            }
            R.id.tv_pda_scan_code -> {
                mode = MODE_SCAN_CODE; updateModeTabs()
            }
            R.id.tv_pda_scan_serial -> {
                mode = MODE_SCAN_SERIAL; updateModeTabs()
            }
            // The screen's own position buttons clear storagePickForDialog so the returning
            // position updates only the screen labels.
            R.id.tv_storage_position, R.id.tv_pda_storage_position -> {
                storagePickForDialog = false
                ARouter.getInstance().build("/base/info/storage")
                    .withSerializable("LOCATION", location)
                    .navigation(this, ActivityRequest.ResultCodes.storagePositionCode())
            }
            R.id.iv_scan_light -> {
                toggleFlash()
            }
            R.id.tv_change_mode -> toggleManualMode()
            R.id.ll_back -> finish()
        }
    }

    // ==================== 结果处理 ====================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results are processed, but canScan is restored whatever the result code, so
        // cancelling a selection screen re-enables scanning.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ActivityRequest.ResultCodes.storagePositionCode() -> {
                    val storage = data?.extras?.getSerializable("STORAGE_POSITION") as StoragePositionEntity
                    // `storagePosition` and both labels take the new value; in the dialog case
                    // the name is handed to the dialog as well.
                    storagePosition = storage
                    findViewById<TextView>(R.id.tv_storage_position).text = "仓位：${storage.name}"
                    findViewById<TextView>(R.id.tv_pda_storage_position).text = "仓位：${storage.name}"
                    if (storagePickForDialog) {
                        // 手动录入弹窗场景
                        scanChoiceDialog?.setStoragePosition(storage.name)
                    }
                }
                // The chosen id is matched against the last lookup list; for a list [A, B] and id
                // B, only B reaches selectProduct with the returned SKU.
                ActivityRequest.ResultCodes.selectProductCode() -> {
                    val productId = data?.extras?.getString("KEY_INV_ID")
                    val skuId = data?.extras?.getString("KEY_INV_SKU_ID")
                    if (productId != null) {
                        for (item in productList) {
                            if (item.id == productId) {
                                selectProduct(item, skuId)
                            }
                        }
                    }
                }
                // Each returned batch becomes its own record; see addBatchProducts.
                ActivityRequest.ResultCodes.batchCode() -> {
                    val batchList = data?.extras?.getSerializable("CHECK_BATCH_LIST")
                    if (batchList != null) {
                        addBatchProducts(batchList as ArrayList<BatchEntity>)
                    }
                }
                // The returned serials are saved as one record for the product chosen before the
                // serial screen opened.
                ActivityRequest.ResultCodes.serialCode() -> {
                    val serialList = data?.extras?.getSerializable("KEY_SERIAL_LIST")
                    val serialNum = data?.extras?.getString("KEY_SERIAL_NUM")
                    if (serialList != null) {
                        addSerialProduct(serialNum, serialList as ArrayList<SerialEntity>)
                    }
                }
                // A product picked from the full list after an unmatched code: serial modes look
                // up the kept serial for that product, the code modes query the product by id. The
                // extra must be present because of the !!.
                ActivityRequest.ResultCodes.productListCode() -> {
                    val selectedProductId = data?.extras?.getString("KEY_INV_ID")
                    val idList = ArrayList<String>()
                    idList.add(selectedProductId!!)
                    if (mode == MODE_SCAN_SERIAL || mode == MODE_INPUT_SERIAL) {
                        model.querySerialProductById(pendingSkuId!!, selectedProductId)
                    } else {
                        model.queryProductByIds(idList)
                    }
                }
            }
        }
        canScan = true
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen re-enables scanning even if a step left canScan cleared.
        canScan = true
    }

    // ==================== 盘点单应用 ====================

    /** 盘点单加载完成后，应用到扫描界面 */
    private fun applyCheckBill(bill: CheckBill) {
        // The bill is stored before the UI setup so later lookups and saves can read it.
        checkBill = bill
        if (isUseCustomScan) {
            setToolbarTitle("PDA扫码")
            updateModeTabs()
        } else {
            // The camera is only initialised for the camera layout; the PDA layout relies on the
            // hardware scanner.
            initCamera()
            StatusBarColorUtils.setStatusBarDarkIcons(this)
            updateScanViews()
        }
    }

    /** 根据当前模式更新 PDA 界面的 Tab 选中状态 */
    private fun updateModeTabs() {
        // Exactly one PDA tab is marked selected, matching the current mode.
        findViewById<TextView>(R.id.tv_pda_input_code).isSelected = mode == MODE_INPUT_CODE
        findViewById<TextView>(R.id.tv_pda_input_serial).isSelected = mode == MODE_INPUT_SERIAL
        findViewById<TextView>(R.id.tv_pda_scan_code).isSelected = mode == MODE_SCAN_CODE
        findViewById<TextView>(R.id.tv_pda_scan_serial).isSelected = mode == MODE_SCAN_SERIAL
    }

    /** 根据当前模式更新相机界面的 Tab 选中状态和指示器位置 */
    private fun updateScanViews() {
        // One tab is selected and one indicator shown; the scan line, preview, flash button and
        // hint appear only in the two scan modes.
        findViewById<TextView>(R.id.tv_input_code).isSelected = mode == MODE_INPUT_CODE
        findViewById<TextView>(R.id.tv_input_serial).isSelected = mode == MODE_INPUT_SERIAL
        findViewById<TextView>(R.id.tv_scan_code).isSelected = mode == MODE_SCAN_CODE
        findViewById<TextView>(R.id.tv_scan_serial).isSelected = mode == MODE_SCAN_SERIAL
        findViewById<View>(R.id.view_choose_code).visibility =
            if (mode == MODE_SCAN_CODE) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_choose_input_code).visibility =
            if (mode == MODE_INPUT_CODE) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_choose_input_serial).visibility =
            if (mode == MODE_INPUT_SERIAL) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_choose_serial).visibility =
            if (mode == MODE_SCAN_SERIAL) View.VISIBLE else View.INVISIBLE
        findViewById<ImageView>(R.id.iv_scan_bar).visibility =
            if (mode == MODE_SCAN_CODE || mode == MODE_SCAN_SERIAL) View.VISIBLE else View.GONE
        findViewById<JBillQrPreview>(R.id.qr_preview).visibility =
            if (mode == MODE_SCAN_CODE || mode == MODE_SCAN_SERIAL) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_scan_light).visibility =
            if (mode == MODE_SCAN_CODE || mode == MODE_SCAN_SERIAL) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_scan_content).visibility =
            if (mode == MODE_SCAN_CODE || mode == MODE_SCAN_SERIAL) View.VISIBLE else View.GONE

        // Only the product-code input mode pauses the camera view; serial input resumes it, as do
        // both scan modes.
        if (mode == MODE_INPUT_CODE) {
            remoteView?.onPause()
        } else {
            remoteView?.onResume()
        }
    }

    /** 显示手动输入条码弹窗（区分物料/序列号模式） */
    private fun showScanChoiceDialog() {
        // Manual entry also needs a storage position first when freight is allowed.
        if (isFreightAllowed() && storagePosition == null) {
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(this@CheckScanActivity, "请先选择盘点仓位", Toast.LENGTH_SHORT).show()
            }
            return
        }
        // The dialog is created once and reused; setSerialMode below refreshes its serial flag on
        // every show.
        if (scanChoiceDialog == null) {
            scanChoiceDialog = BarcodeInputDialog(
                this,
                mode == MODE_INPUT_SERIAL
            )
            scanChoiceDialog?.setCallback(object : BarcodeInputDialog.InputListener {
                override fun onStoragePositionClick() {
                    // Marks the next storage result for the dialog as well as the scan state.
                    storagePickForDialog = true
                    ARouter.getInstance().build("/base/info/storage")
                        .withSerializable("LOCATION", location)
                        .navigation(this@CheckScanActivity, ActivityRequest.ResultCodes.storagePositionCode())
                }
                // Entered codes go through handleBarcode using whatever mode is current, without
                // touching canScan; the input is cleared for the next entry.
                override fun onResult(barcode: String) {
                    handleBarcode(barcode)
                    scanChoiceDialog?.clearInput()
                }
                // Switches back to product-code scan mode, so later codes go to the product lookup
                // and the camera overlay is shown again.
                override fun onStart() {
                    mode = MODE_SCAN_CODE
                    updateScanViews()
                }
            })
        }
        scanChoiceDialog?.setSerialMode(mode == MODE_INPUT_SERIAL)
        scanChoiceDialog?.show()
    }

    /** 切换自动/手动模式 */
    private fun toggleManualMode() {
        // Flips between automatic and manual mode; the label, icon and manual hint follow the new
        // value.
        continueMode = !continueMode
        if (continueMode) {
            findViewById<TextView>(R.id.tv_change_mode).text = "自动模式开启"
            val drawable1 = resources.getDrawable(R.mipmap.ic_mode_auto)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic minimum size first.
            drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
            findViewById<TextView>(R.id.tv_change_mode).setCompoundDrawables(drawable1, null, null, null)
            findViewById<TextView>(R.id.tv_manual_content).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_change_mode).text = "手动模式开启"
            val drawable1 = resources.getDrawable(R.mipmap.ic_mode_manual)
            drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
            findViewById<TextView>(R.id.tv_change_mode).setCompoundDrawables(drawable1, null, null, null)
            findViewById<TextView>(R.id.tv_manual_content).visibility = View.VISIBLE
        }
    }

    // ==================== 条码处理 ====================

    /**
     * 统一处理所有扫码来源（PDA 扫码枪、相机扫码、手动输入）
     * 根据当前模式分发到对应的查询逻辑
     */
    private fun handleBarcode(barcode: String) {
        // Kept for the unit lookup at save time and for the product-select screen.
        this.barcode = barcode
        when (mode) {
            MODE_SCAN_CODE, MODE_INPUT_CODE -> {
                // 条码 → 查商品
                model.searchProductByCode(barcode)
            }
            MODE_SCAN_SERIAL, MODE_INPUT_SERIAL -> {
                // 序列号 → 查商品
                if (serialReq == null) serialReq = SerialReqEntity()
                serialReq?.serialnum = barcode
                model.searchProductBySerial(checkBill!!.id, serialReq!!)
            }
        }
    }

    /**
     * 处理查询到的商品列表
     */
    private fun handleProductList(list: List<Product>) {
        // Two or more products open the select screen; one product with auxiliary attributes whose
        // barcode entry carries skuid "12" goes to selectProduct with "12", while an empty skuid
        // or "0" opens the select screen; any other single product is selected without a SKU.
        canScan = false
        productList = list
        if (list.size > 1) {
            // 多个商品：跳转选择界面
            navigateToProductSelect(list)
        } else if (list.size == 1 && list[0].isasstattr) {
            // 单个商品且有辅助属性：检查是否已匹配辅助属性
            product = list[0]
            val barcodeEntity = CheckTaskUtils.findBarcodeEntity(product, barcode)
            if (barcodeEntity != null
                && !TextUtils.isEmpty(barcodeEntity.barcode_skuid)
                && barcodeEntity.barcode_skuid != "0"
            ) {
                selectProduct(product, barcodeEntity.barcode_skuid)
            } else {
                navigateToProductSelect(list)
            }
        } else {
            // 单个商品
            selectProduct(list[0], null)
        }
    }

    /** 选择商品后的业务分发 */
    private fun selectProduct(selectedProduct: Product, selectedSkuId: String?) {
        // Product and SKU are stored for the batch and serial results that may return later; the
        // product inherits the chosen position if it has none.
        product = selectedProduct
        skuId = selectedSkuId
        if (product.storagePosition == null) {
            product.storagePosition = storagePosition
        }
        // Manual mode without a SKU opens the count-entry screen. Otherwise, when needsCountInput
        // returns true or a SKU was given for a product with auxiliary attributes, a quantity-one
        // record is saved at once; in the remaining cases the batch or serial screen opens.
        if (!continueMode && TextUtils.isEmpty(selectedSkuId)) {
            // 手动模式无 sku → 直接跳转盘点录入界面
            navigateToCheckAdd(product)
        } else {
            // 直接按数量 1 添加的场景
            val batchPeriodEnabled = checkBill!!.check_task_check_batch_kfperiod
            if (CheckTaskUtils.needsCountInput(product, batchPeriodEnabled, checkBill!!.check_task_check_serial)
                || (selectedSkuId != null && product.isasstattr)
            ) {
                addProductWithSku(product, selectedSkuId)
                return
            }
            // 批号/序列号/保质期场景
            navigateToBatchOrSerial(product, selectedSkuId)
        }
    }

    /** 跳转到批号/序列号选择界面 */
    private fun navigateToBatchOrSerial(
        selectedProduct: Product,
        selectedSkuId: String?
    ) {
        // The batch screen opens only for batch or shelf-life products when the bill checks
        // batches and periods; it is also told whether serials must be checked. If neither this
        // nor the serial condition below holds, no screen opens.
        if (selectedProduct.isbatch || selectedProduct.iskfperiod) {
            if (checkBill!!.check_task_check_batch_kfperiod) {
                ARouter.getInstance().build("/base/info/batch")
                    .withString("KEY_PRODUCT_ID", selectedProduct.id)
                    .withString("KEY_BATCH_SKU_ID", selectedSkuId)
                    .withBoolean(
                        "KEY_CHECK_SERIAL",
                        selectedProduct.isserial && checkBill!!.check_task_check_serial
                    )
                    .withSerializable("LOCATION", location)
                    .withSerializable("STORAGE_POSITION", storagePosition)
                    .navigation(this, ActivityRequest.ResultCodes.batchCode())
                return
            }
        }
        // Reached when the batch screen was not opened: serial products open the serial screen if
        // the bill checks serials.
        if (selectedProduct.isserial && checkBill!!.check_task_check_serial) {
            ARouter.getInstance().build("/base/info/serial")
                .withString(
                    "KEY_PRODUCT_ID",
                    selectedProduct.id
                ).withString("KEY_SERIAL_SKU_ID", selectedSkuId)
                .withSerializable("LOCATION", location)
                .withSerializable(
                    "STORAGE_POSITION",
                    storagePosition
                )
                .navigation(this, ActivityRequest.ResultCodes.serialCode())
        }
    }

    // ==================== 数据构建 ====================

    /** 序列号查询到的商品直接添加 */
    private fun addProduct(product: Product) {
        // Saves one unit using the product's own batch and SKU, then re-enables scanning.
        val checkTaskMaterialEntity = CheckTaskMaterialEntity()
        product.checkQty = "1"
        fillMaterialEntity(checkTaskMaterialEntity, product, product.batch, product.skuId)
        CheckTaskUtils.applyProductData(product, checkTaskMaterialEntity)
        productDetailModel.insertCheckInfo(checkTaskMaterialEntity)
        canScan = true
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(this@CheckScanActivity, "添加成功", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Saves one unit with no batch; auxiliary attributes are applied only when a SKU is present,
     * and the unit is looked up from the last scanned code.
     */
    private fun addProductWithSku(product: Product, skuid: String?) {
        val checkTaskMaterialEntity = CheckTaskMaterialEntity()
        fillMaterialEntity(checkTaskMaterialEntity, product, null, skuid)
        product.checkQty = "1"
        if (!TextUtils.isEmpty(skuid)) {
            val aux = CheckTaskUtils.findAuxById(product.auxentity, skuid!!)
            CheckTaskUtils.applyAux(checkTaskMaterialEntity, aux, skuid)
        }
        val unit = CheckTaskUtils.findUnitByBarcode(product, barcode)
        CheckTaskUtils.applyUnit(checkTaskMaterialEntity, product, unit)
        productDetailModel.insertCheckInfo(checkTaskMaterialEntity)
        canScan = true
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(this@CheckScanActivity, "添加成功", Toast.LENGTH_SHORT).show()
        }
    }

    /** 添加所选序列号对应的盘点记录 */
    private fun addSerialProduct(serialNum: String?, list: ArrayList<SerialEntity>) {
        // One record holds every returned serial, using the product and SKU kept from the
        // selection that opened the serial screen.
        val entity = CheckTaskMaterialEntity()
        fillMaterialEntity(entity, product, null, skuId)
        CheckTaskUtils.applySerials(entity, list, null, product)
        productDetailModel.insertCheckInfo(entity)
        canScan = true
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(this@CheckScanActivity, "添加成功", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds one record per returned batch and inserts them in a single call; three batches give
     * three records.
     */
    private fun addBatchProducts(list: ArrayList<BatchEntity>) {
        val checkList = arrayListOf<CheckTaskMaterialEntity>()
        for (item in list) {
            val entity = CheckTaskMaterialEntity()
            fillMaterialEntity(entity, product, item, skuId)
            // The unit depends only on the product and last code, so every batch record gets the
            // same unit.
            val unit = CheckTaskUtils.findUnitByBarcode(product, barcode)
            CheckTaskUtils.applyBatch(entity, product, item, unit)
            checkList.add(entity)
        }
        productDetailModel.insertCheckInfo(checkList)
        canScan = true
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(this@CheckScanActivity, "添加成功", Toast.LENGTH_SHORT).show()
        }
    }

    /** 填充盘点物料实体的公共必填字段 */
    private fun fillMaterialEntity(
        entity: CheckTaskMaterialEntity,
        product: Product,
        batch: BatchEntity?,
        skuId: String?
    ) {
        // Links the record to the loaded bill; the position default is applied before the id is
        // built because buildLocalId reads product.storagePosition.
        entity.local_check_bill_id = checkBill!!.id
        if (product.storagePosition == null) {
            product.storagePosition = storagePosition
        }
        entity.local_id = CheckTaskUtils.buildLocalId(product, product.storagePosition, batch, skuId)
    }

    // ==================== 导航 ====================

    /** 【手动模式】跳转到盘点录入界面 */
    private fun navigateToCheckAdd(product: Product) {
        // The count-entry screen receives the bill id, product id and the location under
        // "KEY_DATA"; its result only restores canScan.
        val postcard: Postcard = ARouter.getInstance().build("/product/check/add")
        postcard.withString("KEY_CHECK_BILL_ID", checkBill?.id)
            .withString("KEY_PRODUCT_ID", product.id)
            .withSerializable("KEY_DATA", location)
            .navigation(this, ActivityRequest.ResultCodes.checkAddCode())
    }

    /** 跳转到商品选择界面 */
    private fun navigateToProductSelect(productList: List<Product>) {
        // Only ids are sent; the returned id is matched against productList in onActivityResult.
        val productIds = arrayListOf<String?>()
        for (p in productList) {
            productIds.add(p.id)
        }
        ARouter.getInstance().build("/main/selectProduct")
            .withString("KEY_BARCODE", barcode)
            .withStringArrayList("KEY_PRODUCT_IDS", productIds)
            .withBoolean("KEY_CONTINUE_MODE", continueMode)
            .navigation(this, ActivityRequest.ResultCodes.selectProductCode())
    }

    // ==================== 商品缺失弹窗 ====================

    private fun showProductSelectDialog(barcode: String) {
        // A new dialog is created for each unmatched code; dismissing it in any way, including
        // cancel, re-enables scanning.
        val dialog = BarcodeMissingDialog(this)
        dialog.setListener(object : BarcodeMissingDialog.Listener {
            override fun onSelectGoods() {
                if (mode == MODE_SCAN_SERIAL || mode == MODE_INPUT_SERIAL) {
                    // In the serial modes the unmatched code is kept so the product-list result
                    // can query that serial for the chosen product.
                    pendingSkuId = barcode
                }
                ARouter.getInstance().build("/product/list")
                    .withBoolean("KEY_CHOOSE_PRODUCT", true)
                    .navigation(this@CheckScanActivity, ActivityRequest.ResultCodes.productListCode())
            }
            override fun onAddGoods() {
                // Opens the product edit page in a web view so the user can create the missing
                // product.
                WebViewLauncher.openWebPage(this@CheckScanActivity, WebUrls.goodEditUrl(), "商品")
            }
            override fun onCancel() {}
        })
        dialog.setOnDismissListener { canScan = true }
        dialog.show()
    }
}

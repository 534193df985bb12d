/*
 * Runs the scan screen: a code comes from the scan view, from a PDA hardware scanner when
 * isUseCustomScan is set, or from a manual input dialog. Every non-blank code goes through
 * handleScanResult, which picks one of three exits. A login link on the passport host opens a
 * login web page. Any other web link opens a web view. Anything else is returned to the caller as
 * the activity result. currentMode holds whether scanning or typing is active; updateModeViews
 * turns it into selected tabs and pauses or resumes the camera view.
 */
package com.dornemex.jdy.star.ui.activity.scan

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.huawei.hms.hmsscankit.RemoteView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.dialog.BarcodeInputDialog
import com.dornemex.jdy.star.ui.base.BaseScanActivity
import com.dornemex.jdy.star.ui.view.JBillQrPreview
import com.dornemex.jdy.star.utils.DeviceIDManager
import com.dornemex.jdy.star.utils.StringUtils
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.webview.NewsWebViewActivity
import com.dornemex.jdy.star.webview.WebViewLauncher

/**
 * 公共扫码界面
 */
@Route(path = "/main/scan")
class CommonScanActivity : BaseScanActivity(), View.OnClickListener {

    /**
     * currentMode only ever holds these two values; it starts as MODE_SCAN and onClick is the only
     * place that changes it.
     */
    private val MODE_SCAN = 0 //扫码模式
    private val MODE_INPUT = 1 //手动输入模式
    private var currentMode = MODE_SCAN //当前模式值

    /**
     * Created on the first switch to input mode and reused by later switches, so its callback is
     * registered once.
     */
    private var scanController: BarcodeInputDialog? = null

    /**
     * 更新模式选中状态
     */
    private fun updateModeViews() {
        // Both the camera tabs and the PDA tabs are updated, whichever layout is visible.
        findViewById<TextView>(R.id.tv_input_code).isSelected = currentMode == MODE_INPUT
        findViewById<TextView>(R.id.tv_scan_code).isSelected = currentMode == MODE_SCAN
        findViewById<TextView>(R.id.tv_pda_input_code).isSelected = currentMode == MODE_INPUT
        findViewById<TextView>(R.id.tv_pda_scan_code).isSelected = currentMode == MODE_SCAN
        findViewById<View>(R.id.view_choose_code).visibility = if (currentMode == MODE_SCAN) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.view_choose_input_code).visibility = if (currentMode == MODE_INPUT) View.VISIBLE else View.INVISIBLE

        // The camera view is paused while the input dialog is in use and resumed when scan mode is
        // chosen again.
        if (currentMode == MODE_INPUT) {
            remoteView?.onPause()
        } else {
            remoteView?.onResume()
        }
    }

    /**
     * 显示手动输入条码弹窗
     */
    private fun startScan() {
        if (scanController == null) {
            scanController = BarcodeInputDialog(this, false)
            scanController?.setCallback(object : BarcodeInputDialog.InputListener {
                override fun onStart() {}
                override fun onStoragePositionClick() {}
                override fun onResult(barcode: String) {
                    // The input is cleared before handling, so the next time the dialog is shown
                    // it starts empty.
                    scanController?.clearInput()
                    handleScanResult(barcode)
                }
            })
        }
        scanController?.show()
    }

    /**
     * 打开网页
     */
    private fun openWebPage(url: String) {
        val webIntent = Intent(this, NewsWebViewActivity::class.java)
        webIntent.putExtra("webviewUrl", url)
        startActivity(webIntent)
        // The scan screen is closed, so back from the web page does not return here.
        finish()
    }

    /**
     * 处理扫码结果
     *
     * @param result 扫码结果（条码/网页链接）
     */
    private fun handleScanResult(result: String) {
        // A blank result is ignored and the screen stays open; every other result leads to one of
        // three exits that each call finish().
        if (StringUtils.isBlank(result)
                ) {
            return
        }
        //扫码登录：登录凭证只发给签发它的通行证主机
        if (result.startsWith("https://") && result.contains("jdyScanLogin=true")
                && Uri.parse(result).host == "passport.vendor.example"
        ) {
            openLoginPage(result)
        } else if (result.startsWith("http://") || result.startsWith("https://") || result.startsWith("www.")) {
            openWebPage(result)
        } else {
            returnBarcode(result)
        }
    }

    /**
     * 返回条码
     */
    private fun returnBarcode(barcode: String) {
        // The caller reads the code from the result Intent under the key KEY_BARCODE.
        val data = Intent()
        data.putExtra("KEY_BARCODE", barcode)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Appends entityId, source, the stored login token and the device id, each joined with "&".
     * This relies on the scanned link already having a query, which the jdyScanLogin=true check
     * normally implies.
     */
    private fun openLoginPage(result: String) {
        //扫码登陆
        val loginToken = UserSessionStore.getLoginToken()
        val deviceIDManager = DeviceIDManager.getInstance()
        val webPageUrl =
                result + "&entityId=" + "jdy-app" +
                        "&source=app" + "&token=" +
                        loginToken + "&uqKey=" + deviceIDManager.deviceId
        WebViewLauncher.openNewsPageWithTitle(this@CommonScanActivity, webPageUrl, "扫码登录")
        finish()
    }


    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return 2131427369
    }

    /**
     * The layout for the PDA or camera mode is set before super.initData runs.
     */
    override fun initData() {
        setupStatusBar()
        if (isUseCustomScan) { //PDA模式
            findViewById<View>(R.id.view_pda).visibility = View.VISIBLE
            findViewById<View>(R.id.view_scan).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pda_scan_serial).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pda_storage_position).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pda_input_serial).visibility = View.GONE
            findViewById<TextView>(R.id.tv_pda_input_code).isSelected = currentMode == MODE_INPUT
            findViewById<TextView>(R.id.tv_pda_scan_code).isSelected = currentMode == MODE_SCAN

        } else { //相机模式
            findViewById<View>(R.id.view_pda).visibility = View.GONE
            findViewById<View>(R.id.view_scan).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_storage_position).visibility = View.GONE

            findViewById<LinearLayout>(R.id.ll_input_serial).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_scan_serial).visibility = View.GONE
        }
        // Applies the starting MODE_SCAN state, which resumes the camera view.
        updateModeViews()

        super.initData()

    }


    /**
     * The preview overlay is given the same rectangle that getScanFrame reports, then redrawn.
     */
    override fun updateScanFrame() {
        val jBillAnim = findViewById<JBillQrPreview>(R.id.qr_preview)
        jBillAnim.setFrame(getScanFrame())
        jBillAnim.refresh()
    }

    /**
     * 获取扫码区域矩形
     */
    override fun getScanFrame(): Rect {
        return computeScanRect(2131099801, 2131099817, true)
    }

    override fun startScanning() {
        val scanBar = findViewById<ImageView>(R.id.iv_scan_bar)
        startScanLine(scanBar)
    }

    /**
     * 扫码返回
     */
    override fun onScanResult(result: String) {
        // The loading indicator is closed before the result may finish the activity.
        loading?.close()
        handleScanResult(result)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each tap on an input tab shows the dialog again, even if input mode is already
            // active.
            R.id.ll_input_code, R.id.tv_pda_input_code -> {
                currentMode = MODE_INPUT
                updateModeViews()
                startScan()
            }
            R.id.ll_scan_code, R.id.tv_pda_scan_code -> {
                currentMode = MODE_SCAN
                updateModeViews()
            }
            R.id.iv_scan_light -> {
                toggleFlash()
            }
            R.id.ll_back -> finish()
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Only these six views send clicks to onClick.
        setClickListeners(
                this,
                findViewById(R.id.ll_input_code),
                findViewById(R.id.tv_pda_input_code),
                findViewById(R.id.ll_scan_code),
                findViewById(R.id.tv_pda_scan_code),
                findViewById(R.id.iv_scan_light),
                findViewById(R.id.ll_back)
        )
    }

    override fun onRemoteViewCreated(remoteView: RemoteView?) {
        // The scan kit view is placed inside the rim container once the base creates it.
        findViewById<FrameLayout>(R.id.rim).addView(remoteView)
    }

    /**
     * A null or empty result still closes the loading indicator, but nothing else happens.
     */
    override fun onBarcodeResult(barcodeData: String?) {
        loading?.close()
        if (!TextUtils.isEmpty(barcodeData)) {
            handleScanResult(barcodeData!!)
        }
    }

}

/*
 * Base activity for scanning screens that picks one of two scanning paths from isUseCustomScan.
 * When it is false, onCreate requests the camera permission and builds an HMS RemoteView, forwards
 * the activity lifecycle to it, and passes debounced results to onScanResult. When it is true, the
 * activity registers with ActivityLifecycleHelper as a BarcodeListener in onResume and unregisters
 * in onPause, and opens or closes scanCamera only when the helper reports camera support.
 * Subclasses supply the scan frame and the result and setup hooks, and can use computeScanRect and
 * startScanLine to size the frame and animate a line across it.
 */
package com.dornemex.jdy.star.ui.base

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.dornemex.jdy.star.utils.scanner.ActivityLifecycleHelper
import com.dornemex.jdy.star.utils.scanner.LoadingDialog
import com.dornemex.jdy.star.utils.scanner.ScanSession
import com.dornemex.jdy.star.utils.permission.PermissionCallback
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseScanActivity : BaseActivity(),
    ActivityLifecycleHelper.BarcodeListener {

    /**
     * Flipped before switchLight is called, so it changes even when switchLight throws.
     */
    private var flashOn = false
    private var scanSession: ScanSession? = null
    private var scanCamera: LoadingDialog? = null
    /**
     * Set before the permission result arrives, so any later initCamera call does nothing, whether
     * the camera was granted or denied.
     */
    private var cameraRequested = false

    // The scan feedback and the title setter under the names the scanning screens use.
    protected fun getScanCamera() = scanCamera
    protected val loading get() = scanCamera
    protected fun setToolbarTitle(title: String) = setTitleText(title)
    /**
     * Millisecond timestamp of the last accepted result. It starts at 0, so the first result
     * always passes the one-second check.
     */
    protected var lastScanTime: Long = 0L
    /**
     * Assigned only in initScanView, so it stays null in custom mode and every lifecycle call on
     * it uses a safe call.
     */
    protected var remoteView: RemoteView? = null
        private set
    protected var scanLineAnimator: ObjectAnimator? = null
    /**
     * Read once when the activity is constructed, so a changed setting only affects activities
     * created afterwards.
     */
    val isUseCustomScan: Boolean = UserSessionStore.isInfraredScanEnabled()

    abstract fun getScanFrame(): Rect?
    abstract fun onScanResult(barcode: String)
    abstract fun updateScanFrame()
    abstract fun startScanning()
    abstract fun onRemoteViewCreated(remoteView: RemoteView?)
    protected fun toggleFlash() {
        try {
            flashOn = !flashOn
            remoteView?.switchLight()
        } catch (e: Exception) {
            // The failure toast is posted to the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                this@BaseScanActivity.toast("打开闪光灯失败，请检查你是否开启了闪光灯权限")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isUseCustomScan) {
            initCamera(savedInstanceState)
        }
    }

    /**
     * Asks for the camera, then builds the RemoteView. Only the first call does so.
     */
    protected fun initCamera(savedInstanceState: Bundle? = null) {
        if (!cameraRequested) {
            cameraRequested = true
            // On grant, the view is built from getScanFrame first, then startScanning and
            // updateScanFrame run in that order.
            requestPermissions(
                1003,
                object : PermissionCallback {
                    override fun onGranted(requestCode: Int, permissions: List<String>) {
                        initScanView(savedInstanceState)
                        startScanning()
                        updateScanFrame()
                    }

                    override fun onDenied(requestCode: Int, permissions: List<String>) {
                        finish()
                    }
                },
                Manifest.permission.CAMERA,
            )
        }
    }

    override fun onDestroy() {
        if (!isUseCustomScan) {
            // Session and view are released before super.onDestroy.
            scanSession?.release()
            remoteView?.onDestroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (isUseCustomScan) {
            // Unregistering on pause stops barcode callbacks while the screen is not in front.
            // onResume registers again.
            ActivityLifecycleHelper.getInstance().unregisterListener(this)
            if (ActivityLifecycleHelper.isCameraSupported()) {
                scanCamera?.close()
            }
        } else {
            remoteView?.onPause()
            scanSession?.pause()
            scanCamera?.close()
            remoteView?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isUseCustomScan) {
            ActivityLifecycleHelper.getInstance().registerListener(this, this)
            if (ActivityLifecycleHelper.isCameraSupported()) {
                scanCamera?.open()
            }
        } else {
            remoteView?.onResume()
            scanCamera?.open()
            scanSession?.resume()
            remoteView?.onResume()
        }
    }


    override fun onStart() {
        super.onStart()
        if (!isUseCustomScan) {
            remoteView?.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isUseCustomScan) {
            remoteView?.onStop()
        }
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (isUseCustomScan) {
            if (ActivityLifecycleHelper.isCameraSupported()) {
                // In custom mode scanCamera stays null when the camera is unsupported. This is why
                // the lifecycle methods call it through safe calls.
                scanCamera = LoadingDialog(this)
            }
        } else {
            scanSession = ScanSession(this)
            scanCamera = LoadingDialog(this)
        }
    }

    private fun initScanView(savedInstanceState: Bundle?) {
        // The bounding box is taken from getScanFrame once, when the view is built.
        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(getScanFrame())
            .setFormat(0)
            .build()
        remoteView?.setOnLightVisibleCallback { }
        remoteView?.setOnResultCallback(object : OnResultCallback {
            override fun onResult(result: Array<out HmsScan>?) {
                // Example: with lastScanTime at 5000, a result at 5800 gives 800, which is not
                // over 1000, so it is dropped. A result at 6001 is accepted. lastScanTime is set
                // after onScanResult returns, so time spent in the handler extends the window.
                val now = System.currentTimeMillis()
                // Ignore results arriving within one second of the previous scan
                if (now - lastScanTime > 1000
                    && result != null
                    && result.isNotEmpty()
                    && result[0] != null
                    && !TextUtils.isEmpty(result[0].getOriginalValue())
                ) {
                    val barcode = result[0].getOriginalValue()
                    onScanResult(barcode)
                    lastScanTime = System.currentTimeMillis()
                }
            }
        })

        // The view gets the saved state before the subclass hook receives it.
        remoteView?.onCreate(savedInstanceState)

        onRemoteViewCreated(remoteView)
    }


    /**
     * Example: width 1080 and frameSize 600 give left 540-300=240 and right 840. If topRes is 200,
     * bottom is 800. With fullScreen the rect covers the whole display, although sizeRes is still
     * resolved.
     */
    protected fun computeScanRect(sizeRes: Int, topRes: Int, fullScreen: Boolean): Rect {
        val metrics = resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        val frameSize = resources.getDimensionPixelOffset(sizeRes)
        return Rect().apply {
            left = if (fullScreen) 0 else screenWidth / 2 - frameSize / 2
            right = if (fullScreen) screenWidth else screenWidth / 2 + frameSize / 2
            top = if (fullScreen) 0 else resources.getDimensionPixelOffset(topRes)
            bottom = if (fullScreen) screenHeight else resources.getDimensionPixelOffset(topRes) + frameSize
        }
    }

    /**
     * A null frame hides the line. Otherwise the line is given rect.top as its top margin and
     * rect.bottom as its bottom margin, then moves down repeatedly.
     */
    protected open fun startScanLine(scanLine: View) {
        val rect = getScanFrame()
        if (rect == null) {
            scanLine.visibility = View.GONE
            return
        }
        scanLine.visibility = View.VISIBLE
        val params = scanLine.layoutParams as ConstraintLayout.LayoutParams
        //设置扫描框下边框距离底部的距离
        val scanBottom = rect.bottom
        //设置扫描框上边框距离顶部的距离
        val scanTop = rect.top
        params.setMargins(
            params.leftMargin,
            scanTop,
            params.rightMargin,
            scanBottom
        )
        scanLine.layoutParams = params
        // Travel is the frame height minus 12. Example: top 200 and bottom 800 give 588 px,
        // covered every 3000 ms and restarting from 0 each cycle.
        scanLineAnimator = ObjectAnimator.ofFloat(
            scanLine,
            "translationY",
            0f,
            (scanBottom - scanTop - (6 * 2)).toFloat()
        )
        scanLineAnimator?.interpolator = AccelerateDecelerateInterpolator()
        scanLineAnimator?.repeatCount = ObjectAnimator.INFINITE
        scanLineAnimator?.repeatMode = ObjectAnimator.RESTART
        scanLineAnimator?.setDuration(3000L)
        scanLineAnimator?.start()
    }

    /**
     * Left empty, so subclasses inherit a no-op data step.
     */
    override fun initData() {

    }
}

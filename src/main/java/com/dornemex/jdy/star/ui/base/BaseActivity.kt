/*
 * Base activity that fixes the setup order for every screen. onCreate adapts the screen, injects
 * ARouter fields, registers the activity in ActivityStack and calls preInit. It then sets the
 * content view and runs initView, setupViews, initListeners, initObservers and initData in that
 * order. setContentView wraps the subclass layout in a shared base layout whose toolbar, divider
 * and status bar spacer follow hasToolbar. Permission requests keep one callback, which
 * onRequestPermissionsResult hands to PermissionUtils, and onDestroy undoes the ActivityStack
 * push.
 */
package com.dornemex.jdy.star.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.utils.ActivityStack
import com.dornemex.jdy.star.utils.ScreenAdapter
import com.dornemex.jdy.star.utils.StatusBarColorUtils
import com.dornemex.jdy.star.utils.StatusBarHeightUtils
import com.dornemex.jdy.star.utils.permission.PermissionCallback
import com.dornemex.jdy.star.utils.permission.PermissionUtils
import com.dornemex.jdy.star.view.CustomInsetsFrameLayout
import com.dornemex.jdy.star.view.dialog.BasePopup

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Defaults to the runtime class's simple name, so each subclass logs under its own name; TAG
     * just returns it.
     */
    open val tag : String = javaClass.simpleName
    val TAG: String get() = tag

    /**
     * Subclasses return false to hide the toolbar and divider and to skip toolbar and status bar
     * setup.
     */
    open fun hasToolbar(): Boolean {
        return true
    }

    /**
     * Only the latest requestPermissions callback is kept; a second request made before the first
     * result arrives replaces it.
     */
    private var permissionListener: PermissionCallback? = null

    val requestCodeBase = 100
    val requestCodePermission = 101
    val requestCodeStorage = 112

    /**
     * Runs before setContentView, so it must not look up views; it runs after ARouter injection,
     * so injected fields are already set.
     */
    open fun preInit() {

    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun setupViews() {

    }

    open fun initListeners() {

    }

    open fun initObservers() {

    }

    /**
     * Sets the same listener on every view given; with no views it does nothing.
     */
    open fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
        for (v in views) {
            v.setOnClickListener(listener)
        }
    }

    abstract fun initData()

    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) = setClickListeners(listener, *views)

    /**
     * A new ViewModelProvider is built on each read, but it is scoped to this activity, so
     * repeated gets return the same view model instances.
     */
    val defaultViewModelProvider: ViewModelProvider get() = ViewModelProvider(this)

    fun getAppViewModelProvider() = defaultViewModelProvider

    /**
     * Turns off the action bar display options, empties the toolbar title and installs
     * R.id.toolbar as the support action bar; the tv_back view handles back navigation by calling
     * onBackClick.
     */
    private fun initToolbar() {
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayShowHomeEnabled(false)
            supportActionBar?.setDisplayShowCustomEnabled(false)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle("")

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<TextView>(R.id.tv_back).setOnClickListener { this.onBackClick() }
    }
    /**
     * isFinishBlocked returns false here, so the back button always finishes the activity unless a
     * subclass overrides this method.
     */
    protected open fun onBackClick() {
        if (!isFinishBlocked()) {
            finish()
        }
    }

    protected fun setTitleText(msg: String) {
        val tv = findViewById<TextView>(R.id.tv_toolbar_title)
        tv.text = msg
    }

    /**
     * Takes a View visibility constant such as View.GONE, not a boolean.
     */
    open fun setBackVisibility(visible: Int) {
        val tv = findViewById<TextView>(R.id.tv_back)
        tv.visibility = visible
    }

    /**
     * color is applied as a background resource id, not as a color value.
     */
    open fun setStatusBarColor(color: Int) {
        val view = findViewById<View>(R.id.status_bar_view)
        view.setBackgroundResource(color)
    }

    /**
     * Above KitKat the status bar is made transparent and the placeholder view is sized to the
     * status bar height, so content starts below it; dark status bar icons are requested on every
     * level.
     */
    fun setupStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarColorUtils.makeStatusBarTransparent(this)

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarHeightUtils.getStatusBarHeight(this))
            findViewById<View>(R.id.status_bar_view).layoutParams = params
            val statusBarView = findViewById<View>(R.id.status_bar_view)
            statusBarView.visibility = View.VISIBLE
        }
        StatusBarColorUtils.setStatusBarDarkIcons(this)
    }

    /**
     * ScreenAdapter.adapt runs before any layout is inflated, and every view-dependent hook runs
     * after setContentView, so findViewById can find the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenAdapter.adapt(this, application)
        ARouter.getInstance().inject(this)
        ActivityStack.push(this)
        preInit()
        setContentView(getLayoutId())

        initView()
        setupViews()
        initListeners()
        initObservers()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.remove(this)
    }

    /**
     * Results reach only the stored callback; if requestPermissions was never called, nothing
     * beyond the framework handler runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionListener != null) {
            PermissionUtils.dispatchPermissionResult(requestCode, permissions, grantResults, permissionListener!!)
        }
    }

    // The page layout from getLayoutId() is always placed inside the shared base layout
    override fun setContentView(layoutResID: Int) {
        super.setContentView(2131427363)
        // The page layout becomes a child of fl_base_content inside the base layout.
        LayoutInflater.from(this).inflate(getLayoutId(), findViewById<CustomInsetsFrameLayout>(R.id.fl_base_content))

        // Toolbar and status bar setup must follow the inflation above, because initToolbar and
        // setupStatusBar look up views in the base layout.
        if (hasToolbar()) {
            findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            findViewById<View>(R.id.toolbar_line_divider).visibility = View.VISIBLE

            initToolbar()
            setupStatusBar()
        } else {
            findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            findViewById<View>(R.id.toolbar_line_divider).visibility = View.GONE
        }
    }

    private fun isFinishBlocked(): Boolean {
        return false
    }

    /**
     * When every permission is already held, onGranted runs at once with the requested names in
     * the same order and no system dialog appears; otherwise the system request is made and the
     * answer arrives through onRequestPermissionsResult.
     */
    fun requestPermissions(requestCode: Int, permissionListener: PermissionCallback, vararg permissions: String) {
        this.permissionListener = permissionListener
        if (PermissionUtils.hasPermissions(this, *permissions)) {
            val permissionList = ArrayList<String>()
            for (s in permissions) {
                permissionList.add(s)
            }
            permissionListener.onGranted(requestCode, permissionList)
        } else {
            PermissionUtils.requestPermissions(this, requestCode, *permissions)
        }
    }

    protected fun setDrawableRight(tv: TextView, resId: Int) {
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    }

    /**
     * Sets a right drawable now, chosen by the TextView's selected state, then on dismiss sets a
     * different drawable, again chosen by the selected state at dismiss time.
     */
    protected fun bindPopupDismiss(popupWindow: BasePopup, textView: TextView) {
        if (textView.isSelected) {
            setDrawableRight(textView, 2131492923)
        } else {
            setDrawableRight(textView, 2131492924)
        }
        popupWindow.setOnDismissListener {
            if (textView.isSelected) {
                setDrawableRight(textView, 2131492919)
            } else {
                setDrawableRight(textView, 2131492920)
            }
        }
    }
}

/*
 * Hosts the app's main screen: a container that shows one of four tab fragments at a time, a
 * bottom bar of tab buttons and an add button that opens a quick-add dialog. Initial setup shows
 * the home fragment and records it as the current one; each later tab click goes through
 * selectTab, which lazily builds the tab's fragment and hides the current one in favour of it. The
 * currentFragment field is the shared state that ties switching, tab highlighting and result
 * forwarding together. Receivers registered in initView are released in onDestroy, and pressing
 * back sends the task to the background instead of closing the screen.
 */
package com.dornemex.jdy.star.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.push.PushAlarms
import com.dornemex.jdy.star.push2.PushManager
import com.dornemex.jdy.star.receiver.JLoginOutReceiver
import com.dornemex.jdy.star.receiver.NetworkChangeReceiver
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.ui.base.BaseFragment
import com.dornemex.jdy.star.ui.fragment.AnalyseFragment
import com.dornemex.jdy.star.ui.fragment.AppFragment
import com.dornemex.jdy.star.ui.fragment.HomeFragment
import com.dornemex.jdy.star.ui.fragment.MineFragment
import com.dornemex.jdy.star.utils.scanner.ActivityLifecycleHelper
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.update.StatusBarHelper
import com.dornemex.jdy.star.view.dialog.QuickAddDialog
import com.dornemex.jdy.star.webview.WebViewLauncher

/**
 * Forwards to the dialog's setListener so the listener can be attached under this name.
 */
private fun QuickAddDialog.setOnQuickAddListener(listener: QuickAddDialog.OnQuickAddListener) = setListener(listener)

/**
 * 首页
 */
@Route(path = "/main/home")
class HomeActivity : BaseActivity(), View.OnClickListener {
    /**
     * 首页
     */
    private var homeFragment: BaseFragment? = null
    /**
     * 工作台
     */
    private var appFragment: BaseFragment? = null
    /**
     * 分析
     */
    private var analyseFragment: BaseFragment? = null
    /**
     * 我的
     */
    private var mineFragment: BaseFragment? = null

    // The fragment now visible in fl_container; switchFragment hides it with a non-null assertion,
    // so it must be set by showHomeFragment before any tab switch.
    private var currentFragment: BaseFragment? = null

    // Tab ids shared by selectTab and updateTabState; TAB_CUSTOMER drives the tv_customer button,
    // which opens AppFragment.
    private val TAB_HOME = 1
    private val TAB_CUSTOMER = 2
    private val TAB_ANALYSE = 3
    private val TAB_MINE = 4
    private var loginOutReceiver: JLoginOutReceiver? = null
    private var networkChangeReceiver: NetworkChangeReceiver? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView() {
        //注册注销退出广播
        loginOutReceiver = JLoginOutReceiver()
        // Listens for the custom logout action; both receivers are unregistered in onDestroy, so
        // the two calls stay paired.
        val intentFilter = IntentFilter("com.dornemex.jdy.logout")
        registerReceiver(loginOutReceiver, intentFilter)

        // 注册网络被开启关闭的广播
        networkChangeReceiver = NetworkChangeReceiver()
        val intentFilterPhone = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilterPhone)
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    private fun showHomeFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Builds the home fragment directly, so a later tap on the home tab finds it non-null and
        // already added and takes the show branch of switchFragment.
        homeFragment = HomeFragment()
        fragmentTransaction.add(R.id.fl_container, homeFragment!!)
        fragmentTransaction.commit()
        currentFragment = homeFragment
        updateTabState(TAB_HOME)
    }

    override fun initData() {
        // Runs first so that currentFragment is set before anything can call switchFragment.
        showHomeFragment()
        initPage()
        UserSessionStore.setLoginToHome(true)
        StatusBarHelper.checkAppUpdate(this, false)
        PushManager.getInstance().registerPush(this@HomeActivity)
    }

    private fun showQuickAddDialog() {
        val quickAddDialog = QuickAddDialog(this)
        quickAddDialog.setOnQuickAddListener(object : QuickAddDialog.OnQuickAddListener {
            override fun onAddSelected(title: String?, url: String) {
                // An empty url is ignored; the title may be null and is passed through as is.
                if (!TextUtils.isEmpty(url)) {
                    WebViewLauncher.openWebPage(this@HomeActivity, url, title)
                }
            }
        })
        quickAddDialog.show()
    }

    private fun initPage() {
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (event.repeatCount == 0) {
                            // 只响应第一次事件 防止多击
                            moveTaskToBack(true) // 后台运行
                            return true
                        }
                    }
                }
            }
        }
        // Held-down back repeats (repeatCount above zero) and every other key reach the default
        // handling.
        return super.dispatchKeyEvent(event)
    }

    private fun switchFragment(baseFragment: BaseFragment, fragmentTransaction: FragmentTransaction) {
        // Both branches hide the current fragment in the same transaction that brings in the
        // target. For example, the first tap on the mine tab adds MineFragment over the hidden
        // home fragment, and a later tap on home only hides mine and shows home again.
        if (!baseFragment.isAdded) {
            fragmentTransaction.hide(currentFragment!!)
            fragmentTransaction.add(R.id.fl_container, baseFragment)
            fragmentTransaction.commit()
        } else {
            fragmentTransaction.hide(currentFragment!!)
            fragmentTransaction.show(baseFragment)
            fragmentTransaction.commit()
        }
        // Updated right after commit, which is asynchronous, so the field can lead the fragment
        // manager's state briefly.
        currentFragment = baseFragment
    }

    private fun selectTab(i: Int) {
        // If i matches no tab, this transaction is never committed, the fragments stay as they
        // were and updateTabState leaves every tab unselected.
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (i == TAB_HOME) {
            if (homeFragment == null) {
                homeFragment = HomeFragment()
            }
            switchFragment(homeFragment!!, fragmentTransaction)
        } else if (i == TAB_CUSTOMER) {
            if (appFragment == null) {
                appFragment = AppFragment()
            }
            switchFragment(appFragment!!, fragmentTransaction)
        } else if (i == TAB_ANALYSE) {
            if (analyseFragment == null) {
                analyseFragment = AnalyseFragment()
            }
            switchFragment(analyseFragment!!, fragmentTransaction)
        } else if (i == TAB_MINE) {
            if (mineFragment == null) {
                mineFragment = MineFragment()
            }
            switchFragment(mineFragment!!, fragmentTransaction)
        }
        updateTabState(i)
    }

    private fun updateTabState(i: Int) {
        // Exactly one button is selected for a valid tab id, which drives its highlighted look.
        findViewById<TextView>(R.id.tv_home).isSelected = i == TAB_HOME
        findViewById<TextView>(R.id.tv_customer).isSelected = i == TAB_CUSTOMER
        findViewById<TextView>(R.id.tv_analyse).isSelected = i == TAB_ANALYSE
        findViewById<TextView>(R.id.tv_mine).isSelected = i == TAB_MINE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the visible fragment receives the result; hidden tabs do not.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_home -> {
                selectTab(TAB_HOME)
                // The mine tab passes a different status bar value from the other three tabs.
                setStatusBarColor(2131034290)
            }
            R.id.tv_customer -> {
                selectTab(TAB_CUSTOMER)
                setStatusBarColor(2131034290)
            }
            R.id.tv_add -> {
                // Opens the dialog without changing the selected tab.
                showQuickAddDialog()
            }
            R.id.tv_analyse -> {
                selectTab(TAB_ANALYSE)
                setStatusBarColor(2131034290)
            }
            R.id.tv_mine -> {
                selectTab(TAB_MINE)
                setStatusBarColor(2131034161)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lifecycle helper is only released when it reports itself registered.
        if (ActivityLifecycleHelper.isRegistered()) {
            ActivityLifecycleHelper.unregister(this)
        }
        unregisterReceiver(loginOutReceiver)
        unregisterReceiver(networkChangeReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the back key moved the task to
        // the background.
        PushAlarms.onLogin()
        if (ActivityLifecycleHelper.isRegistered()) {
            ActivityLifecycleHelper.register(this)
        }
    }

    override fun initListeners() {
        super.initListeners()
        setClickListeners(this,
                findViewById<TextView>(R.id.tv_home),
                findViewById<TextView>(R.id.tv_customer),
                findViewById<ImageView>(R.id.tv_add),
                findViewById<TextView>(R.id.tv_analyse),
                findViewById<TextView>(R.id.tv_mine))
    }
}

/*
 * Serves as the start page for logged-out users, offering register, login and a try-out login
 * through LoginViewModel, and it sends logged-in users straight to home. A debug entry is hidden
 * behind two text views whose tap counts are each capped at 5. When both reach 5 a password dialog
 * opens, and its callback reveals a button that routes to the debug settings page.
 */
package com.dornemex.jdy.star.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.activity.debug.DebugPasswordDialog
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.config.DebugConfig
import com.dornemex.jdy.star.viewmodel.LoginViewModel

/**
 * Assigns the listener to the dialog's onDebugClick property.
 */
private fun DebugPasswordDialog.setDebugClickListener(listener: DebugPasswordDialog.OnDebugClickListener) {
    onDebugClick = listener
}

@Route(path = "/main/start")
class StartActivity : BaseActivity(), View.OnClickListener {

    private lateinit var loginViewModel: LoginViewModel
    /**
     * Each count is capped at 5, so the sum of 10 needs five taps on each view; for example, 8
     * taps on the first view and 2 on the second give 5 + 2 = 7, and no dialog opens.
     */
    private var debugClickCount1 = 0
    private var debugClickCount2 = 0

    /**
     * 设置调试入口点击事件
     */
    private fun setupDebugClickListeners() {
        findViewById<TextView>(R.id.tv_debug_click_1).setOnClickListener {
            debugClickCount1++
            if (debugClickCount1 > 5) debugClickCount1 = 5
            if (debugClickCount1 + debugClickCount2 >= 10) {
                showDebugDialog()
            }
        }
        
        findViewById<TextView>(R.id.tv_debug_click_2).setOnClickListener {
            debugClickCount2++
            if (debugClickCount2 > 5) debugClickCount2 = 5
            if (debugClickCount1 + debugClickCount2 >= 10) {
                showDebugDialog()
            }
        }
    }

    /**
     * 显示调试密码弹窗
     */
    private fun showDebugDialog() {
        val dialog = DebugPasswordDialog(this)
        // The revealed entry stays visible and wired for the rest of this activity's life.
        dialog.setDebugClickListener(object : DebugPasswordDialog.OnDebugClickListener {
            override fun onDebugClick() {
                findViewById<TextView>(R.id.tv_debug_enter).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_debug_enter).setOnClickListener {
                    ARouter.getInstance().build("/setting/debug").navigation()
                }
            }
        })
        dialog.show()
        // Resetting both counts means another five taps on each view are needed to open the dialog
        // again.
        debugClickCount1 = 0
        debugClickCount2 = 0
    }

    override fun getLayoutId(): Int {
        return 2131427394
    }

    override fun initView() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun initData() {
        // 设置标题
        setTitleText("欢迎使用")
        
        // 设置隐藏返回键
        setBackVisibility(View.GONE)

        // A logged-in user is sent to home and this screen is finished.
        if (!UserSessionStore.isLoggedOut()) {
            ARouter.getInstance().build("/main/home").navigation()

            finish()
        }
        
        // 设置调试入口点击事件
        setupDebugClickListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_register -> {
                ARouter.getInstance().build("/main/register").navigation()
            }

            R.id.tv_login -> {
                ARouter.getInstance().build("/main/login").navigation()
            }

            R.id.tv_experience -> {
                // 使用体验账号登录
                if (DebugConfig.isEnabled) {
                    loginViewModel.login(this, "17200000000", "PASSWORD_PLACEHOLDER", true)
                }else{
                    loginViewModel.login(this, "demouser001", "PASSWORD_PLACEHOLDER", true)

                }


            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // Routes clicks on the three buttons to onClick, which dispatches by view id; a view with
        // any other id is ignored.
        setClickListeners(
            this,
            findViewById(R.id.tv_register),
            findViewById(R.id.tv_login),
            findViewById(R.id.tv_experience)
        )
    }
}

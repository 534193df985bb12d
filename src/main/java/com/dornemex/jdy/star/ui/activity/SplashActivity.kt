/*
 * Runs the launch screen: until the privacy policy has been accepted it shows a policy dialog,
 * with a second confirmation dialog if the user declines, and then it asks for storage read and
 * write permission. Once permission is granted it may start a token refresh and starts a Handler
 * timer. After 100 ms the timer either sends a first-launch user to the guide page, or plays a
 * frame animation for 1300 ms and then routes to home (forwarding any push message) or to login.
 * Both dialogs and the handler are created on first use; finish and onDestroy tear them down.
 */
package com.dornemex.jdy.star.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.dialog.PrivacyDialog
import com.dornemex.jdy.star.push.model.PushResult
import com.dornemex.jdy.star.push2.PushManager
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.permission.PermissionCallback
import com.dornemex.jdy.star.view.dialog.AlertDialogs
import com.dornemex.jdy.star.viewmodel.LoginViewModel

@Route(path = "/start/splash")
class SplashActivity : BaseActivity() {

    @Autowired(name = "KEY_PUSH_MSG")
    @JvmField
    var pushMessage: PushResult? = null

    lateinit var loginViewModel: LoginViewModel
    /**
     * Created only by startAdTimer, so it stays null if permission is never granted, and then
     * onDestroy has no messages to clear.
     */
    private var splashHandler: Handler? = null
    /**
     * Created on first show and reused afterwards; finish dismisses it if it is still showing.
     */
    private var policyDialog: PrivacyDialog? = null
    private var reconfirmDialog: PrivacyDialog? = null
    /**
     * Set only when the animated frame is shown to a returning user; onDestroy stops it and drops
     * the reference.
     */
    private var splashAnimation: android.graphics.drawable.AnimationDrawable? = null

    // 广告显示定时常量
    companion object {
        private const val MSG_SHOW_AD = 32
        private const val MSG_GO_HOME = 33
        private const val MSG_LAUNCH = 34
        /**
         * Both delays are milliseconds for sendEmptyMessageDelayed: the frame appears 100 ms after
         * the timer starts and home follows 1300 ms later, about 1.4 s in total.
         */
        private const val INITIAL_DELAY = 100
        private const val AD_DURATION = 1300
    }

    override fun getLayoutId(): Int {
        return 2131427393
    }

    override fun preInit() {
        super.preInit()
        // Immersive sticky lets bars revealed by a swipe hide themselves again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or   // hide nav bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun initView() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun initData() {
        val decorView = window.decorView

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // 检查隐私政策和存储权限并进入不同的页面
        checkPolicyAndPermission()
    }

    /**
     * Dismissing showing dialogs first keeps their windows from outliving the activity, for
     * example when the reconfirm dialog's disagree calls finish while it is still on screen.
     */
    override fun finish() {
        policyDialog?.let { 
            if (it.isShowing) {
                it.dismiss()
            }
        }
        reconfirmDialog?.let { 
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.finish()
    }

    /**
     * 检查隐私政策和存储权限并进入不同的页面
     */
    private fun checkPolicyAndPermission() {
        // The flag is set only when the policy dialog's agree fires, so later launches go straight
        // to the permission request.
        if (!UserSessionStore.isShowProfile()) {
            showPolicyDialog()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Clearing pending messages stops a delayed MSG_SHOW_AD or MSG_GO_HOME from navigating after
     * the activity is gone.
     */
    override fun onDestroy() {
        splashHandler?.let {
            it.removeMessages(MSG_LAUNCH)
            it.removeMessages(MSG_SHOW_AD)
            it.removeMessages(MSG_GO_HOME)
        }
        // 释放动画帧资源
        splashAnimation?.let {
            if (it.isRunning) {
                it.stop()
            }
            splashAnimation = null
        }
        super.onDestroy()
    }

    /**
     * 开启广告页面定时跳转消息
     */
    private fun startAdTimer() {
        // Handler() without a looper binds to the calling thread's looper, which here is the main
        // thread, so the view changes below are allowed.
        splashHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_SHOW_AD) {
                    // First launch skips the animation and goes to the guide with no MSG_GO_HOME
                    // queued.
                    if (UserSessionStore.isFirstLaunch()) {
                        navigateToGuide()
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_bottom).visibility = View.INVISIBLE
                        findViewById<ImageView>(R.id.iv_ad).setImageResource(2131165270)
                        // The cast requires the resource set just above to yield an
                        // AnimationDrawable.
                        splashAnimation =
                            findViewById<ImageView>(R.id.iv_ad).drawable as android.graphics.drawable.AnimationDrawable
                        splashAnimation?.start()
                        splashHandler?.sendEmptyMessageDelayed(MSG_GO_HOME, AD_DURATION.toLong())
                    }
                } else if (msg.what == MSG_GO_HOME) {
                    navigateToHome()
                }
            }
        }
        splashHandler?.sendEmptyMessageDelayed(MSG_SHOW_AD, INITIAL_DELAY.toLong())
    }

    /**
     * 跳转到引导页
     */
    private fun navigateToGuide() {
        ARouter.getInstance().build("/start/guide").navigation()
        finish()
    }

    /**
     * 跳转到首页或登录页面
     */
    private fun navigateToHome() {
        // The push page is opened after home, so it lands on top of home; on the login path the
        // push message is not used.
        if (!UserSessionStore.isLoggedOut()) {
            ARouter.getInstance().build("/main/home").navigation()
            // 跳转到推送消息指定页面
            pushMessage?.let {
                PushManager.getInstance().jumpPushPage(this, it)
            }
            finish()
        } else {
            ARouter.getInstance().build("/main/login").navigation()
            finish()
        }
    }



    /**
     * 自动登录
     */
    private fun autoLogin() {
        val loginName = UserSessionStore.getTokenLoginName()
        // The refresh is started only when both conditions hold, and it is not awaited: the timer
        // starts right after it.
        if (UserSessionStore.isLoginToHome() && !TextUtils.isEmpty(loginName)) {
            loginViewModel.refreshToken()
        }
    }

    /**
     * 显示二次确认弹窗
     */
    private fun showReconfirmDialog() {
        if (reconfirmDialog == null) {
            // The agree option of this dialog goes back to the policy dialog, and its disagree
            // option closes the app screen, so declining twice ends the launch.
            reconfirmDialog = PrivacyDialog(this, 1)
            reconfirmDialog?.setListener(object : PrivacyDialog.Listener {
                override fun onAgree() {
                    showPolicyDialog()
                    reconfirmDialog?.dismiss()
                }

                override fun onDisagree() {
                    finish()
                }
            })
        }
        reconfirmDialog?.show()
    }

    /**
     * 显示隐私政策弹窗
     */
    private fun showPolicyDialog() {
        if (policyDialog == null) {
            policyDialog = PrivacyDialog(this, 0)
            policyDialog?.setListener(object : PrivacyDialog.Listener {
                override fun onAgree() {
                    // Acceptance is stored before the permission request, so it is kept even if
                    // the user then denies permission.
                    UserSessionStore.setShowProfile(true)
                    policyDialog?.dismiss()

                    // 有读写存储权限进入下个页面，没有申请权限
                    requestStoragePermission()
                }

                override fun onDisagree() {
                    // The reconfirm dialog is shown before this one is dismissed, so the screen is
                    // never left without a dialog.
                    showReconfirmDialog()
                    policyDialog?.dismiss()
                }
            })
        }
        policyDialog?.show()
    }

    /**
     * 检测存储权限
     */
    private fun requestStoragePermission() {
        requestPermissions(
            1001,
            object : PermissionCallback {
                override fun onGranted(requestCode: Int, permissions: List<String>) {
                    if (requestCode == 1001) {
                        grantedAction()
                    }
                }

                // The request code is not checked here, and any denial shows a notice whose button
                // finishes the activity.
                override fun onDenied(requestCode: Int, permissions: List<String>) {
                    AlertDialogs.showAcknowledgeMessage(
                        this@SplashActivity,
                        "请在设置-应用-演示应用中开启存储空间权限，以正常使用APP相关功能",
                        DialogInterface.OnClickListener { dialog, which -> finish() })
                }

                // The token refresh is fired before the timer starts.
                private fun grantedAction() {
                    autoLogin()
                    startAdTimer()
                }
            },
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}

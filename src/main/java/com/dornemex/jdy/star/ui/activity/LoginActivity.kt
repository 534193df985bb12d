/*
 * Runs the login screen. It builds a username from a region prefix and the typed account, requires
 * the user agreement to be accepted, and passes the credentials to LoginViewModel. Text watchers
 * and the agreement toggle keep the login button enabled only while both fields hold text and the
 * agreement is checked. A saved-account list from UserSessionStore opens when the username field
 * gains focus, and picking an entry fills both fields and logs in at once. Tapping two hidden
 * targets enough times opens a password dialog that can reveal a debug entry.
 */
package com.dornemex.jdy.star.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.login.adapter.LoginAccountAdapter
import com.dornemex.jdy.star.model.CountryCodeBean
import com.dornemex.jdy.star.model.login.KLoginInfoEntity
import com.dornemex.jdy.star.ui.activity.debug.DebugPasswordDialog
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.AnalyticsUtils
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.config.DebugConfig
import com.dornemex.jdy.star.utils.toastCoroutine
import com.dornemex.jdy.star.view.DividerItemDecoration
import com.dornemex.jdy.star.view.dialog.AlertDialogs
import com.dornemex.jdy.star.viewmodel.LoginViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import kotlinx.android.synthetic.main.k_activity_login.*

@Route(path = "/main/login")
class LoginActivity : BaseActivity(), View.OnClickListener {
    // Filled from the route extra "KEY_LOGIN_OUT". When it is true, initData shows the
    // session-expired dialog.
    @Autowired(name = "KEY_LOGIN_OUT")
    @JvmField
    var loginOut = false
    // Each counter stops at 5, so the two together reach 10 only after at least five taps on each
    // target.
    private var debugClickCount1 = 0 //调试标记数
    private var debugClickCount2 = 0 //调试标记数
    private var accountList: List<KLoginInfoEntity>? = null
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var loginAccountAdapter: LoginAccountAdapter
    // The same value goes to the country-code navigation and is checked in onActivityResult to
    // match its result.
    private val requestCodeCountry = 100
    // Read from UserSessionStore when the activity is built, and written back on every toggle, so
    // the choice carries over to later visits.
    private var agreementChecked: Boolean = UserSessionStore.isAgreementChecked()
    private var passwordHidden = true

    override fun getLayoutId() = R.layout.k_activity_login

    /**
     * 初始化调试坐标
     */
    private fun initDebugClicks() {
        // For example, seven taps here leave the count at 5, and five more taps on the second
        // target bring the sum to 10 and open the dialog.
        tv_debug_click_1.setOnClickListener {
            ++debugClickCount1
            if (debugClickCount1 > 5) {
                debugClickCount1 = 5
            }
            if (debugClickCount1 + debugClickCount2 >= 10) {
                showDebugDialog()
            }
        }
        tv_debug_click_2.setOnClickListener {
            ++debugClickCount2
            if (debugClickCount2 > 5) {
                debugClickCount2 = 5
            }
            if (debugClickCount1 + debugClickCount2 >= 10) {
                showDebugDialog()
            }
        }
    }

    private fun initAccountList() {
        rv_save_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_save_list.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                R.drawable.view_divider
            )
        )
        loginAccountAdapter = LoginAccountAdapter()
        rv_save_list.adapter = loginAccountAdapter
        // Selecting an account logs in straight away instead of waiting for a tap on tv_login, so
        // the agreement has to be checked here separately.
        loginAccountAdapter.setListener(object : LoginAccountAdapter.OnLoginAccountListener {
            override fun onAccountSelect(data: KLoginInfoEntity) {
                rv_save_list.visibility = View.GONE
                et_username.setText(data.loginName)
                et_password.setText(data.loginPassword)
                if (agreementChecked) {
                    doLogin()
                } else {
                    "请先同意用户协议和隐私政策".toastCoroutine(this@LoginActivity)
                }
            }

            override fun onAccountDelete(data: KLoginInfoEntity) {
                // The account is removed only after the user confirms. The refresh then hides the
                // list if no saved accounts remain.
                AlertDialogs.showCancelConfirmMessage(this@LoginActivity,
                    "是否要取消保存此账号",
                    DialogInterface.OnClickListener { dialog, which ->
                        UserSessionStore.removeLoginInfo(data.loginName, data.loginPassword)
                        refreshAccountList()
                    })
            }
        })
    }

    override fun hasToolbar() = false

    override fun initListeners() {
        super.initListeners()
        setClickListeners(
            this,
            tv_range,
            tv_right_content,
            tv_forget_password,
            tv_agreement,
            tv_customer_privacy,
            tv_login,
            iv_hide_password,
            tv_experience,
            iv_check
        )
        // The same enable rule appears in both watchers and in the iv_check branch, because
        // changing the agreement does not trigger these watchers.
        et_username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                tv_login.isEnabled =
                    editable.toString().hasText() && et_password.text.toString().hasText() && agreementChecked
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        et_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                tv_login.isEnabled =
                    editable.toString().hasText() && et_username.text.toString().hasText() && agreementChecked
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Focus on the password field hides the saved-account list. Focus on the username field
        // reloads the list and shows it only if it has entries.
        et_password.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) rv_save_list.visibility = View.GONE
        }
        et_username.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) refreshAccountList()
        }
    }

    override fun initData() {
        setupStatusBar()
        iv_hide_password.isSelected = passwordHidden
        // Starts the field masked, to match passwordHidden being true and the selected state of
        // the eye icon.
        et_password.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD //密码设置
        setTitleText("登录")
        initAccountList()
        tv_agreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG//用户协议
        tv_customer_privacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG//隐私协议
        iv_check.isSelected = agreementChecked
        if (loginOut) {
            AlertDialogs.showSessionExpired(this)
        }
        initDebugClicks()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The non-null assertion expects the country-code screen to always return the extra on
        // RESULT_OK. The label is stored with a leading "+", which doLogin later strips.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeCountry) {
            val bean = data!!.getSerializableExtra("extra_coutry_codes") as CountryCodeBean
            tv_range.text = "+" + bean.code
        }
    }

    override fun initView() {
        // doLogin and the experience button both use this ViewModel, so it must exist before any
        // click is handled.
        loginViewModel = defaultViewModelProvider.get(LoginViewModel::class.java)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_agreement -> WebViewLauncher.openNewsPageWithTitle(
                this,
                WebUrls.agreementUrl(),
                "用户协议"
            )
            R.id.tv_customer_privacy -> WebViewLauncher.openNewsPageWithTitle(
                this,
                WebUrls.clientAgreementUrl(),
                "隐私政策"
            )
            R.id.tv_range -> {
                ARouter.getInstance().build("/main/countrycode")
                    .navigation(this, requestCodeCountry)
            }

            R.id.tv_login -> doLogin()
            R.id.iv_check -> {
                // Flipping the agreement updates the checkbox icon, the stored value and the login
                // button together, so the three stay in step.
                agreementChecked = !agreementChecked
                iv_check.isSelected = agreementChecked
                UserSessionStore.setAgreementChecked(agreementChecked)
                tv_login.isEnabled =
                    et_username.text.toString().hasText() && et_password.text.toString().hasText() && agreementChecked
            }
            R.id.tv_right_content -> ARouter.getInstance().build("/main/register")
                .navigation()
            R.id.tv_forget_password -> WebViewLauncher.openNewsPageWithTitle(
                this,
                WebUrls.resetPasswordUrl(),
                "忘记密码"
            )
            // Logs in with a fixed account chosen by DebugConfig.isEnabled. It passes true as the
            // last argument, where doLogin passes false.
            R.id.tv_experience -> {
                if (DebugConfig.isEnabled) {
                    loginViewModel.login(this, "10000000000", "PASSWORD_PLACEHOLDER", true)
                } else {
                    loginViewModel.login(this, "demouser0001", "PASSWORD_PLACEHOLDER", true)
                }
            }
            R.id.iv_hide_password -> {
                passwordHidden = !passwordHidden
                // When passwordHidden is true the text is masked. Otherwise it is shown in plain
                // form.
                et_password.transformationMethod =
                    if (!passwordHidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                // Moves the cursor back to the end of the text after the transformation changes.
                et_password.setSelection(et_password.text.toString().length)
                iv_hide_password.isSelected = passwordHidden
            }
        }
    }

    // Reloads from storage each time, so additions or deletions made elsewhere show up the next
    // time the username field gains focus.
    private fun refreshAccountList() {
        accountList = UserSessionStore.getLoginInfoList()
        loginAccountAdapter.setItems(accountList)
        if (accountList.isNullOrEmpty()) {
            rv_save_list.visibility = View.GONE
        } else {
            rv_save_list.visibility = View.VISIBLE
        }
    }

    // With "+86" no prefix is added. With "+852" and account "123" the username becomes "852-123".
    // A label without "+" is prepended as is, with no dash.
    private fun doLogin() {
        var countryCodeStr = ""
        if (tv_range.text.toString() == "+86") {
            countryCodeStr = ""
        } else {
            countryCodeStr = tv_range.text.toString()
            if (countryCodeStr.startsWith("+")) {
                countryCodeStr = countryCodeStr.substring(1, countryCodeStr.length)
                countryCodeStr += "-"
            }
        }
        val username = countryCodeStr + et_username.text.toString()
        loginViewModel.login(
            this,
            username,
            et_password.text.toString(),
            false
        )
        // The event is tracked right after login is requested, whatever the result turns out to
        // be.
        AnalyticsUtils.EventTracker.track("EVENT_ID_LOGIN")
    }

    // A singleton with no state, so the same instance can be attached to tv_debug_enter every
    // time.
    private object DebugEnterClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/setting/debug")
                .navigation()
        }

    }

    // Both counters are reset as soon as the dialog opens, so a later dialog needs another full
    // round of ten counted taps.
    private fun showDebugDialog() {
        val debugPasswordDialog = DebugPasswordDialog(this)
        debugPasswordDialog.setDebugClickListener(object :
            DebugPasswordDialog.OnDebugClickListener {
            override fun onDebugClick() {
                tv_debug_enter.visibility = View.VISIBLE
                tv_debug_enter.setOnClickListener(DebugEnterClickListener)
            }
        })
        debugPasswordDialog.show()
        debugClickCount1 = 0
        debugClickCount2 = 0
    }

    // Only empty text counts as missing. Text made only of spaces still counts as entered.
    private fun String.hasText(): Boolean = !TextUtils.isEmpty(this)
}

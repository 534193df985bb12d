/*
 * Runs a phone-number registration screen: it wires click and text listeners, enables the register
 * button only when fields are filled and the agreement flag is on, validates the inputs in a fixed
 * order, then passes phone, password and code to LoginViewModel. The view model's registeredMobile
 * LiveData triggers navigation to the enterprise route with account, password and login name, and
 * its countdown LiveData drives the resend-code label. The field phone is shared state:
 * validatePhone fills it, and both the register call and the navigation extras read it, so
 * validatePhone has to run first. viewModel is assigned in initView, and null-safe calls made
 * before that do nothing.
 */
package com.dornemex.jdy.star.ui.activity

import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.viewmodel.LoginViewModel
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.showToastInMain
import com.dornemex.jdy.star.utils.PhoneUtils2
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.AnalyticsUtils
import com.dornemex.jdy.star.webview.WebViewLauncher

import java.util.regex.Pattern

/**
 * Registered under this ARouter path so other screens can open it by route string.
 */
@Route(path = "/main/register")
class RegisterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Obtained in initView; every use goes through ?. so a null value silently skips the call.
     */
    private var viewModel: LoginViewModel? = null
    /**
     * Flipped by the iv_check click; the click handler and all three text watchers require it
     * before enabling the register button.
     */
    private var agreementChecked = false
    /**
     * Normalized number with any leading plus removed, written only by validatePhone and read when
     * registering and when navigating on success.
     */
    private var phone: String = ""
    /**
     * Both flags start true so the fields open masked; each eye icon's selected state mirrors its
     * flag.
     */
    private var passwordHidden = true
    private var confirmPasswordHidden = true

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun hasToolbar(): Boolean = false

    override fun initData() {
        setupStatusBar()
        val tvLeftContent = findViewById<TextView>(R.id.tv_left_content)
        tvLeftContent.text = "注册"

        val tvRightContent = findViewById<TextView>(R.id.tv_right_content)
        tvRightContent.text = "返回登录"

        val agreementText = findViewById<TextView>(R.id.tv_agreement)
        agreementText.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        val privacyPolicyText = findViewById<TextView>(R.id.tv_customer_privacy)
        privacyPolicyText.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // 默认隐藏密码
        val ivHidePassword = findViewById<ImageView>(R.id.iv_hide_password)
        ivHidePassword.isSelected = passwordHidden
        val etPassword = findViewById<EditText>(R.id.et_password)
        // Masks input through inputType at start; the eye toggles later switch
        // transformationMethod instead of inputType.
        etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // 默认设置确认密码框为隐藏状态
        val ivHidePasswordConfirm = findViewById<ImageView>(R.id.iv_hide_password_confirm)
        ivHidePasswordConfirm.isSelected = passwordHidden
        val etPasswordConfirm = findViewById<EditText>(R.id.et_password_confirm)
        etPasswordConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_vcode -> {
                // 发送验证码
                val etUserName = findViewById<EditText>(R.id.et_username)
                // Sends the raw username text without running validatePhone, so the country code
                // in tv_range is not applied here.
                viewModel?.checkMobileExist(this, etUserName.text.toString())
            }
            R.id.iv_check -> {
                agreementChecked = !agreementChecked
                val ivCheck = findViewById<ImageView>(R.id.iv_check)
                ivCheck.isSelected = agreementChecked
                val btnLogin = findViewById<TextView>(R.id.tv_login)
                if (agreementChecked) {
                    val etVcode = findViewById<EditText>(R.id.et_vcode)
                    val etPassword = findViewById<EditText>(R.id.et_password)
                    val etUserName = findViewById<EditText>(R.id.et_username)
                    val etPasswordConfirm = findViewById<EditText>(R.id.et_password_confirm)
                    // Checking the box enables register only if all four fields are non-empty;
                    // unlike the text watchers, this check includes the confirm field.
                    btnLogin.isEnabled =
                        etVcode.isFieldFilled() && etPassword.isFieldFilled() && etUserName.isFieldFilled() && etPasswordConfirm.isFieldFilled()
                } else {
                    btnLogin.isEnabled = false
                }
            }
            R.id.tv_agreement -> {
                WebViewLauncher.openNewsPageWithTitle(
                    this,
                    WebUrls.agreementUrl(),
                    "用户协议"
                )
            }
            R.id.tv_customer_privacy -> {
                WebViewLauncher.openNewsPageWithTitle(
                    this,
                    WebUrls.clientAgreementUrl(),
                    "隐私政策"
                )
            }
            R.id.tv_login -> {
                // The event is logged on every tap, before any validation runs.
                AnalyticsUtils.setEventId("EVENT_ID_REGISTER")
                // 点击注册
                if (validatePhone()
                    && validateVerifyCode()
                    && validatePassword()
                    && checkPasswordsMatch()
                ) {
                    // Reached only when all four checks pass; && stops at the first failure, so at
                    // most one toast shows, and validatePhone has already refreshed phone.
                    viewModel?.verifyLoginNameExist(
                        this,
                        phone,
                        findViewById<EditText>(R.id.et_password).text.toString(),
                        findViewById<EditText>(R.id.et_vcode).text.toString()
                    )
                }
            }
            R.id.tv_right_content -> {
                // 返回登录页面
                finish()
            }
            R.id.iv_hide_password -> {
                // 切换密码输入框的显示/隐藏
                passwordHidden = !passwordHidden
                val etPassword = findViewById<EditText>(R.id.et_password)
                // Swapping the transformation shows or masks the same text without changing
                // inputType.
                etPassword.transformationMethod = if (passwordHidden) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    HideReturnsTransformationMethod.getInstance()
                }
                // Moves the cursor back to the end of the text after the transformation swap.
                etPassword.setSelection(etPassword.text.toString().length)
                val ivHidePassword = findViewById<ImageView>(R.id.iv_hide_password)
                ivHidePassword.isSelected = passwordHidden
            }
            R.id.iv_hide_password_confirm -> {
                // 切换确认密码输入框的显示/隐藏
                confirmPasswordHidden = !confirmPasswordHidden
                val etPasswordConfirm = findViewById<EditText>(R.id.et_password_confirm)
                etPasswordConfirm.transformationMethod = if (confirmPasswordHidden) {
                    PasswordTransformationMethod.getInstance()
                } else {
                    HideReturnsTransformationMethod.getInstance()
                }
                // Same cursor repositioning as for the main password field.
                etPasswordConfirm.setSelection(etPasswordConfirm.text.toString().length)
                val ivHidePasswordConfirm = findViewById<ImageView>(R.id.iv_hide_password_confirm)
                ivHidePasswordConfirm.isSelected = confirmPasswordHidden
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // One listener, this activity, serves every clickable view and onClick dispatches by view
        // id.
        setOnClickListeners(
            this,
            findViewById<TextView>(R.id.tv_vcode),
            findViewById<ImageView>(R.id.iv_check),
            findViewById<TextView>(R.id.tv_agreement),
            findViewById<TextView>(R.id.tv_customer_privacy),
            findViewById<TextView>(R.id.tv_right_content),
            findViewById<TextView>(R.id.tv_login),
            findViewById<TextView>(R.id.tv_right_content),
            findViewById<ImageView>(R.id.iv_hide_password),
            findViewById<ImageView>(R.id.iv_hide_password_confirm)
        )

        findViewById<EditText>(R.id.et_username).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Re-evaluates the button from this field plus password, code and the agreement flag;
            // the confirm field is not part of this check.
            override fun afterTextChanged(s: Editable?) {
                val btnLogin = findViewById<TextView>(R.id.tv_login)
                val etVcode = findViewById<EditText>(R.id.et_vcode)
                val etPassword = findViewById<EditText>(R.id.et_password)
                btnLogin.isEnabled =
                    hasText(s.toString()) && etPassword.isFieldFilled() && etVcode.isFieldFilled() && agreementChecked
            }
        })

        findViewById<EditText>(R.id.et_password).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Same gate as the username watcher, with the password text taken from the edited
            // value.
            override fun afterTextChanged(s: Editable?) {
                val btnLogin = findViewById<TextView>(R.id.tv_login)
                val etVcode = findViewById<EditText>(R.id.et_vcode)
                val etUserName = findViewById<EditText>(R.id.et_username)
                btnLogin.isEnabled =
                    hasText(s.toString()) && etUserName.isFieldFilled() && etVcode.isFieldFilled() && agreementChecked
            }
        })

        findViewById<EditText>(R.id.et_vcode).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Same gate again, keyed on the verification code text.
            override fun afterTextChanged(s: Editable?) {
                val btnLogin = findViewById<TextView>(R.id.tv_login)
                val etPassword = findViewById<EditText>(R.id.et_password)
                val etUserName = findViewById<EditText>(R.id.et_username)
                btnLogin.isEnabled =
                    hasText(s.toString()) && etPassword.isFieldFilled() && etUserName.isFieldFilled() && agreementChecked
            }
        })

    }

    override fun initView() {
        viewModel = getAppViewModelProvider()[LoginViewModel::class.java]
        // A non-empty login name means registration succeeded: the screen opens the enterprise
        // route with the normalized phone and the current password text, then closes itself.
        viewModel?.registeredMobile?.observe(this) { loginName ->
            if (!TextUtils.isEmpty(loginName)) {
                ARouter.getInstance().build("/main/createOrJoinEnterPriseActivity")
                    .withString("account", phone)
                    .withString("password", findViewById<EditText>(R.id.et_password).text.toString())
                    .withString("loginName", loginName)
                    .navigation()
                finish()
            }
        }
        viewModel?.countdown?.observe(this) {
            // -1 marks the end of the countdown and re-enables resending; any other value is shown
            // as seconds, e.g. 59 gives "59秒后重发" with the button disabled.
            if (it != null && it == -1L) {
                findViewById<TextView>(R.id.tv_vcode).text = "重新发送"
                findViewById<TextView>(R.id.tv_vcode).isEnabled = true
            } else {
                findViewById<TextView>(R.id.tv_vcode).text = "${it}秒后重发"
                findViewById<TextView>(R.id.tv_vcode).isEnabled = false
            }
        }
    }

    private fun validatePassword(): Boolean {
        // Trims characters at or below space from both ends, so the length limits apply to the
        // trimmed value.
        val password = findViewById<EditText>(R.id.et_password).text.toString().trim { it <= ' ' }
        // Accepted lengths are 8 to 16 inclusive: 7 characters fails here, 17 fails below, and 8
        // or 16 pass.
        if (password.length < 8) {
            showToastInMain("密码长度不能少于8位")
            findViewById<EditText>(R.id.et_password).requestFocus()
            return false
        }
        if (password.length > 16) {
            showToastInMain("密码长度不能大于16位")
            findViewById<EditText>(R.id.et_password).requestFocus()
            return false
        }
        // 不能是纯数字
        if (Pattern.compile("[0-9]*").matcher(password).matches()) {
            showToastInMain("密码不能是纯数字")
            findViewById<EditText>(R.id.et_password).requestFocus()
            return false
        }
        return true
    }

    /**
     * Only checks for emptiness; the code's format and length are not checked here.
     */
    private fun validateVerifyCode(): Boolean {
        if (findViewById<EditText>(R.id.et_vcode).text.isEmpty()) {
            showToastInMain("验证码不能为空")
            findViewById<EditText>(R.id.et_vcode).requestFocus()
            return false
        }
        return true
    }

    private fun validatePhone(): Boolean {
        val etUserName = findViewById<EditText>(R.id.et_username)
        val userName = etUserName.text.toString()
        // Empty input gets a toast and focus.
        if (TextUtils.isEmpty(userName)) {
            showToastInMain("手机号码不能为空")
            findViewById<EditText>(R.id.et_username).requestFocus()
            return false
        }
        // Unlike the empty case, this failure shows a toast but does not move focus.
        if (!PhoneUtils2.isNonEmptyDigits(userName)) {
            showToastInMain("请输入正确格式的手机号码")
            return false
        }
        // Combines the region text in tv_range with the typed number; the result is stored in
        // phone even though later checks may still fail.
        phone = PhoneUtils2.formatPhoneNumber(findViewById<TextView>(R.id.tv_range).text.toString(), userName)
        // 去掉开头的加号
        if (phone.startsWith("+")) {
            // Removes only the first plus, so a result such as "+1234" becomes "1234".
            phone = phone.replaceFirst("\\+".toRegex(), "")
        }
        return true
    }

    /**
     * Compares the untrimmed texts exactly, so a trailing space in only one field counts as a
     * mismatch.
     */
    private fun checkPasswordsMatch(): Boolean {
        val password = findViewById<EditText>(R.id.et_password).text.toString()
        val passwordConfirm = findViewById<EditText>(R.id.et_password_confirm).text.toString()
        return if (password == passwordConfirm) {
            true
        } else {
            showToastInMain("输入的密码和再次确认密码不一致")
            false
        }
    }

    /**
     * True for any non-empty string, including whitespace only.
     */
    private fun hasText(text: String): Boolean = !TextUtils.isEmpty(text)

    /**
     * Same emptiness test, applied to an EditText's current text.
     */
    private fun EditText.isFieldFilled(): Boolean = !TextUtils.isEmpty(text.toString())

}

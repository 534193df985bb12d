/*
 * Lets a user type a company name, create that company under loginName, and then log in with the
 * passed account and password. On confirm, it checks loginName, shows a loading dialog and calls
 * createCompany. When createSuccess emits true, loginAfterCreate calls login. The three fields are
 * filled by the router from the launch extras before use.
 */
package com.dornemex.jdy.star.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.dialog.LoadingDialogManager
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *我要创建企业
 */
@Route(path = "/main/createOrJoinEnterPriseActivity")
class CreateOrJoinEnterPriseActivity : BaseActivity(), View.OnClickListener {

  /**
   * Stays null unless the caller supplies it; then confirm stops with a toast and never calls
   * createCompany.
   */
  @Autowired
  @JvmField
  var loginName: String? = null
  /**
   * account and password default to empty strings, and loginAfterCreate also turns null into "",
   * so login always gets non-null values.
   */
  @Autowired
  @JvmField
  var account: String? = ""
  @Autowired
  @JvmField
  var password: String? = ""

  private var viewModel: LoginViewModel? = null

  override fun getLayoutId() = R.layout.activity_login_create_enterprise

  override fun initData() {
    LogUtils.log(TAG, "loginName:$loginName,account:$account")
  }

  override fun hasToolbar() = false

  override fun initView() {
    // The view model and its observer are set up in initView, before any click can call
    // createCompany.
    viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

    viewModel?.createSuccess!!.observe(this, Observer {
      // Only a true emission starts the login; false does nothing here.
      if (it) {
        loginAfterCreate()
      }
    })
  }

  override fun initObservers() {
    super.initObservers()

    setClickListeners(
      this,
      findViewById<TextView>(R.id.tv_back),
      findViewById<ImageView>(R.id.create_company_input_clear),
      findViewById<ImageView>(R.id.btn_to_findcompany),
      findViewById<Button>(R.id.btn_confirm)
    )

    //根据输入框内容启用或禁用确认按钮
    findViewById<EditText>(R.id.input_company).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        // Confirm is enabled for any non-empty text, so a name of only spaces still passes.
        findViewById<Button>(R.id.btn_confirm).isEnabled = s.isNotEmpty()
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int, count: Int
      ) {
      }
    })
  }

  override fun onClick(v: View?) {

    when (v?.id) {
      R.id.tv_back -> finish()
      R.id.create_company_input_clear -> findViewById<EditText>(R.id.input_company).setText("")
      // The find-company button is registered for clicks but has no action.
      R.id.btn_to_findcompany -> {}
      R.id.btn_confirm -> {
        val companyName = findViewById<EditText>(R.id.input_company).text.toString()
        // isEmpty is true for both null and "", so either value blocks company creation.
        if (TextUtils.isEmpty(loginName)) {
          GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(
              this@CreateOrJoinEnterPriseActivity,
              "用户名为空，请直接登录进行创建公司",
              Toast.LENGTH_SHORT
            ).show()
          }
          return
        }
        // The loading dialog is shown before the request is sent.
        LoadingDialogManager.getInstance().show(this@CreateOrJoinEnterPriseActivity, "加载中……")
        viewModel?.createCompany(
          this,
          loginName,
          companyName
        )
      }

    }

  }

  /**
   * 创建公司成功后用账号密码登录
   */
  private fun loginAfterCreate() {
    viewModel?.login(this, account ?: "", password ?: "", false)
 }

}

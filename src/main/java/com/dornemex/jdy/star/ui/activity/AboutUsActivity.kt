/*
 * Builds the about screen: it shows the app version, shows the debug entry only when debug config
 * is enabled, and sends each row's tap to a web page, the guide, an update check or the app
 * market. initObservers makes this activity the click listener for six views, and onClick picks
 * the action by view id. The guide row passes GuideActivity's default source value, so the guide's
 * open button just closes it again. openAppMarket falls back to a toast when no market app can
 * take the link.
 */
package com.dornemex.jdy.star.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.utils.AppInfo
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.utils.config.UrlConfig
import com.dornemex.jdy.star.utils.update.StatusBarHelper
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.view.custom.JCustomPreferenceTextView
import com.dornemex.jdy.star.webview.WebViewLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Supplies the host that the "learn more" page path is appended to in onClick.
 */
private fun UrlConfig.Companion.hostUrl() = saleUrl

@Route(path = "/setting/aboutus")
class AboutUsActivity : BaseActivity(), View.OnClickListener {
  override fun getLayoutId() = R.layout.activity_about_us

  override fun initData() {
    setTitleText("关于")
    // The debug entry is GONE, not just hidden, so it takes no layout space in normal builds.
    findViewById<TextView>(R.id.tv_debug_enter).visibility =
      if (ActivityRequest.DebugConfig.isEnabled()) View.VISIBLE else View.GONE
  }

  override fun initView() {
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.cp_user_profile -> {
        WebViewLauncher.openNewsPageWithTitle(
          this,
          WebUrls.clientAgreementUrl(),
          "用户使用协议"
        )
      }
      R.id.cp_more -> {
        WebViewLauncher.openWebPage(
          this,
          "${UrlConfig.hostUrl()}/#/pages/mine/about/index",
          "了解更多"
        )
      }
      // 启动引导页
      R.id.cp_guide -> {
        // Passing GuideActivity's default source makes the guide's button simply finish and return
        // here, instead of opening login and clearing the first-launch flag.
        ARouter.getInstance()
          .build("/start/guide")
          .withString("from", GuideActivity.getDefaultFrom())
          .navigation()
      }
      // 检测新版本
      R.id.cp_check_update -> {
        StatusBarHelper.checkAppUpdate(this, true)
      }
      // 给个好评
      R.id.cp_grade -> {
        openAppMarket()
      }
      R.id.tv_debug_enter -> {
        ARouter.getInstance()
          .build("/setting/debug")
          .navigation()
      }
    }
  }

  override fun initObservers() {
    super.initObservers()

    // Only the views listed here reach onClick; a row that is not registered does nothing when
    // tapped.
    setClickListeners(
      this,
      findViewById<JCustomPreferenceTextView>(R.id.cp_guide),
      findViewById<JCustomPreferenceTextView>(R.id.cp_grade),
      findViewById<JCustomPreferenceTextView>(R.id.cp_check_update),
      findViewById<JCustomPreferenceTextView>(R.id.cp_user_profile),
      findViewById<JCustomPreferenceTextView>(R.id.cp_more),
      findViewById<TextView>(R.id.tv_debug_enter)
    )
  }

  override fun setupViews() {
    super.setupViews()
    findViewById<TextView>(R.id.tv_version_name).text = AppInfo.BuildInfo.getAppVersionName()
    if (ActivityRequest.DebugConfig.isEnabled())
      // Appends the fixed suffix after the version text is set, so in debug mode the screen shows
      // the version followed by the bracketed suffix.
      findViewById<TextView>(R.id.tv_version_name).append("(20210107)")
  }

  /**
   * 跳转应用市场
   */
  private fun openAppMarket() {
    try {
      // The market scheme with this package name opens the app's store page; if no installed app
      // handles it, startActivity throws and the catch below runs.
      val uri = Uri.parse("market://details?id=$packageName")
      val intent = Intent(Intent.ACTION_VIEW, uri)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
      // The toast is posted on the main dispatcher.
      GlobalScope.launch(Dispatchers.Main) {
        Toast.makeText(this@AboutUsActivity, "您没有安装应用市场", Toast.LENGTH_SHORT).show()
      }
    }
  }


}

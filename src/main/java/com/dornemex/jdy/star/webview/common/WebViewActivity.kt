/*
 * Subclass of NewsWebViewActivity that marks itself as a light app before the base onCreate runs.
 * It supplies its own layout and leaves view and data setup empty. On back press it steps the web
 * view back if it can, loads the loading URL, then runs the default back handling.
 */
package com.dornemex.jdy.star.webview.common

import android.os.Bundle

import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.webview.NewsWebViewActivity

//轻应用
class WebViewActivity : NewsWebViewActivity() {

    override fun getLayoutId() = R.layout.activity_webview

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class setup already sees true.
        isLight2App = true
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        //后退一步后再加载默认地址
        if (webViewController.canGoBack()) {
            LogUtils.log(TAG,"---goBack---")
            webViewController.goBack()
        }
        // The loading URL is loaded whether or not a back step happened, and before
        // super.onBackPressed.
        webViewController.loadUrl(WebUrls.loadingUrl())
        super.onBackPressed()
    }

}

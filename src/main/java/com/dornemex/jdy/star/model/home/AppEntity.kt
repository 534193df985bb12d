/*
 * Launcher app entry plus a companion that opens one. openApp sends apptype 8 to a web page and
 * every other type to openNativeApp. The isTerminal flag picks which link or screen is used in
 * both branches.
 */
package com.dornemex.jdy.star.model.home

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.webview.WebViewLauncher

import java.io.Serializable

class AppEntity : Serializable {
    var appid: String? = null
    var applogo: String? = null
    var appname: String? = null
    var apptype: Int = 0
    var add: Boolean = false
    var url: String? = null
    var add_url: String? = null
    var tagname: String? = null
    var tagid: Int = 0
    var commonUse: Int = 0

    companion object {

        /**
         * Public and mutable, so any caller can change which appid openNativeApp treats as the
         * check-bill app.
         */
        var NATIVE_APP_ID_CHECK_BILL = "510"

        /**
         * For a web app, isTerminal true opens add_url and false opens url, with appname as the
         * page title in both cases.
         */
        fun openApp(context: Context, data: AppEntity, isTerminal: Boolean) {
            // Type 8 apps are web pages
            if (data.apptype == 8) {
                if (isTerminal) {
                    WebViewLauncher.openWebPage(context, data.add_url, data.appname)
                } else {
                    WebViewLauncher.openWebPage(context, data.url, data.appname)
                }
            } else {
                openNativeApp(context, data, isTerminal)
            }
        }

        /**
         * Compares appid by string equality; any appid other than NATIVE_APP_ID_CHECK_BILL makes
         * this method return without opening anything.
         */
        private fun openNativeApp(context: Context, data: AppEntity, isTerminal: Boolean) {
            if (data.appid == NATIVE_APP_ID_CHECK_BILL) {
                if (isTerminal) {
                    WebViewLauncher.openWebPage(context, WebUrls.stocktakeUrl(), "新建盘点任务")
                } else {
                    // Routes through ARouter by path, so the "/check/list" route must be
                    // registered for this to reach a screen.
                    ARouter.getInstance().build("/check/list").navigation()
                }
            }
        }
    }
}

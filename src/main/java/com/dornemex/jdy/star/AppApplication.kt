/*
 * Sets up app-wide services when the process starts. It stores the application as a shared
 * context, then configures routing, with extra logging in debug builds. After that it sets up
 * crash reporting, analytics, push and the X5 web engine, in that order. appContext is a lateinit
 * set in onCreate, so reading it before onCreate has run throws.
 */
package com.dornemex.jdy.star

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.dornemex.jdy.star.push2.PushManager
import com.dornemex.jdy.star.utils.AppInfo
import com.dornemex.jdy.star.utils.CrashReporter
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.analytics.Analytics as EventTracker
import com.dornemex.jdy.star.utils.config.DebugConfig
import com.tencent.smtt.sdk.QbSdk
import com.alibaba.android.arouter.launcher.ARouter

class AppApplication : Application() {

    /**
     * Applies the TBS settings before initializing X5. The callback only logs when the core and
     * the view finish initializing, and the view result is logged as a flag.
     */
    private fun initX5Environment() {
        val map = mutableMapOf<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                LogUtils.log(appContext, "X5 QbSdk.initX5Environment onCoreInitFinished()")
            }

            override fun onViewInitFinished(initialized: Boolean) {
                LogUtils.log(appContext, "X5 QbSdk.initX5Environment onViewInitFinished() $initialized")
            }

        })
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that later code, including the X5 callbacks that log through it, can read
        // it.
        appContext = this
        AppInfo.setContext(this)

        // Debug builds turn on extra logging before the injector is initialized
        if (DebugConfig.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)

        MultiDex.install(this)
        CrashReporter.initCrashReport(this)
        EventTracker.getInstance().init(this)
        PushManager.getInstance().init(this)

        // X5WebView
        initX5Environment()
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    companion object {
        lateinit var appContext: Context
    }

}

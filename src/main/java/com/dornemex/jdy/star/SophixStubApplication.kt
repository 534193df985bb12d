/*
 * Application class that configures the Sophix patch manager before the app's own code runs, with
 * AppApplication named in the SophixEntry annotation of the nested stub. Setup happens in
 * attachBaseContext, which comes before onCreate, and onCreate then makes one more manager call.
 */
package com.dornemex.jdy.star

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.taobao.sophix.SophixApplication
import com.taobao.sophix.SophixEntry
import com.taobao.sophix.SophixManager
import com.taobao.sophix.listener.PatchLoadStatusListener

class SophixStubApplication : SophixApplication() {
    private val tag = "SophixStubApplication"

    @Keep
    @SophixEntry(AppApplication::class)
    class RealApplicationStub

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initSophix()
    }

    override fun onCreate() {
        super.onCreate()
        SophixManager.d().b()
    }

    private fun initSophix() {
        // Falls back to "0.0.0" if the package info lookup throws, so a version string is always
        // passed on.
        val version: String = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            "0.0.0"
        }

        val sophixManager = SophixManager.d()
        sophixManager.a(this)
        sophixManager.a(version)
        sophixManager.a(null, null, null)
        sophixManager.a(true)
        sophixManager.c()
        // Only status codes 1 and 12 are logged; every other code is ignored without any output.
        sophixManager.a(PatchLoadStatusListener { _, code, _, _ ->
            when (code) {
                1 -> {
                    Log.i(tag, "sophix load patch success!")
                }
                12 -> {
                    Log.i(tag, "sophix preload patch success. restart app to make effect.")
                }
            }
        })
        sophixManager.a()
    }
}

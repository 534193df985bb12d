/*
 * Starts itself in a new task with an integer action code in an intent extra, and reads that code
 * back in onCreate. Depending on the code it closes at once, or first asks LightAppManager to
 * clear process data, and for the all-clear case also clear all data with the application context.
 * Callers pass the value of one of the type getters to start. Both start and onCreate log pid and
 * uid, so the two sides of a launch can be matched in the log.
 */
package com.dornemex.jdy.star.webview.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process

import androidx.fragment.app.FragmentActivity

import com.dornemex.jdy.star.utils.LogUtils

class LightAppProcessActivity : FragmentActivity() {

    companion object {
        private const val PROCESS_KEY = "KEY_PROCESS"

        private const val TYPE_FINISH = 1
        private const val TYPE_CLEAR = 2
        private const val TYPE_CLEAR_ALL = 3

        //启动动作
        fun start(context: Context, type: Int) {
            val it = Intent(context, LightAppProcessActivity::class.java)
            it.putExtra(getProcessKey(), type)
            // Without this flag, starting an activity from a non-Activity context such as the
            // application context throws on Android.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
            LogUtils.log("activity:", "LightAppProcessActivity startActivity "
                    + " pid:" + Process.myPid() + " uid: " + Process.myUid() + " type: " + type)
        }

        /**
         * Public getters expose the private constants, so callers pass the same key and codes that
         * onCreate checks.
         */
        fun getProcessKey(): String = PROCESS_KEY

        fun getTypeFinish(): Int = TYPE_FINISH

        fun getTypeClear(): Int = TYPE_CLEAR

        fun getTypeClearAll(): Int = TYPE_CLEAR_ALL

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, and the 0 branch below simply finishes.
        val type = intent.getIntExtra(getProcessKey(), 0)
        LogUtils.log("activity:", "LightAppProcessActivity onCreate "
                + " pid:" + Process.myPid() + " uid: " + Process.myUid() + " type: " + type)

        when (type) {
            //关闭自己
            TYPE_FINISH -> {
                finish()
            }
            //清理进程数据
            TYPE_CLEAR -> {
                LightAppManager.getInstance().clearProcessData()
                finish()
            }
            //清理所有
            TYPE_CLEAR_ALL -> {
                // Process data is cleared before all data, and the application context is passed
                // rather than this activity.
                LightAppManager.getInstance().clearProcessData()
                LightAppManager.getInstance().clearAllData(applicationContext)
                finish()
            }
            0 -> finish()
        }
    }
}

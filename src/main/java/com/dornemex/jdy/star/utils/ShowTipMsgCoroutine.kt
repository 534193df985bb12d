/*
 * Shows a toast through ToastUtils on the main thread, so callers need not be on it.
 */
package com.dornemex.jdy.star.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Toast 使用协程的方式
 */
fun Context.showTipMsg(msg: String) {
    GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showToast(this@showTipMsg, msg)
    }
}

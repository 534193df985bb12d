/*
 * Three forms of one call to ToastUtils.showToast: a plain function, a CoroutineScope extension,
 * and one that returns a coroutine body.
 */
package com.dornemex.jdy.star.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * 在主线程弹出Toast（同 Context.showToast）
 */
fun ShowToastCoroutine(context: Context?, msg: String?) {
    ToastUtils.showToast(context, msg)
}

/**
 * The receiver scope is not used, and the toast shows at once.
 */
fun CoroutineScope.ShowToastCoroutine(context: Context?, msg: String?) {
    ToastUtils.showToast(context, msg)
}

/**
 * 作为协程体传给 launch(block = ...)
 */
fun ShowToastCoroutine(context: Context?, msg: String?, unused: Any?): suspend CoroutineScope.() -> Unit = {
    ToastUtils.showToast(context, msg)
}

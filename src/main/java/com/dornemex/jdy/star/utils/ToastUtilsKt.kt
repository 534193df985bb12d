/*
 * Context extensions that pass a string or a string resource id to ToastUtils on the main thread,
 * exposed to Java as static methods of ToastUtilsKt; a null resource id shows nothing.
 */
@file:JvmName("ToastUtilsKt")

package com.dornemex.jdy.star.utils

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 弹出Toast提示
 *
 * @param msg 提示信息
 */
fun Context.showToast(msg: String?) {
    GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showToast(this@showToast, msg)
    }
}

/**
 * 弹出Toast提示
 *
 * @param msg 提示信息
 */
fun Context.toast(msg: String?) {
    GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showToast(this@toast, msg)
    }
}

/**
 * 弹出Toast提示
 *
 * @param msg 提示资源id，可空
 */
fun Context.showToast(msg: Int?) {
    GlobalScope.launch(Dispatchers.Main) {
        msg?.let {
            ToastUtils.showToast(this@showToast, it)
        }

    }
}

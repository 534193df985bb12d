/*
 * Wrappers that forward to the Context.toast and Context.showToast extensions; the String form
 * shows the string itself.
 */
package com.dornemex.jdy.star.utils

import android.content.Context

/**
 * 主线程弹出Toast的几种调用写法，都同 Context.toast / Context.showToast
 */
fun toast(context: Context, msg: String?) {
    context.toast(msg)
}

fun showToast(context: Context, msg: String?) {
    context.showToast(msg)
}

fun Context.showToastInMain(msg: String?) {
    showToast(msg)
}

fun String.toastCoroutine(context: Context) {
    context.toast(this)
}

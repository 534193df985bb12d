/*
 * Shows a toast through the fragment's activity on the main thread, without checking for an empty
 * message.
 */
package com.dornemex.jdy.star.utils

import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 扩展，用于在Fragment中调用
 */
fun Fragment.toast(msg: String) {
    GlobalScope.launch(Dispatchers.Main) {
        ToastUtils.showToast(activity, msg)
    }
}

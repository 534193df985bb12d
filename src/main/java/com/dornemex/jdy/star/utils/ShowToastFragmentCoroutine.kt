/*
 * Shows a non-empty message as a toast through the fragment's activity on the main thread; the
 * activity is read when the coroutine runs.
 */
package com.dornemex.jdy.star.utils

import android.text.TextUtils
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 协程实现方式
 * 显示提示信息, 内容为空时不显示
 */
fun Fragment.showToast(msg: String) {
    GlobalScope.launch(Dispatchers.Main) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(activity, msg)
        }
    }
}

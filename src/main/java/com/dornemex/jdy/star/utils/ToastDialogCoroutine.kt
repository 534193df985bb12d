/*
 * Shows a non-empty message as a toast using the dialog's context, dispatched to the main thread.
 */
package com.dornemex.jdy.star.utils

import android.app.AlertDialog
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun AlertDialog.toast(msg: String) {
    GlobalScope.launch(Dispatchers.Main) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(context, msg)
        }
    }
}

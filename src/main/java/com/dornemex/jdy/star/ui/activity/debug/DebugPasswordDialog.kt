/*
 * Builds a modal dialog that asks for a debug passphrase. On an exact match it calls the
 * registered listener and closes, and on a mismatch it shows a toast and stays open. Cancel just
 * closes the dialog.
 */
package com.dornemex.jdy.star.ui.activity.debug

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.utils.ShowToastCoroutine

import kotlinx.coroutines.GlobalScope

class DebugPasswordDialog(context: Context) : AlertDialog(context, R.style.CustomDialog) {
    /**
     * Must be set through setDebugClickListener before a correct passphrase is confirmed, or the
     * lateinit access throws.
     */
    lateinit var onDebugClick: OnDebugClickListener

    fun setDebugClickListener(listener: OnDebugClickListener) {
        onDebugClick = listener
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_debug_pwd, null)
       setView(view)
        // Back and outside taps are ignored, so the two buttons are the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm_pwd)
        tvConfirm.setOnClickListener {
            val etPwd = view.findViewById<EditText>(R.id.et_debug_pwd)
            val pwd = etPwd.text.toString()
            // The expected text is "jdy" followed by the current compact date, so the accepted
            // passphrase changes with the date, and the comparison is exact and case-sensitive.
            if (("jdy" + DateUtils2.getCurrentDateCompact()) == pwd) {
                onDebugClick.onDebugClick()
                dismiss()
            } else {
                GlobalScope.ShowToastCoroutine(context,"口令不正确")
            }
        }
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface OnDebugClickListener {
        fun onDebugClick()
    }
}

/*
 * Shows a full-screen, non-cancelable confirmation dialog whose buttons are chosen by ButtonType
 * at construction. onCreate sets the content view, shows or hides cancel, confirm and the divider
 * between them, and makes the message scrollable. The dialog handles both button clicks itself,
 * calls the matching listener if one is set, then dismisses. The text setters look views up by id,
 * so they work only after onCreate has run, for example after show(). Listeners are stored in
 * fields and can be set at any time.
 */
package com.dornemex.jdy.star.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.app.AlertDialog
import com.dornemex.jdy.star.R

class ConfirmDialog(context: Context, type: ButtonType) : AlertDialog(context, 2131689858), View.OnClickListener {

    /**
     * Read by applyButtonType when onCreate runs, so it decides the layout of the buttons for this
     * dialog.
     */
    private var buttonType: ButtonType = type
    private var cancelListener: DialogInterface.OnClickListener? = null
    private var confirmListener: DialogInterface.OnClickListener? = null

    enum class ButtonType {
        DIALOG_CANCEL,
        DIALOG_CONFIRM,
        DIALOG_CANCEL_CONFIRM
    }

    private fun applyButtonType() {
        when (buttonType) {
            ButtonType.DIALOG_CANCEL -> {
                findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
                findViewById<View>(R.id.view_divide_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_confirm).visibility = View.GONE
            }
            ButtonType.DIALOG_CONFIRM -> {
                findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
                findViewById<View>(R.id.view_divide_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_confirm).visibility = View.VISIBLE
            }
            ButtonType.DIALOG_CANCEL_CONFIRM -> {
                findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
                findViewById<View>(R.id.view_divide_line).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_confirm).visibility = View.VISIBLE
            }
        }
        // Both buttons get this listener even when one is hidden, because a GONE view cannot be
        // clicked.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)

    }

    fun setContent(content: String?) {
        findViewById<TextView>(R.id.tv_content).text = content
    }

    fun setCancelText(text: String?) {
        findViewById<TextView>(R.id.tv_cancel).text = text
    }

    fun setTitle(title: String?) {
        // A null or empty title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.tv_title).apply {
                text = title
                this.visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_cancel -> {
                // Both listeners receive 0 as the which argument, so it cannot tell the buttons
                // apart, and each listener runs before dismiss().
                cancelListener?.onClick(this, 0)
                dismiss()
            }
            R.id.tv_confirm -> {
                confirmListener?.onClick(this, 0)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (window != null) {
            window.attributes = window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        setContentView(2131427515)

        // The back key and outside touches do not close the dialog, so the user can close it only
        // with the buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        applyButtonType()
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
    }

    fun setConfirmListener(listener: DialogInterface.OnClickListener?) {
        confirmListener = listener
    }

    fun setCancelListener(listener: DialogInterface.OnClickListener?) {
        cancelListener = listener
    }

    fun setConfirmText(text: String?) {
        findViewById<TextView>(R.id.tv_confirm).text = text
    }
}

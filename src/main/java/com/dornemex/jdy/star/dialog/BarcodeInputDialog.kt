/*
 * A full-width dialog pinned to the bottom of the screen, where the user types a barcode or a
 * serial number and passes it to an InputListener. serialMode picks the labels. The ready flag
 * lets setSerialMode relabel the views only after onCreate has built them. Until setCallback is
 * called, button taps do nothing.
 */
package com.dornemex.jdy.star.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BarcodeInputDialog(context: Context, serialMode: Boolean): AlertDialog(context, R.style.AppDialog) {

    /**
     * A mutable copy of the constructor flag, so setSerialMode can switch modes later; onCreate
     * applies whatever value it holds at that point.
     */
    private var serialMode = serialMode

    private var callback: InputListener? = null

    /**
     * Becomes true at the end of onCreate; before that the layout views do not exist and
     * findViewById returns null.
     */
    private var ready = false

    /**
     * onResult receives the trimmed entry, onStart is sent when the user cancels, and
     * onStoragePositionClick is sent from the storage position label.
     */
    interface InputListener : ResultCallback<String> {
        fun onStoragePositionClick()
    }

    // Keeps the soft keyboard hidden
    private fun applyWindowFlags() {
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun updateLabels() {
        findViewById<TextView>(R.id.tv_title).text = if (serialMode) "输入序列号" else "输入条码"
        findViewById<EditText>(R.id.et_barcode).hint = if (serialMode) "输入序列号" else "输入条码"
        findViewById<TextView>(R.id.tv_barcode_title).text = if (serialMode) "序列号" else "条码"
    }

    /**
     * The opposite of applyWindowFlags: it asks for the keyboard to show and moves focus to the
     * entry field as soon as the dialog is created.
     */
    private fun focusBarcodeInput() {
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        findViewById<EditText>(R.id.et_barcode).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.setGravity(Gravity.BOTTOM)

        setContentView(R.layout.dialog_barcode_input)

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Because of the trim, an entry of only spaces counts as empty, so it shows the toast
            // instead of reaching the callback.
            val input = findViewById<EditText>(R.id.et_barcode).getText().toString().trim()
            if (TextUtils.isEmpty(input)) {
                GlobalScope.launch(Dispatchers.Main) {
                    Toast.makeText(this@BarcodeInputDialog.context, "请输入条码", Toast.LENGTH_SHORT).show()
                }
            } else {
                // The dialog stays open after a result, so the callback's owner decides when to
                // close or clear it.
                callback?.onResult(input)
            }
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            callback?.onStart()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_storage_position).setOnClickListener {
            callback?.onStoragePositionClick()
        }

        focusBarcodeInput()
        updateLabels()

        ready = true
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // The hidden-keyboard flags are applied when a dismiss listener is registered, not when
        // the dialog is later dismissed.
        applyWindowFlags()
        super.setOnDismissListener(listener)
    }

    fun setCallback(callback: InputListener) {
        this.callback = callback
    }

    fun clearInput() {
        // Before onCreate the lookup yields null, so clearing is skipped instead of failing.
        if (findViewById<EditText>(R.id.et_barcode) != null) {
            findViewById<EditText>(R.id.et_barcode).setText("")
        }
    }

    fun setSerialMode(serialMode: Boolean) {
        this.serialMode = serialMode
        if (ready) {
            updateLabels()
        }
    }

    /**
     * Works only once the dialog has been created, because the label lookup here has no null
     * check.
     */
    fun setStoragePosition(name: String) {
        findViewById<TextView>(R.id.tv_storage_position).text = name
    }
}

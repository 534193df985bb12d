/*
 * A centred, content-sized dialog with three buttons: add goods, select goods or cancel. Each tap
 * reports the choice to the Listener and then dismisses the dialog. setListener must be called
 * before any button can be tapped, because the listener is lateinit.
 */
package com.dornemex.jdy.star.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.dornemex.jdy.star.R

class BarcodeMissingDialog(context: Context): AlertDialog(context, R.style.AppDialog) {

    interface Listener {
        fun onAddGoods()

        fun onSelectGoods()

        fun onCancel()
    }

    /**
     * Reading this before setListener throws UninitializedPropertyAccessException, so a tap with
     * no listener set crashes instead of doing nothing.
     */
    private lateinit var listener: Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.setGravity(Gravity.CENTER)

        setContentView(R.layout.dialog_barcode_missing)

        findViewById<TextView>(R.id.tv_title).text = "当前条码不存在"
        findViewById<TextView>(R.id.tv_list).text = "选商品"
        findViewById<TextView>(R.id.tv_increase).text = "新增商品"
        findViewById<TextView>(R.id.tv_cancel).text = "取消"

        // The listener runs before dismiss, so the dialog is still showing while it reacts.
        findViewById<TextView>(R.id.tv_increase).setOnClickListener {
            listener.onAddGoods()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_list).setOnClickListener {
            listener.onSelectGoods()
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            listener.onCancel()
            dismiss()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}

/*
 * Gives subclasses a full-width dialog anchored to the bottom of the screen. onCreate sizes the
 * window, applies the window style and sets the subclass layout, then calls initData, bindEvents
 * and initViews in that order. Dismissing also hides the soft keyboard.
 */
package com.dornemex.jdy.star.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * Common dialog
 */
abstract class BaseDialog : AlertDialog {

    constructor(context: Context) : super(context, 2131689858)

    constructor(context: Context, theme: Int) : super(context, theme)

    abstract fun getLayoutId(): Int

    abstract fun initData()

    abstract fun bindEvents()

    abstract fun initViews()

    fun setClickListeners(listener: View.OnClickListener, vararg view: View) {
        view.forEach { it.setOnClickListener(listener) }
    }

    /**
     * Open so subclasses can change the animation or gravity; it runs before setContentView in
     * onCreate.
     */
    open fun applyWindowStyle() {
        window.setWindowAnimations(2131689857)
        window.setGravity(Gravity.BOTTOM)
    }

    override fun dismiss() {
        super.dismiss()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        applyWindowStyle()
        setContentView(getLayoutId())
        // All three hooks run after setContentView, so views looked up by id already exist in each
        // of them.
        initData()
        bindEvents()
        initViews()
    }

}

/*
 * Builds a settings row as a LinearLayout that inflates its content into itself and configures it
 * once from the custom_setting styleable attributes. During construction, initAttributes sets the
 * title, content, hint, icon, remark marker, enter arrow and two alternative dividers. Afterwards
 * callers can change only the texts and hide both dividers. The only constructor needs an
 * AttributeSet, as layout inflation supplies.
 */
package com.dornemex.jdy.star.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dornemex.jdy.star.R

open class CustomSettingGroup(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {

    init {
        initAttributes(context, attr)
    }

    private fun initAttributes(context: Context, set: AttributeSet) {
        LayoutInflater.from(context).inflate(2131427398, this)
        // Attributes are read by numeric index into custom_setting, so the indices must follow the
        // order in which that styleable declares them.
        val typeArray = context.obtainStyledAttributes(set, R.styleable.custom_setting)

        val title = typeArray.getText(11)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title

        val content = typeArray.getText(1)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        tvContent.text = content


        val resId = typeArray.getResourceId(6, 2131492962)
        val iconEnter = findViewById<ImageView>(R.id.iv_icon)
        iconEnter.setImageResource(resId)

        val showDivider = typeArray.getBoolean(3, false)
        val showShortDivider = typeArray.getBoolean(4, false)

        // The short divider takes priority: with both flags set only line_divider_short shows, and
        // with neither set both stay hidden.
        findViewById<View>(R.id.line_divider).visibility = if (showDivider && !showShortDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<View>(R.id.line_divider_short).visibility = if (showShortDivider) {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<ImageView>(R.id.iv_icon).visibility = if (typeArray.getBoolean(7, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<ImageView>(R.id.iv_remark).visibility =
                if (typeArray.getBoolean(10, false)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        val showEnter = typeArray.getBoolean(5, true)
        findViewById<ImageView>(R.id.iv_enter).visibility = if (showEnter) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The content text's right padding depends on whether the enter arrow is visible, choosing
        // between two dimension resources; left, top and bottom padding are set to 0.
        findViewById<TextView>(R.id.tv_content).setPadding(
                0, 0,
                context.resources.getDimensionPixelSize(if (showEnter) {
                    2131099784
                } else {
                    2131099792
                }), 0)

        val hintStr = typeArray.getText(2)
        findViewById<TextView>(R.id.tv_content).hint = hintStr
    }

    fun getContent(): String {
        return findViewById<TextView>(R.id.tv_content).text.toString()
    }

    fun setContent(msg: String) {
        findViewById<TextView>(R.id.tv_content).text = msg
    }

    fun setTitle(msg: String) {
        findViewById<TextView>(R.id.tv_title).text = msg
    }

    fun hideDividers() {
        findViewById<View>(R.id.line_divider).visibility = View.GONE
        findViewById<View>(R.id.line_divider_short).visibility = View.GONE
    }
}

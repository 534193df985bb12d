/*
 * Lets the user pick a start and an end date in a popup where one TimePicker wheel serves two text
 * fields. The constructor builds the view, seeds the wheel from the start date and shows both
 * dates as slash-separated text. Tapping a field sets startSelected, reloads the wheel from that
 * field's text and moves the marker. The wheel's callback then writes each change into the active
 * field. On confirm both texts are parsed, checked for order and passed to RangeListener before
 * the popup closes; mode 0 uses year/month/day and mode 1 uses year/month.
 */
package com.dornemex.jdy.star.view.dialog.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.view.dialog.BasePopup
import com.dornemex.jdy.star.view.timepicker.TimePicker
import java.text.ParseException
import java.util.Date

/**
 * 通过PopupWindow弹出的时间段选择器。
 */
class DateRangePopup(private val context: Context, mode: Int, startDate: String, endDate: String) : BasePopup(context), View.OnClickListener {

    /**
     * Set in initView, which the init block runs first; the other methods dereference it with !!
     * and so assume it exists.
     */
    private var picker: TimePicker? = null
    private var listener: RangeListener? = null
    /**
     * True while the start field is active; it decides which TextView the picker callbacks write
     * into, and only taps on the two fields change it.
     */
    private var startSelected = true

    init {
        // 设置弹出窗体的View
        initView(mode, startDate, endDate)
        // 设置弹出窗体的高
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置弹出窗体的宽
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置弹出窗体可点击
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        // 设置弹出窗体的背景
        setBackgroundDrawable(context.resources.getDrawable(R.color.transparent_bg_img))
    }

    /**
     * Single-date variant: the start and end fields both begin at startDate.
     */
    constructor(context: Context, mode: Int, startDate: String) : this(context, mode, startDate, startDate)

    // 模式0：年/月/日，模式1：年/月
    private fun formatSelected(time: Array<Int>): String {
        return when (picker!!.getMode()) {
            // padTwo pads values below 10, so [2018, 3, 5] gives "2018/03/05", and mode 1 gives
            // "2018/03"; any other mode gives an empty string.
            0 -> "${padTwo(time[0])}/${padTwo(time[1])}/${padTwo(time[2])}"
            1 -> "${padTwo(time[0])}/${padTwo(time[1])}"
            else -> ""
        }
    }

    override fun onClick(v: View?) {
        // Both texts are read first because the fields are the only record of the two chosen
        // dates; the wheel holds just the active one.
        val startTime = contentView.findViewById<TextView>(R.id.tv_start_time).text.toString()
        val endTime = contentView.findViewById<TextView>(R.id.tv_end_time).text.toString()
        when (v?.id) {
            R.id.tv_cancel,
            R.id.view_window_bg -> dismiss()
            R.id.tv_select -> {
                val dataFormat = when (picker!!.getMode()) {
                    0 -> "yyyy/MM/dd"
                    1 -> "yyyy/MM"
                    else -> ""
                }
                try {
                    // The pattern matches the slash text written by formatSelected and the picker
                    // callbacks, e.g. "2018/03/05" with yyyy/MM/dd.
                    val start = DateUtils2.parseDate(startTime, dataFormat)
                    val end = DateUtils2.parseDate(endTime, dataFormat)
                    // Equal dates pass; only a start strictly later than the end is rejected, and
                    // the popup stays open.
                    if (start.after(end)) {
                        showMessage("结束时间不能小于开始时间")
                        return
                    }
                    // 返回true时不回调选中结果，也不关闭弹窗
                    if (listener?.isValidRange(start, end) == true)
                        return
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                listener?.onRangeChanged(startTime, endTime)
                dismiss()
            }
            R.id.ll_start_time -> {
                startSelected = true
                // The field text is split on "/" back into numbers, so the wheel jumps to the date
                // shown in the field being edited.
                applyPickerValues(splitToIntegers(startTime, "/"))
                contentView.findViewById<View>(R.id.view_start_selected).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.view_end_selected).visibility = View.INVISIBLE
            }
            R.id.ll_end_time -> {
                startSelected = false
                applyPickerValues(splitToIntegers(endTime, "/"))
                contentView.findViewById<View>(R.id.view_start_selected).visibility = View.INVISIBLE
                contentView.findViewById<View>(R.id.view_end_selected).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Incoming dates are dash-separated while the displayed ones use slashes. Only the start date
     * seeds the wheel.
     */
    private fun initView(mode: Int, startDate: String, endDate: String) {
        // 设置弹出窗体的View
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_date_range, null)
        // 选择器
        picker = TimePicker(context, mode)
        picker!!.prepare()

        val itemView = picker!!.makeCenterView()
        itemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        itemView.setBackgroundColor(context.resources.getColor(R.color.white))
        contentView.findViewById<LinearLayout>(R.id.ll).addView(itemView)

        // E.g. "2018-03-05" becomes [2018, 3, 5]; each piece must be a decimal integer, or
        // Integer.valueOf throws.
        val splitStartDate = splitToIntegers(startDate, "-")
        val splitEndDate = splitToIntegers(endDate, "-")
        applyPickerValues(splitStartDate)

        contentView.findViewById<TextView>(R.id.tv_start_time).text = formatSelected(splitStartDate)
        contentView.findViewById<TextView>(R.id.tv_end_time).text = formatSelected(splitEndDate)

        when (picker!!.getMode()) {
            // Mode 0 reports year, month and day. Mode 1 reports a range whose start and end
            // values are ignored here. Both write into the field chosen by startSelected.
            0 -> picker!!.setOnDateSelectedListener(object : TimePicker.OnDateSelectedListener {
                override fun onDateSelected(year: String, month: String, day: String) {
                    if (startSelected) {
                        contentView.findViewById<TextView>(R.id.tv_start_time).text = "$year/$month/$day"
                    } else {
                        contentView.findViewById<TextView>(R.id.tv_end_time).text = "$year/$month/$day"
                    }
                }
            })
            1 -> picker!!.setOnRangeSelectedListener(object : TimePicker.OnRangeSelectedListener {

                override fun onRangeSelected(year: String, month: String, start: String, end: String) {
                    if (startSelected) {
                        contentView.findViewById<TextView>(R.id.tv_start_time).text = "$year/$month"
                    } else {
                        contentView.findViewById<TextView>(R.id.tv_end_time).text = "$year/$month"
                    }
                }
            })
        }

        setOnClickListeners(this,
                contentView.findViewById(R.id.view_window_bg),
                contentView.findViewById(R.id.tv_cancel),
                contentView.findViewById(R.id.tv_select),
                contentView.findViewById(R.id.ll_start_time),
                contentView.findViewById(R.id.ll_end_time))
    }

    /**
     * Mode 0 needs at least three parts. Mode 1 needs at least two and pins the day to 1. A
     * shorter array, or any other mode, falls back to the fixed date 2018-01-01.
     */
    private fun applyPickerValues(splitStartDate: Array<Int>) {
        if (splitStartDate.isNotEmpty()) {
            if (splitStartDate.size > 2 && picker!!.getMode() == 0) {
                picker!!.setSelectedDate(splitStartDate[0], splitStartDate[1], splitStartDate[2])
                return
            }
            if (splitStartDate.size > 1 && picker!!.getMode() == 1) {
                picker!!.setSelectedDate(splitStartDate[0], splitStartDate[1], 1)
                return
            }
        }
        picker!!.setSelectedDate(2018, 1, 1)
    }

    private fun padTwo(number: Int): Any {
        // Returns a String for values below 10 and the Int itself otherwise, so 7 gives "07" and
        // 12 gives 12; callers only use the result inside string templates.
        return if (number < 10) "0$number" else number
    }

    private fun splitToIntegers(startTime: String, split: String): Array<Int> {
        return startTime.split(split.toRegex())
                .map { Integer.valueOf(it) }
                .toTypedArray()
    }

    /**
     * Without a listener, confirm still runs the order check and closes, but reports nothing.
     */
    fun setListener(listener: RangeListener) {
        this.listener = listener
    }

    /**
     * 自定义一个时间段选择的接口
     */
    interface RangeListener {
        fun onRangeChanged(startTime: String?, endTime: String?)

        fun isValidRange(start: Date?, end: Date?): Boolean
    }

}

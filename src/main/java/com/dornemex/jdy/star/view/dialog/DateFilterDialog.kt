/*
 * Lets the user pick a date range, either from a four-column grid of preset periods or through a
 * custom range popup, and reports the choice with its start and end strings to an
 * OnDateConfirmListener. initData builds the preset entities, each filled with dates by
 * DateRangeHelper, along with the adapter and the custom entity. It has to run before initViews
 * and bindEvents, which both use the adapter. Every selection, preset or custom, goes through
 * selectDateEntity, which keeps selectedDateEntity, the adapter's highlight and the custom label
 * in step. Custom ranges are offered to the optional DateRangeFilter through the popup's
 * isValidRange callback.
 */
package com.dornemex.jdy.star.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter2.JFilterDateAdapter
import com.dornemex.jdy.star.model.common.JFilterDateEntity
import com.dornemex.jdy.star.utils.DateUtils2 as DateUtils
import com.dornemex.jdy.star.utils.constants.DateRangeOptions as JConstants
import com.dornemex.jdy.star.view.dialog.picker.DateRangePopup
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * selectedDateEntity starts as the caller's choice and is replaced by each tap; confirm reports
 * it, so its startDate and endDate must be set by the time confirm is pressed.
 */
class DateFilterDialog(context: Context, var selectedDateEntity: JFilterDateEntity) : BaseDialog(context) {

    /**
     * Assigned in initData, so reading it before that throws.
     */
    lateinit var chooseDateAdapter: JFilterDateAdapter

    // 数据筛选
    var dateFilter: DateRangeFilter? = null
    // 监听
    var listener: OnDateConfirmListener? = null

    /**
     * Created on first use in showPopup and reused afterwards, so its listener is attached only
     * once.
     */
    private var datePopup: DateRangePopup? = null

    /**
     * A single entity with id -1 is reused for every custom range; its dates and tag are
     * overwritten each time the popup reports a range.
     */
    lateinit var customDateEntity: JFilterDateEntity

    override fun getLayoutId() = R.layout.dialog_date_filter

    override fun initViews() {
        // Items are cast to JFilterDateEntity, the type that buildDateEntities feeds the adapter.
        chooseDateAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any?) {
                selectDateEntity(item as JFilterDateEntity)
            }
        })

        findViewById<TextView>(R.id.tv_custom_date).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPopup()
            }
        })

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reports the current selection with its two date strings, then closes; cancel
                // closes without any callback.
                listener?.onConfirm(selectedDateEntity, selectedDateEntity.startDate!!, selectedDateEntity.endDate!!)
                dismiss()
            }
        })
    }

    /**
     * Public so callers can preselect an entry; the whole list is refreshed because the previously
     * highlighted item changes too.
     */
    fun selectDateEntity(dateEntity: JFilterDateEntity) {
        selectedDateEntity = dateEntity
        chooseDateAdapter.setSelectedDate(dateEntity)
        chooseDateAdapter.notifyDataSetChanged()

        updateCustomDateText(dateEntity)
    }

    private fun showPopup() {
        if (datePopup == null) {
            datePopup = DateRangePopup(context, 0, DateUtils.getCurrentDate())

            datePopup?.setListener(object : DateRangePopup.RangeListener {
                override fun onRangeChanged(dateStart: String?, dateEnd: String?) {
                    // Slashes become dashes before parsing with DateUtils.dateFormat, and the
                    // dashed strings are what the custom entity stores.
                    val startDate = dateStart!!.replace("/".toRegex(), "-")
                    val endDate = dateEnd!!.replace("/".toRegex(), "-")
                    customDateEntity.startDate = startDate
                    customDateEntity.endDate = endDate

                    // The tag reads month/day~month/day. Calendar months are zero-based, so a
                    // start with MONTH 2 and DAY_OF_MONTH 5 and an end with MONTH 3 and day 2 give
                    // 3/5~4/2. If a parse fails, the tag keeps what was built so far: empty when
                    // the start fails, and only the start half plus the tilde when the end fails.
                    var dateTag = ""
                    val calendar = Calendar.getInstance()
                    try {
                        calendar.time = DateUtils.dateFormat.parse(startDate)
                        dateTag = ((calendar[Calendar.MONTH] + 1).toString() + "/" + calendar[Calendar.DAY_OF_MONTH]
                                ) + "~"
                        calendar.time = DateUtils.dateFormat.parse(endDate)
                        dateTag = (dateTag + (calendar[Calendar.MONTH] + 1).toString() + "/"
                                + calendar[Calendar.DAY_OF_MONTH])
                    }
                    catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    customDateEntity.dateTag = dateTag

                    // Sends the custom range down the same path as a preset tap, which also marks
                    // the custom label as selected.
                    selectDateEntity(customDateEntity)
                }

                override fun isValidRange(startDate: Date?, endDate: Date?): Boolean {
                    // With no dateFilter set, every range is rejected.
                    return dateFilter != null && dateFilter!!.accept(startDate, endDate)
                }
            })
        }

        // Uses the confirm button only to reach the window, then shows the popup centred at its
        // bottom.
        datePopup?.showAtLocation(findViewById<TextView>(R.id.tv_confirm), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun updateCustomDateText(dateEntity: JFilterDateEntity) {
        // -1 is the id given to customDateEntity in initData, so only a custom range shows its
        // dates in the label; any preset resets it to the plain text.
        if (dateEntity.id == -1) {
            findViewById<TextView>(R.id.tv_custom_date).isSelected = true
            findViewById<TextView>(R.id.tv_custom_date).text = "自定义时间段（" + dateEntity.startDate + "~" + dateEntity.endDate + "）"
        } else {
            findViewById<TextView>(R.id.tv_custom_date).isSelected = false
            findViewById<TextView>(R.id.tv_custom_date).text = "自定义时间段"
        }
    }

    /**
     * Pairs each code with the label at the same index, so dateTypesNames must be at least as long
     * as dateTypes; grid order follows the arrays.
     */
    fun buildDateEntities(dateTypes: IntArray, dateTypesNames: Array<String>): List<JFilterDateEntity> {
        val list = ArrayList<JFilterDateEntity>()
        for(i in dateTypes.indices){
            val dateType = dateTypes[i]
            val entity = JFilterDateEntity(dateType, dateTypesNames[i])
            DateRangeHelper.fillDateRange(entity)
            list.add(entity)
        }

        return list
    }

    override fun bindEvents() {
        // Hides view_window_bg and puts the adapter in a four-column grid; this needs initData to
        // have created the adapter.
        findViewById<View>(R.id.view_window_bg).visibility = View.GONE

        findViewById<RecyclerView>(R.id.rv_state).layoutManager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.rv_state).adapter = chooseDateAdapter
    }

    override fun initData() {
        val tableDateRangeCodes = JConstants.longPeriodCodes
        val tableDateRangeLabels = JConstants.longPeriodLabels

        chooseDateAdapter = JFilterDateAdapter(buildDateEntities(tableDateRangeCodes, tableDateRangeLabels))
        // The initial selection is only highlighted here; the custom label is not updated until
        // selectDateEntity runs.
        chooseDateAdapter.setSelectedDate(selectedDateEntity)

        customDateEntity = JFilterDateEntity(-1, "自定义")
    }

    companion object DateRangeHelper {
        // fills in the start and end dates of a preset range by its id
        fun fillDateRange(date: JFilterDateEntity) {
            // Ids outside 1 to 4 and 8 to 11 leave the entity's dates as they were. Ids 4 and 8
            // use one DateUtils day for both ends.
            when (date.id) {
                1 -> {
                    date.startDate = DateUtils.getFirstDayOfWeek()
                    date.endDate = DateUtils.getLastDayOfWeek()
                }
                2 -> {
                    date.startDate = DateUtils.getFirstDayOfMonth()
                    date.endDate = DateUtils.getLastDayOfMonth()
                }
                3 -> {
                    date.startDate = DateUtils.getFirstDayOfYear()
                    date.endDate = DateUtils.getLastDayOfYear()
                }
                4 -> {
                    date.startDate = DateUtils.getCurrentDate()
                    date.endDate = DateUtils.getCurrentDate()
                }
                8 -> {
                    date.startDate = DateUtils.getYesterday()
                    date.endDate = DateUtils.getYesterday()
                }
                9 -> {
                    date.startDate = DateUtils.getFirstDayOfLastWeek()
                    date.endDate = DateUtils.getLastDayOfLastWeek()
                }
                10 -> {
                    date.startDate = DateUtils.getFirstDayOfLastMonth()
                    date.endDate = DateUtils.getLastDayOfLastMonth()
                }
                11 -> {
                    date.startDate = DateUtils.getFirstDayOfLastYear()
                    date.endDate = DateUtils.getLastDayOfLastYear()
                }
            }
        }
    }

    /**
     * Called on confirm with the selected entity and the start and end strings taken from that
     * same entity.
     */
    interface OnDateConfirmListener {
        fun onConfirm(entity: JFilterDateEntity, startDate: String, endDate: String)
    }

    /**
     * Decides whether a custom range from the popup may be used; the popup may pass null dates.
     */
    interface DateRangeFilter {
        fun accept(startDate: Date?, endDate: Date?): Boolean
    }
}

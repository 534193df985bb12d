/*
 * Lets the user enter a new batch (quantity, batch number, production date, shelf-life period and
 * expiry date) and returns it to the caller as a BatchEntity. Routing extras decide which rows
 * appear and supply the period length and unit. Picking either date drives the other: a production
 * date fills in the expiry, and an expiry date either moves the production date back or, for a
 * period in days, rewrites the period. On confirm, fillBatchEntity reads the views into the
 * entity, which is sent back under KEY_NEW_BATCH with RESULT_OK.
 */
package com.dornemex.jdy.star.ui.activity.common

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.toast
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_increase_batch.*

@Route(path = "/base/increase/batch")
class IncreaseBatchActivity : BaseActivity(), View.OnClickListener {

    // When false, the batch-number row is hidden.
    @Autowired(name = "KEY_BATCH")
    @JvmField
    var batchEnabled = false
    // When false, all four date and period rows are hidden, so no date picking can start.
    @Autowired(name = "KEY_PERIOD")
    @JvmField
    var periodEnabled = false
    // The shelf-life length. calcExpireDate and calcProductionDate call toInt() on it, so it must
    // hold an integer string whenever a date is picked.
    @Autowired(name = "KEY_PERIOD_DATE")
    @JvmField
    var periodDate: String = ""
    // "1", "2" and "3" select days, months and years in calcExpireDate, calcProductionDate and
    // periodUnitLabel.
    @Autowired(name = "KEY_PERIOD_TYPE")
    @JvmField
    var periodType: String = ""
    // When true, the quantity row is hidden.
    @Autowired(name = "KEY_CHECK_SERIAL")
    @JvmField
    var checkSerial = false
    // Created lazily by fillBatchEntity and reused if confirm runs again.
    private var batchEntity: BatchEntity? = null
    // Both dates are kept as zero-padded year-month-day strings from formatDate, which is the form
    // parseDate and showDatePicker split on "-".
    private var productionDate: String = ""
    private var expireDate: String = ""
    // Only a scratch value for the plus and minus buttons; the saved quantity is read from et_qty.
    private var quantity = BigDecimal.ZERO
    // 0: picking the production date, 1: picking the expiry date
    private var pickTarget = 0
    // unit label for the shelf-life period type
    private val periodUnitLabel: String
        get() = when (periodType) {
            "1" -> "天"
            "2" -> "月"
            "3" -> "年"
            else -> ""
        }

    override fun getLayoutId(): Int = R.layout.activity_increase_batch

    // The entered quantity goes to checkQty, while qty, validqty, auxqty and validauxqty are fixed
    // at "0". The expiry and period are read back from the on-screen rows rather than from the
    // fields.
    private fun fillBatchEntity() {
        if (batchEntity == null) {
            batchEntity = BatchEntity()
        }

        batchEntity?.checkQty = et_qty.text.toString()
        batchEntity?.kfdate = productionDate
        batchEntity?.validdate = cs_expire.getContent()
        batchEntity?.batchno = et_batch_code.text.toString()

        batchEntity?.kfperiod = cs_kf_period.getContent()
        batchEntity?.kftype = periodType

        batchEntity?.qty = "0"
        batchEntity?.validqty = "0"
        batchEntity?.auxqty = "0"
        batchEntity?.validauxqty = "0"

    }


    override fun initView() {

    }

    // A string that does not split into three parts, such as an empty one on first use, opens the
    // picker on today's date.
    private fun showDatePicker(dateStr: String) {
        val parts = dateStr.split("-")
        var initYear = Calendar.getInstance().get(Calendar.YEAR)
        var initMonth = Calendar.getInstance().get(Calendar.MONTH)
        var initDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (parts.size == 3) {
            initYear = parts[0].toInt()
            // Calendar and DatePickerDialog count months from 0, so the stored month is shifted
            // down by one.
            initMonth = parts[1].toInt() - 1
            initDay = parts[2].toInt()
        }
        DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            when (pickTarget) {
                0 -> {
                    productionDate = formatDate(year, month, dayOfMonth)
                    expireDate = calcExpireDate(year, month, dayOfMonth)
                }
                else -> {
                    // Apart from the days case, the period stays fixed and the production date is
                    // derived backward from the picked expiry.
                    if (periodType != "1") {
                        productionDate = calcProductionDate(year, month, dayOfMonth)
                    } else {
                        // An empty productionDate makes parseDate count from today.
                        val days = daysBetween(productionDate, year, month, dayOfMonth)
                        if (days < 0) {
                            ShowToastCoroutine(this@IncreaseBatchActivity, "到期日不能小于生产日期")
                            return@OnDateSetListener
                        }
                        // The count is inclusive of both ends, matching calcExpireDate's n - 1.
                        // With production and expiry on the same day, days is 0 and the period
                        // becomes 1.
                        periodDate = (days + 1).toString()
                        cs_kf_period.setContent(periodDate)
                    }
                    expireDate = formatDate(year, month, dayOfMonth)
                }
            }
            cs_production_date.setContent(productionDate)
            cs_expire.setContent(expireDate)
        }, initYear, initMonth, initDay).show()
    }

    // The quantity field is made editable here, replacing the read-only text view.
    override fun initData() {
        setTitleText("新增批次")
        tv_confirm.text = "保存"
        tv_qty.visibility = View.GONE
        et_qty.visibility = View.VISIBLE
        if (!batchEnabled) {
            ll_batch_no.visibility = View.GONE
        }
        if (!periodEnabled) {
            cs_production_date.visibility = View.GONE
            cs_kf_period.visibility = View.GONE
            cs_period.visibility = View.GONE
            cs_expire.visibility = View.GONE
        } else {
            cs_kf_period.setContent(periodDate)
            cs_period.setContent(periodUnitLabel)
        }
        if (checkSerial) {
            ll_qty.visibility = View.GONE
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Only these five views reach onClick.
        setClickListeners(
                this, cs_production_date, iv_minus_num, iv_plus_num, tv_confirm, cs_expire
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cs_expire -> {
                pickTarget = 1
                showDatePicker(expireDate)
            }
            R.id.cs_production_date -> {
                pickTarget = 0
                showDatePicker(productionDate)
            }
            R.id.iv_minus_num -> {
                // Reads whatever the user typed, so the field must hold a number or the BigDecimal
                // constructor throws.
                quantity = BigDecimal(et_qty.text.toString())
                // Values under 1 are refused, so a decrement never goes below zero.
                if (quantity < BigDecimal.ONE) {
                    ToastCoroutine(this@IncreaseBatchActivity, "数量不能小于1")
                    return
                }
                quantity = quantity.minus(BigDecimal.ONE)
                et_qty.setText(DecimalUtils.toPlainStringIfNonZero(quantity))
            }
            R.id.iv_plus_num -> {
                quantity = BigDecimal(et_qty.text.toString())
                quantity = quantity.plus(BigDecimal.ONE)
                et_qty.setText(DecimalUtils.toPlainStringIfNonZero(quantity))
            }
            R.id.tv_confirm -> {
                fillBatchEntity()
                var intent = Intent()
                // putExtra only accepts this because BatchEntity is Parcelable or Serializable.
                intent.putExtra("KEY_NEW_BATCH", batchEntity)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
            }
        }
    }

    // Same parsing and today fallback as showDatePicker, but the time of day stays at the current
    // time.
    private fun parseDate(dateStr: String): Calendar {
        val parts = dateStr.split("-")
        var year = Calendar.getInstance().get(Calendar.YEAR)
        var month = Calendar.getInstance().get(Calendar.MONTH)
        var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (parts.size == 3) {
            year = parts[0].toInt()
            month = parts[1].toInt() - 1
            day = parts[2].toInt()
        }
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
    }

    // The period includes its first day. For days, n = 30 from the 1st gives the 30th. For months,
    // n = 12 from the 15th gives the 14th of the same month a year later. An unknown periodType
    // leaves the date unchanged.
    private fun calcExpireDate(year: Int, month: Int, dayOfMonth: Int): String {
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val n = periodDate.toInt()
        when (periodType) {
            "1" -> cal.add(Calendar.DAY_OF_MONTH, n - 1)
            "2" -> {
                cal.add(Calendar.MONTH, n)
                cal.add(Calendar.DAY_OF_MONTH, -1)
            }
            "3" -> {
                cal.add(Calendar.YEAR, n)
                cal.add(Calendar.DAY_OF_MONTH, -1)
            }
        }
        return formatDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
    }

    private fun daysBetween(startDateStr: String, endYear: Int, endMonth: Int, endDay: Int): Int {
        val startCal = parseDate(startDateStr)
        // Cloning keeps the start's time of day, so the before() check and the count compare dates
        // only.
        val endCal = (startCal.clone() as Calendar).apply {
            set(Calendar.YEAR, endYear)
            set(Calendar.MONTH, endMonth)
            set(Calendar.DAY_OF_MONTH, endDay)
        }
        // Any negative value just signals an expiry before production; the caller checks only for
        // < 0.
        if (endCal.before(startCal)) return -1
        return DateUtils2.daysBetween(startCal, endCal)
    }

    // Takes a 0-based month. Month 0 and day 5 give "<year>-01-05".
    private fun formatDate(year: Int, month: Int, day: Int): String {
        val m = month + 1
        val mStr = if (m < 10) "0$m" else "$m"
        val dStr = if (day < 10) "0$day" else "$day"
        return "$year-$mStr-$dStr"
    }

    // Inverse of calcExpireDate. For months, n = 12 back from the 14th gives the 14th a year
    // earlier, then one day later, the 15th.
    private fun calcProductionDate(year: Int, month: Int, dayOfMonth: Int): String {
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val n = periodDate.toInt()
        when (periodType) {
            "1" -> cal.add(Calendar.DAY_OF_MONTH, 1 - n)
            "2" -> {
                cal.add(Calendar.MONTH, -n)
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            "3" -> {
                cal.add(Calendar.YEAR, -n)
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        return formatDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
    }

    // The short toast under the name used above.
    private fun ToastCoroutine(context: IncreaseBatchActivity, msg: String) = context.toast(msg)
}

/*
 * Drives the home sales report card. It fills one shared request with the current month, wires the
 * member and date filter taps, and observes the view model's sale report. Each response is cached
 * and then drawn as rates, amounts and two pie charts. start() must run first, since it sets the
 * lateinit date entity and installs the observer. reload() and applyMember() start fetches, while
 * redraw() repaints the cached response without fetching. Rendering hides the whole card when a
 * permission is missing, and shows "***" for each field that configuration hides.
 */
package com.dornemex.jdy.star.ui.view.home

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.PieChart
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.JV7SelectMemberEntity
import com.dornemex.jdy.star.model.common.JFilterDateEntity
import com.dornemex.jdy.star.model.home.HomeBoardReq
import com.dornemex.jdy.star.model.home.HomeBoardResp
import com.dornemex.jdy.star.ui.fragment.HomeFragment
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.config.ResultCodes
import com.dornemex.jdy.star.utils.AppConfig
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.view.dialog.DateFilterDialog
import com.dornemex.jdy.star.viewmodel.home.HomeViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * Resolves the id from the fragment's full view through requireView, which throws if that view
 * does not exist. The date confirm callback uses this, while every other lookup goes through
 * rootView.
 */
private fun HomeFragment.findView(id: Int): View = requireView().findViewById(id)

private fun HomeViewModel.getSaleReport() = saleReport

private fun HomeViewModel.loadSaleReport(fragment: HomeFragment, request: HomeBoardReq) = getHomeSaleReportInfo(fragment, request)

private fun DateFilterDialog.setOnDateConfirmListener(l: DateFilterDialog.OnDateConfirmListener) {
    listener = l
}

private fun DateFilterDialog.setDateEntity(dateEntity: JFilterDateEntity) = selectDateEntity(dateEntity)

private fun JV7SelectMemberEntity.getDeptids() = deptids

private fun JV7SelectMemberEntity.getEmpids() = empids

/**
 * 销售报表卡片。
 */
internal class HomeSaleReportCard(
    private val fragment: HomeFragment,
    private val rootView: View,
    private val viewModel: HomeViewModel
) : View.OnClickListener {

    /**
     * Set only in initDefaultDate, so opening the date dialog before start() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateEntity: JFilterDateEntity
    /**
     * Created on the first date tap and then reused, so the confirm listener is attached only
     * once.
     */
    private var dateDialog: DateFilterDialog? = null

    private var selectedMember: JV7SelectMemberEntity? = null
    /**
     * Both the date confirm and the member selection change this one object in place, so every
     * fetch carries the latest value of both filters.
     */
    private val request = HomeBoardReq()

    // 最近一次销售报表响应缓存。
    private var boardResp: HomeBoardResp? = null

    /** 填充当前月的默认账期与筛选日期。 */
    private fun initDefaultDate() {
        // The dialog's entity and the request dates are filled independently, the entity by
        // fillDateRange and the request by DateUtils2.
        dateEntity = JFilterDateEntity(2, "本月")
        DateFilterDialog.fillDateRange(dateEntity)
        request.startdate = DateUtils2.getFirstDayOfMonth()
        request.enddate = DateUtils2.getLastDayOfMonth()
    }

    /** 绑定筛选与图表控件，并订阅销售报表数据。 */
    private fun bindViews() {
        rootView.findViewById<TextView>(R.id.tv_choose_member).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.tv_choose_date).setOnClickListener(this)

        // Both charts start from a zero slice. The raw color ints are later turned into colors
        // through getColor inside buildPieData.
        setupPieChart(
            rootView.findViewById(R.id.pie_chart_return),
            2131034167
        )
        setupPieChart(
            rootView.findViewById(R.id.pie_chart_profit),
            2131034165
        )

        // Labels are set before any data arrives, so the card shows defaults until the first
        // response.
        updateRateTag()
        updateMemberLabel()

        // Tied to the fragment's lifecycle. The response is cached before drawing so redraw() can
        // reuse it, and a null is cached too, which renderBoard then ignores.
        viewModel.getSaleReport().observe(
            fragment,
            object : Observer<HomeBoardResp?> {
                override fun onChanged(t: HomeBoardResp?) {
                    boardResp = t
                    renderBoard(t)
                }
            })
    }

    /** 发起销售报表拉取。 */
    private fun loadBoard() {
        viewModel.loadSaleReport(fragment, request)
    }

    /** 根据 type 切换比较文案。 */
    private fun updateRateTag() {
        // Nothing in this class sets request.type, and any value other than 1 or 2 falls back to
        // the generic label.
        if (request.type == 1) {
            rootView.findViewById<TextView>(R.id.tv_rate_tag).setText("比上月")
        } else if (request.type == 2) {
            rootView.findViewById<TextView>(R.id.tv_rate_tag).setText("比上年")
        } else {
            rootView.findViewById<TextView>(R.id.tv_rate_tag).setText("比上期")
        }
    }

    /** 刷新成员筛选文案。 */
    private fun updateMemberLabel() {
        // A null member or empty names both fall back to the all-members label.
        if (selectedMember != null && !TextUtils.isEmpty(selectedMember!!.names)) {
            rootView.findViewById<TextView>(R.id.tv_choose_member).text = selectedMember!!.names
        } else {
            rootView.findViewById<TextView>(R.id.tv_choose_member).text = "全部成员"
        }
    }

    /** 打开或复用日期筛选弹窗。 */
    private fun showDateDialog() {
        if (dateDialog == null) {
            // The !! throws if the fragment is detached when the date is tapped.
            dateDialog = DateFilterDialog(fragment.context!!, dateEntity)
            dateDialog?.setOnDateConfirmListener(object : DateFilterDialog.OnDateConfirmListener {
                override fun onConfirm(
                    newDate: JFilterDateEntity,
                    startDate: String,
                    endDate: String
                ) {
                    // A confirm updates the entity, the request range and the date label, then
                    // fetches at once.
                    dateEntity = newDate
                    request.startdate = startDate
                    request.enddate = endDate
                    (fragment.findView(R.id.tv_choose_date) as TextView).text =
                        newDate.dateTag
                    loadBoard()
                }
            })
        }
        // The entity is applied after show, so a reused dialog reflects the current selection
        // rather than the one it was built with.
        dateDialog?.show()
        dateDialog?.setDateEntity(dateEntity)
    }

    /** 重新拉取销售报表数据。 */
    fun reload() {
        loadBoard()
    }

    /** 使用最近一次响应重新渲染。 */
    fun redraw() {
        renderBoard(boardResp)
    }

    /**
     * Clicks on any other view, or a null view, do nothing. The member tap only opens the picker
     * page for a result, and applyMember is the method that applies a selection.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_choose_date -> showDateDialog()
            R.id.tv_choose_member -> WebViewLauncher.openWebPageForResult(
                fragment.requireActivity(),
                WebUrls.rangeUrl(),
                "选择部门",
                ResultCodes.RequestCode.selectMemberRequestCode()
            )
        }
    }

    fun getFragment(): HomeFragment {
        return this.fragment
    }

    /** 完成卡片初始数据与控件绑定，但不在此主动触发网络请求。 */
    fun start() {
        // No fetch starts here, so the card stays empty until reload() or a filter change triggers
        // loadBoard.
        initDefaultDate()
        bindViews()
    }

    /**
     * 应用成员筛选结果后立即刷新当前卡片。
     */
    fun applyMember(newMember: JV7SelectMemberEntity) {
        selectedMember = newMember
        // If either list is null, the !! throws before the label or the fetch runs, although
        // selectedMember has already been replaced.
        request.deptids = newMember.getDeptids()!!
        request.empids = newMember.getEmpids()!!
        updateMemberLabel()
        loadBoard()
    }

    private fun renderBoard(resp: HomeBoardResp?) {
        if (resp == null) {
            return
        }

        // The permission check comes first. When it fails the card is hidden and the method
        // returns, so the fields keep whatever they last showed.
        if (!PermissionManager.getInstance().hasPermission("/BQAXLMQ5SJM", "00P2ECA5FOZA")) {
            rootView.findViewById<View>(R.id.view_sale_report).visibility = View.GONE
            return
        }
        rootView.findViewById<View>(R.id.view_sale_report).visibility = View.VISIBLE
        
        // 销售环比
        if (resp.periodcomparedrate.signum() >= 0) {
            rootView.findViewById<TextView>(R.id.tv_rate).setCompoundDrawablesWithIntrinsicBounds(
                2131493011, 0, 0, 0
            )
            rootView.findViewById<TextView>(R.id.tv_rate).setTextColor(fragment.requireContext().getColor(2131034178))
        } else {
            rootView.findViewById<TextView>(R.id.tv_rate).setCompoundDrawablesWithIntrinsicBounds(2131493010, 0, 0, 0)
            rootView.findViewById<TextView>(R.id.tv_rate).setTextColor(fragment.requireContext().getColor(2131034179))
        }
        rootView.findViewById<TextView>(R.id.tv_rate).text = DecimalUtils.formatMoney(resp.periodcomparedrate?.abs()).toString() + "%"
        
        rootView.findViewById<TextView>(R.id.tv_return_rate).text = DecimalUtils.formatMoney(resp.saltrate).toString() + "%"
        
        // 毛利预估
        if (AppConfig.getInstance().isFieldHidden("/BQAXLMQ5SJM", "00P2ECA5FOZA", "gross_profit_margin")) {
            rootView.findViewById<TextView>(R.id.tv_profit_rate).text = "***"
            rootView.findViewById<PieChart>(R.id.pie_chart_profit).data = buildPieData(0f, 2131034165)
            rootView.findViewById<PieChart>(R.id.pie_chart_profit).invalidate()
        } else {
            rootView.findViewById<TextView>(R.id.tv_profit_rate).text = DecimalUtils.formatMoney(resp.expectprofitrate).toString() + "%"
            rootView.findViewById<PieChart>(R.id.pie_chart_profit).data = buildPieData(resp.expectprofitrate.toFloat(), 2131034165)
            rootView.findViewById<PieChart>(R.id.pie_chart_profit).invalidate()
        }
        
        // The return amount is never masked, unlike the profit and sales amounts.
        rootView.findViewById<TextView>(R.id.tv_return_amount).text = "￥" + DecimalUtils.formatMoney(resp.saletvalue)
        
        // 毛利预估金额
        if (AppConfig.getInstance().isFieldHidden("/BQAXLMQ5SJM", "00P2ECA5FOZA", "expectprofit")) {
            rootView.findViewById<TextView>(R.id.tv_profit_amount).text = "***"
        } else {
            rootView.findViewById<TextView>(R.id.tv_profit_amount).text = "￥" + DecimalUtils.formatMoney(resp.expectprofitvalue)
        }
        
        rootView.findViewById<PieChart>(R.id.pie_chart_return).data = buildPieData(resp.saltrate.toFloat(), 2131034167)
        rootView.findViewById<PieChart>(R.id.pie_chart_return).invalidate()
        
        // 销售额
        if (AppConfig.getInstance().isFieldHidden("/BQAXLMQ5SJM", "00P2ECA5FOZA", "allamount")) {
            rootView.findViewById<TextView>(R.id.tv_sale).text = "***"
            rootView.findViewById<TextView>(R.id.tv_pure_sale_amount).text = "***"
            rootView.findViewById<TextView>(R.id.tv_sale_amount).text = "***"
        } else {
            rootView.findViewById<TextView>(R.id.tv_sale).text = "￥" + DecimalUtils.formatMoney(resp.netsalevalue)
            rootView.findViewById<TextView>(R.id.tv_pure_sale_amount).text = "￥" + DecimalUtils.formatMoney(resp.netsalevalue)
            rootView.findViewById<TextView>(R.id.tv_sale_amount).text = "￥" + DecimalUtils.formatMoney(resp.salevalue)
        }
    }
    
    /**
     * Rotation and highlight on tap are turned off, so the chart only displays data, and it starts
     * with a zero value.
     */
    private fun setupPieChart(chart: PieChart, color: Int) {
        chart.description.isEnabled = false
        chart.holeRadius = 80f
        chart.setHoleColor(fragment.requireContext().getColor(2131034285))
        chart.legend.isEnabled = false
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = false
        chart.data = buildPieData(0.0f, color)
    }

    /**
     * Clamps to [-100, 100] and splits the value into two slices that sum to 100. For example, 30
     * gives [30, 70] with the given color first, -30 gives [70, 30] with two fixed colors, and 150
     * clamps to give [100, 0].
     */
    private fun buildPieData(value: Float, color: Int): PieData {
        
        var safeValue = value
        // 限制范围在 [-100, 100] 之间
        if (safeValue < -100) safeValue = -100f
        if (safeValue > 100) safeValue = 100f
        
        val entries = ArrayList<PieEntry>()
        if (safeValue < 0) {
            // 负数：第一部分为 100 + value，第二部分为其绝对值
            val yellowPart = 100f + safeValue
            entries.add(PieEntry(yellowPart, ""))
            entries.add(PieEntry(Math.abs(safeValue), ""))
        } else {
            // 正数：正常显示
            entries.add(PieEntry(safeValue, ""))
            entries.add(PieEntry(100f - safeValue, ""))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawValues(false)
        val colors = ArrayList<Int>()
        // The colors are chosen by the clamped sign, so the given color is ignored for negative
        // values.
        if (safeValue < 0) {
            colors.add(fragment.requireContext().getColor(2131034164))
            colors.add(fragment.requireContext().getColor(2131034177))
        } else {
            // 正数：第一部分为传入的图表颜色
            colors.add(fragment.requireContext().getColor(color))
            colors.add(fragment.requireContext().getColor(2131034164))
        }
        dataSet.setColors(colors)
        val data = PieData(dataSet)
        data.setDrawValues(false)
        return data
    }
}

/*
 * A full-screen popup that collects check-bill filters (a checker, a maker and a bill status) and
 * hands them to a listener as one CheckBillListFilterParams when the user confirms. The init block
 * inflates the layout and sets the window flags first, then selects the all-status tab, then
 * routes every clickable view to onClick. Chosen employees are kept in checkEmp and makeEmp, which
 * setCheckEmp and setMakeEmp fill in. The status is kept only as which of the three tabs is
 * selected. On confirm, submitFilter reads both back into the params and onClick then dismisses
 * the popup.
 */
package com.dornemex.jdy.star.view.popup.filter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.check.CheckBillListFilterParams
import com.dornemex.jdy.star.model.common.EmpEntity
import com.dornemex.jdy.star.view.custom.JCustomPreferenceTextView
import com.dornemex.jdy.star.view.dialog.AnimatedPopup
import com.alibaba.android.arouter.launcher.ARouter

class CheckBillFilterPopup(private val activity: Activity) : AnimatedPopup(activity), View.OnClickListener {
    private var filterListener: OnFilterListener? = null

    /**
     * Null until an employee is set; submitFilter skips the empid filter while this is null or its
     * id is empty.
     */
    private var checkEmp: EmpEntity? = null
    private var makeEmp: EmpEntity? = null

    init {
        // Must run first, because it assigns contentView and every later step looks its views up
        // there.
        initPopup()
        initData()
        resetStatus()
        initViews()
    }

    /**
     * 初始化控件
     */
    private fun initViews() {
        setOnClickListeners(
            this,
            contentView.findViewById<View>(R.id.view_left),
            contentView.findViewById<TextView>(R.id.tv_reset),
            contentView.findViewById<TextView>(R.id.tv_confirm),
            contentView.findViewById<JCustomPreferenceTextView>(R.id.cp_check_emp),
            contentView.findViewById<JCustomPreferenceTextView>(R.id.cp_make_emp),
            contentView.findViewById<TextView>(R.id.tv_check_all),
            contentView.findViewById<TextView>(R.id.tv_check_un),
            contentView.findViewById<TextView>(R.id.tv_check_ed)
        )
    }

    private fun submitFilter() {
        // With no listener set, nothing is built, and confirm only closes the popup.
        filterListener?.let {
            val params = CheckBillListFilterParams()
            // 盘点人
            if (checkEmp != null && !TextUtils.isEmpty(checkEmp?.id)) {
                // Wraps the single chosen id in a one-element list; for example, id "E1" gives
                // empid = ["E1"].
                val empList = mutableListOf<String>().apply {
                    add(checkEmp!!.id!!)
                }
                params.empid = empList
            }

            // 制单人
            if (makeEmp != null && !TextUtils.isEmpty(makeEmp?.id)) {
                val creatorList = mutableListOf<String>().apply {
                    add(makeEmp!!.id!!)
                }
                params.creator = creatorList

            }

            // 单据状态
            val tvCheckAll = contentView.findViewById<TextView>(R.id.tv_check_all)
            if (tvCheckAll.isSelected) {
                params.billstatus = ""
            }
            val tvCheckUn = contentView.findViewById<TextView>(R.id.tv_check_un)
            if (tvCheckUn.isSelected) {
                params.billstatus = "Z"
            }
            val tvCheckEd = contentView.findViewById<TextView>(R.id.tv_check_ed)
            if (tvCheckEd.isSelected) {
                params.billstatus = "C"
            }

            it.onFilter(params)
        }
    }

    private fun initPopup() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_check_bill_filter, null)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Outside-touchable and focusable together with a background drawable let taps outside the
        // popup and the back key close it.
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dialog_common_bg))
    }

    private fun initData() {

    }

    /**
     * 状态重置为默认
     */
    private fun resetStatus() {
        updateStatus(-1)
    }

    /**
     * 筛选条件重置
     */
    private fun resetFilter() {
        // Clears both the stored employees and their shown text so that submitFilter drops those
        // filters, then returns the status to the all tab.
        checkEmp = null
        contentView.findViewById<JCustomPreferenceTextView>(R.id.cp_check_emp).setContent("")

        makeEmp = null
        contentView.findViewById<JCustomPreferenceTextView>(R.id.cp_make_emp).setContent("")

        updateStatus(-1)

    }
    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.tv_reset -> {
                resetFilter()
            }
            R.id.tv_confirm -> { // 确定
                submitFilter()
                // The listener gets the current selection before the popup closes.
                dismiss()
            }
            R.id.view_left -> {
                dismiss()
            }
            R.id.cp_check_emp -> {
                // Starts the employee picker from the activity with checkRequestCode (256). The
                // popup never receives the result itself, so the picked employee only reaches
                // checkEmp through setCheckEmp.
                ARouter.getInstance().build("/base/info/emp").withString("KEY_DATA", "选择盘点人").navigation(activity, checkRequestCode)
            }
            R.id.cp_make_emp -> {
                ARouter.getInstance().build("/base/info/emp").withString("KEY_DATA", "选择制单人").navigation(activity, makeRequestCode)
            }
            R.id.tv_check_all -> {
                updateStatus(-1)
            }
            R.id.tv_check_un -> {
                updateStatus(0)
            }
            R.id.tv_check_ed -> {
                updateStatus(1)
            }
        }
    }

    /**
     * Stores the employee for submitFilter and shows its name on the checker row. The id is not
     * checked here, so an employee with an empty id is displayed but not filtered on.
     */
    fun setCheckEmp(empEntity: EmpEntity) {
        this.checkEmp = empEntity

        contentView.findViewById<JCustomPreferenceTextView>(R.id.cp_check_emp).setContent(empEntity.name)
    }

    fun setMakeEmp(empEntity: EmpEntity) {
        this.makeEmp = empEntity

        contentView.findViewById<JCustomPreferenceTextView>(R.id.cp_make_emp).setContent(empEntity.name)
    }

    /**
     * 更新菜单状态
     * @param status 筛选条件 -1:选中 tv_check_all 0:选中 tv_check_un 1:选中 tv_check_ed，其他值全部不选
     */
    private fun updateStatus(status: Int) {
        // All three tabs are cleared first. Then exactly one ends up selected for -1, 0 or 1, and
        // none for any other value.
        contentView.findViewById<TextView>(R.id.tv_check_all).let {
            it.isSelected = false
        }

        contentView.findViewById<TextView>(R.id.tv_check_un).let {
            it.isSelected = false
        }

        contentView.findViewById<TextView>(R.id.tv_check_ed).let {
            it.isSelected = false
        }


        when (status) {
            0 -> {
                contentView.findViewById<TextView>(R.id.tv_check_un).let {
                    it.isSelected = true
                }
            }
            1 -> {
                contentView.findViewById<TextView>(R.id.tv_check_ed).let {
                    it.isSelected = true
                }
            }
            -1 -> {
                contentView.findViewById<TextView>(R.id.tv_check_all).let {
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * 设筛选条件监听器
     */
    fun setFilterListener(clickListener: OnFilterListener) {
        this.filterListener = clickListener
    }

    /**
     * 筛选条件监听
     */
    interface OnFilterListener {
        fun onFilter(params: CheckBillListFilterParams)
    }

    companion object {
        /**
         * Lets the activity tell the two picker results apart: 256 is the checker and 257 is the
         * maker.
         */
        val checkRequestCode = 256
        val makeRequestCode = 257
    }
}

/*
 * Shows the result of a serial-number stock check for one batch as four tabs: all counted serials,
 * surplus (counted but not in stock), loss (in stock but not counted) and balanced (counted and in
 * stock). initView copies the counted and stock lists out of the injected batch, initObservers
 * builds the list and its click targets, and initData fills in the tab counts. Both updateCounts
 * and onClick end in showCurrentTab, which filters the lists for the active tab and hands the
 * result to the adapter. Serials are matched on serialnum alone, and serialAdapter must be set
 * before updateCounts runs, or the lateinit access throws.
 */
package com.dornemex.jdy.star.ui.activity.common

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter2.SerialPositionAdapter
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.view.DividerItemDecoration

import kotlinx.android.synthetic.main.activity_billfuledit.*

@Route(path = "/check/detail/serial")
class SerialCheckStateActivity : BaseActivity(), View.OnClickListener {

    // Set by the generated Autowired injector from the "KEY_BATCH" intent extra, and null when the
    // extra is absent.
    @JvmField
    @Autowired(name = "KEY_BATCH")
    var batch: BatchEntity? = null

    // Tab indexes compared against currentTab, and each of the four ll_ click targets selects one
    // of them.
    private var tabTotal = 0
    private val tabProfit = 1
    private val tabLoss = 2
    private val tabBalance = 3

    private var currentTab = tabTotal

    // Both lists stay null if batch is null, and updateCounts and filterSerials dereference
    // checkSerials with !!, so a missing batch or checkSerialList crashes there.
    private var checkSerials: ArrayList<SerialEntity>? = null
    private var inventorySerials: ArrayList<SerialEntity>? = null

    private lateinit var serialAdapter: SerialPositionAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_billfuledit
    }

    override fun initView() {
        if (batch != null) {
            this.checkSerials = batch!!.checkSerialList
            this.inventorySerials = batch!!.invSerialList
        }
    }

    override fun initData() {
        setTitleText("详情")
        updateCounts()
    }

    override fun initObservers() {
        super.initObservers()
        rv_item_list.layoutManager = LinearLayoutManager(this)
        rv_item_list.addItemDecoration(DividerItemDecoration(this, 1, R.drawable.divider_main_item))
        serialAdapter = SerialPositionAdapter()
        rv_item_list.adapter = serialAdapter
        val views = arrayOf<View>(ll_total, ll_profit, ll_loss, ll_balance)
        setClickListeners(this, *views)
    }

    private fun updateCounts() {
        // Example: counted A, B, C against stock B, C, D gives total 3, surplus 1 (A), balanced 2
        // (B, C) and loss 1 (D).
        val totalCount = checkSerials!!.size
        var profitCount = 0
        var balanceCount = 0
        val lossCount: Int
        checkSerials!!.forEach {
            if (isInInventory(it)) {//盘平
                balanceCount++
            } else {//盘盈
                profitCount++
            }
        }
        // The loss tab lists the stock serials that were not counted.
        lossCount = getLossSerials().size

        tv_total.text="全部（$totalCount）"
        tv_check_profit.text = "盘盈（$profitCount）"
        tv_loss.text = "盘亏（$lossCount）"
        tv_balance.text = "盘平（$balanceCount）"

        // Refreshes the list only after the counts are set, so the list and its labels are built
        // from the same lists.
        showCurrentTab()
    }

    // With a null or empty stock list this returns false, so every counted serial is treated as
    // surplus. Each call scans the whole stock list, so counting and filtering cost counted-size
    // times stock-size comparisons.
    private fun isInInventory(item: SerialEntity): Boolean {
        var inventoryflag = false
        inventorySerials?.let {
            if (it.isNotEmpty()) {
                it.forEach { inventoryEntity ->
                    if (inventoryEntity.serialnum == item.serialnum) {  //在仓里
                        inventoryflag = true
                        // return@forEach ends only this lambda call, so the scan goes on through
                        // the remaining entries, but the flag can no longer go back to false.
                        return@forEach
                    }
                }
            }
        }
        return inventoryflag
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_total -> {
                currentTab = tabTotal
                showCurrentTab()
            }

            R.id.ll_profit -> {
                currentTab = tabProfit
                showCurrentTab()
            }

            R.id.ll_loss -> {
                currentTab = tabLoss
                showCurrentTab()
            }

            R.id.ll_balance -> {
                currentTab = tabBalance
                showCurrentTab()
            }

            // closes the screen
            2131231126 -> {
                finish()
            }

        }
    }

    // Marks only the active tab's label as selected and shows only its matching view_ indicator,
    // then rebuilds the list so the adapter always holds the active tab's items.
    private fun showCurrentTab() {
        tv_total.isSelected = currentTab == tabTotal
        tv_check_profit.isSelected = currentTab == tabProfit
        tv_loss.isSelected = currentTab == tabLoss
        tv_balance.isSelected = currentTab == tabBalance

        val setViewVisibility: (View, Boolean) -> Unit = { view, isSelected ->
            view.visibility = if (isSelected) View.VISIBLE else View.GONE
        }

        setViewVisibility(view_total, currentTab == tabTotal)
        setViewVisibility(view_profit, currentTab == tabProfit)
        setViewVisibility(view_loss, currentTab == tabLoss)
        setViewVisibility(view_balance, currentTab == tabBalance)

        val filteredSerials = filterSerials()
        serialAdapter.setItems(filteredSerials)
    }

    private fun filterSerials(): ArrayList<SerialEntity> {
        return when (currentTab) {
            // The loss tab is drawn from the stock list, while every other tab is filtered from
            // the counted list.
            tabLoss -> {
                getLossSerials()
            }

            else -> {
                val result = ArrayList<SerialEntity>()
                checkSerials!!.forEach { item ->
                    when (currentTab) {
                        tabTotal -> result.add(item)
                        tabProfit -> if (!isInInventory(item)) {
                            result.add(item)
                        }

                        tabBalance -> if (isInInventory(item)) {
                            result.add(item)
                        }
                    }
                }
                result
            }
        }
    }

    /**
     * 获取盘亏商品，所有库存中除去已盘点的商品
     */
    private fun getLossSerials(): ArrayList<SerialEntity> {
        // With no stock there can be no losses, and checkSerials is then never touched here.
        if (inventorySerials.isNullOrEmpty()) return ArrayList()
        val result = ArrayList<SerialEntity>()
        for (inventoryEntity in inventorySerials!!) {
            var checked = false
            // Reached only when stock is non-empty, and it still throws if checkSerials is null.
            for (checkEntity in checkSerials!!) {
                if (inventoryEntity.serialnum == checkEntity.serialnum) {
                    checked = true
                    break
                }
            }
            if (!checked) {
                result.add(inventoryEntity)
            }
        }
        return result
    }
}

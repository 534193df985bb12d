/*
 * Shows a paged, filterable list of check bills. The date, location, state and extra filter
 * popups, the search box and scan results all write into one shared CheckBillListFilterParams, and
 * each change calls loadBills, which asks CheckBillListViewModel for the first page. The view
 * model answers through LiveData, and the observers feed that into the adapter, while scrolling
 * requests further pages. initView must run before setupViews and initObservers, since those read
 * the lateinit viewModel, adapter and filterParams it creates. Typing is debounced through a
 * Handler, and a broadcast reloads the list when a bill changes elsewhere.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter.checkbill.CheckBillListAdapter
import com.dornemex.jdy.star.adapter2.LocationAdapter
import com.dornemex.jdy.star.push.PushAlarms
import com.dornemex.jdy.star.ui.scroll.EndlessScrollListener
import com.dornemex.jdy.star.db.SyncProductUtils
import com.dornemex.jdy.star.model.check.CheckBillListEntity
import com.dornemex.jdy.star.model.check.CheckBillListFilterParams
import com.dornemex.jdy.star.model.common.BillStateEntity
import com.dornemex.jdy.star.model.common.EmpEntity
import com.dornemex.jdy.star.model.common.JFilterDateEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.WebUrls
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.utils.constants.DateRangeOptions
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.view.popup.filter.CheckBillFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.BillStateFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.DateFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.LocationFilterPopup
import com.dornemex.jdy.star.view.dialog.picker.RecyclerSelectPopup
import com.dornemex.jdy.star.viewmodel.LocationViewModel
import com.dornemex.jdy.star.viewmodel.checkbill.CheckBillListViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import com.dornemex.jdy.star.dialog.LoadingDialog
import kotlinx.android.synthetic.main.activity_check_bill_list2.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/check/list")
class CheckBillListActivity : BaseActivity(), View.OnClickListener {

    lateinit var viewModel: CheckBillListViewModel
    /**
     * A single mutable query object: the popups, the search box, the scan result and the pager all
     * write into it, and each load sends its current state.
     */
    lateinit var filterParams: CheckBillListFilterParams
    lateinit var adapter: CheckBillListAdapter

    private lateinit var customProgressDialog: LoadingDialog

    private var locationViewModel: LocationViewModel? = null

    private var statePopup: BillStateFilterPopup? = null
    private var chooseLocationPopupWindow: LocationFilterPopup? = null
    private var datePopup: DateFilterPopup? = null
    private var filterPopup: CheckBillFilterPopup? = null

    /**
     * These remembered choices let a reopened popup highlight the current selection;
     * selectedLocation stays null until initLocationPopup runs.
     */
    private var selectedDate: JFilterDateEntity? = null
    private var selectedLocation: LocationEntity? = null
    /**
     * Starts as the "all" entry (id -1) set in initView, because showStatePopup reads it before
     * any state has been picked.
     */
    private lateinit var selectBillState: BillStateEntity

    /**
     * Time of the latest keystroke tick or the latest debounced search; only the handler writes
     * it, on the main thread.
     */
    private var lastRefreshTime: Long = 0

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                REFRESH_TIME_TICK -> lastRefreshTime = System.currentTimeMillis()
                SEARCH -> {
                    var time = System.currentTimeMillis()
                    if (time - lastRefreshTime >= 600) {
                        lastRefreshTime = time
                        // Restamping here also makes any other SEARCH due within the next 600 ms
                        // skip, so one burst of typing gives one load.
                        loadBills(false)
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    /**
     * Reloads the first page without a progress indicator whenever a "check.bill.changed"
     * broadcast arrives; it is registered in initView and unregistered in onDestroy.
     */
    private val billChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("check.bill.changed" == intent.action) {
                loadBills(false)
            }
        }
    }

    override fun onDestroy() {
        // Drops pending SEARCH messages so no delayed load runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        unregisterReceiver(billChangeReceiver)
    }

    override fun initObservers() {
        super.initObservers()
        //init click listeners
        setClickListeners(this, fl_date, fl_location, fl_state, fl_filter, iv_clear_search, iv_scan, tv_add_check_task)
        // While a product sync is running, the detail screen is blocked and the sync progress
        // dialog is shown instead; otherwise the bill id is passed to the detail route under
        // KEY_DATA.
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, data: Any?) {
                if (SyncProductUtils.instance.syncing.get()) {
                    //show sync progress,forbid view detail
                    observeSyncProgress()
                } else {
                    // The cast relies on the adapter holding CheckBillListEntity items.
                    val entity = data as CheckBillListEntity
                    val config = ARouter.getInstance()
                            .build("/check/detail")
                    config.withString("KEY_DATA", entity.id)
                            .navigation()
                }
            }
        })
        viewModel.totalCount.observe(this, Observer<Long> { totalCount -> tv_total_num.text = "共 $totalCount 笔 " })
        // A first-page result replaces the list, stops the swipe refresh spinner and shows the
        // empty view when the page is null or empty.
        viewModel.firstPageData.observe(this, Observer<List<CheckBillListEntity>> { data ->
            adapter.setItems(data)
            srl_bill_list.isRefreshing = false
            if (data == null || (data.size == 0)) {
                view_empty.visibility = View.VISIBLE
            } else {
                view_empty.visibility = View.GONE
            }
        })
        // Later pages are appended after the items already shown.
        viewModel.nextPageData.observe(this, Observer<List<CheckBillListEntity>> { data -> adapter.addAll(data) })

        et_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(et_search.text.toString())) {
                    iv_clear_search.visibility = View.GONE
                } else {
                    iv_clear_search.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every edit, including setText calls made elsewhere in this class, stores the text as
            // the search term and schedules a debounced reload.
            override fun afterTextChanged(s: Editable) {
                filterParams.search = s.toString()
                scheduleRefresh()
            }
        })

        // The IME search key takes the same debounced path; returning true consumes only
        // IME_ACTION_SEARCH and lets other actions through.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var hide = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterParams.search = v!!.text.toString()
                    scheduleRefresh()
                    hide = true
                }
                return hide
            }
        })
    }

    override fun initView() {
        val broadcastFilter = IntentFilter()
        broadcastFilter.addAction("check.bill.changed")
        registerReceiver(billChangeReceiver, broadcastFilter)

        viewModel = ViewModelProviders.of(this).get(CheckBillListViewModel::class.java)

        locationViewModel = ViewModelProviders.of(this).get(LocationViewModel::class.java)

        filterParams = CheckBillListFilterParams()
        adapter = CheckBillListAdapter()

        //default period: this month
        selectedDate = JFilterDateEntity()
        selectedDate?.id = 2
        selectedDate?.name = "本月"

        // These query dates and the label set below both describe the current month until the date
        // popup changes them.
        filterParams.startdate = DateUtils2.getFirstDayOfMonth()
        filterParams.enddate = DateUtils2.getLastDayOfMonth()

        tv_date.text = "本月"
        tv_date.isSelected = true
        tv_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_gray3, 0)

        // The default state matches the first entry of createBillStateList: id -1 with an empty
        // value.
        selectBillState = BillStateEntity(-1, "全部", "")
    }

    override fun setupViews() {
        super.setupViews()
        rv_bill_list.layoutManager = LinearLayoutManager(this)
        rv_bill_list.adapter = adapter
        rv_bill_list.addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                super.onLoadMore()
                // The next page number comes from how many items are loaded. For example, 40 items
                // with a page size of 20 gives 40 / 20 + 1 = 3.
                filterParams.page = adapter.items.size / filterParams.pagesize + 1
                viewModel.loadNextCheckBillList(this@CheckBillListActivity, filterParams)
            }
        })

        //手动刷新进度条
        srl_bill_list.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // Pull to refresh reloads the first page; the firstPageData observer clears the
            // spinner again.
            override fun onRefresh() {
                srl_bill_list.isRefreshing = true
                loadBills(false)
            }
        })
    }

    /**
     * The -1 entry stands for all states. Its empty value is what filterParams.checkstatus
     * receives when it is chosen, while the other entries pass their letter codes.
     */
    private fun createBillStateList(): List<BillStateEntity> {
        val list = ArrayList<BillStateEntity>()
        list += BillStateEntity(-1, "全部", "")
        list += BillStateEntity(0, "未盘点", "D")
        list += BillStateEntity(1, "盘点中", "E")
        list += BillStateEntity(2, "待盈亏处理", "A")
        list += BillStateEntity(3, "盈亏处理中", "Z")
        list += BillStateEntity(4, "盘点完成", "C")
        return list
    }

    /**
     * Pairs each period code with the label at the same index, so the two DateRangeOptions arrays
     * must be the same length, or indexing the labels throws.
     */
    private fun createDateFilters(): List<JFilterDateEntity> {
        val list = ArrayList<JFilterDateEntity>()
        for (i in DateRangeOptions.shortPeriodCodes.indices) {
            list.add(JFilterDateEntity(DateRangeOptions.shortPeriodCodes[i], DateRangeOptions.shortPeriodLabels[i]))
        }
        return list
    }

    /**
     * Called from initData. It seeds selectedLocation with the "all" entry (id "-1") and builds
     * the popup once. showLocationPopup force-unwraps both, so a location click needs this to have
     * run with a non-null locationViewModel.
     */
    private fun initLocationPopup() {
        if (chooseLocationPopupWindow == null && locationViewModel != null) {
            selectedLocation = LocationEntity()
            selectedLocation?.id = "-1"
            selectedLocation?.name = "全部"
            chooseLocationPopupWindow = LocationFilterPopup(this@CheckBillListActivity)

            chooseLocationPopupWindow!!.setItemClickListener(object : RecyclerSelectPopup.ItemClickListener<LocationEntity> {
                override fun onItemClick(position: Int, data: LocationEntity?) {
                    val item = data as LocationEntity
                    selectedLocation = item
                    // Choosing "all" clears the stock filter; any other location becomes a
                    // one-element stockid list.
                    if (item.id == "-1") {
                        tv_location.isSelected = false
                        tv_location.text = "盘点仓库"
                        filterParams.stockid = null
                    } else {
                        tv_location.isSelected = true
                        tv_location.text = item.name
                        val idList = ArrayList<String>()
                        idList.add(selectedLocation?.id!!)
                        filterParams.stockid = idList
                    }
                    loadBills(true)
                }
            })

            // Requests the first location page; the result arrives through the locationList
            // observer below, which replaces the popup's data.
            locationViewModel!!.loadFirst(this)
            chooseLocationPopupWindow!!.recyclerView.setOnScrollListener(object : EndlessScrollListener() {
                override fun onLoadMore() {
                    super.onLoadMore()
                    val myAdapter = chooseLocationPopupWindow!!.adapter as LocationAdapter
                    var size = myAdapter.items.size
                    val currentItems = (chooseLocationPopupWindow!!.adapter as LocationAdapter).items
                    if (currentItems.isEmpty()) {
                        size = 0
                    }
                    // the first entry is the "all" option, so it is not counted for paging
                    val page = (size - 1) / 10 + 1
                    locationViewModel?.loadNext(this@CheckBillListActivity, page)
                }
            })
            locationViewModel!!.locationList.observe(this, Observer<List<LocationEntity>> { locations -> chooseLocationPopupWindow!!.refreshData(locations.toMutableList()) })
            locationViewModel!!.nextLocationList.observe(this, Observer<List<LocationEntity>> { items -> chooseLocationPopupWindow!!.appendItems(items) })
        }
    }

    private fun scheduleRefresh() {
        // The tick is queued ahead of the delayed SEARCH, so that SEARCH compares against this
        // keystroke's time.
        handler.sendEmptyMessage(REFRESH_TIME_TICK)
        val message = handler.obtainMessage(SEARCH)
        handler.sendMessageDelayed(message, 900)
    }

    private fun showStatePopup() {
        if (statePopup == null) {
            statePopup = BillStateFilterPopup(this, createBillStateList())
            statePopup!!.setItemClickListener(object : RecyclerSelectPopup.ItemClickListener<BillStateEntity> {
                override fun onItemClick(position: Int, data: BillStateEntity?) {
                    val item = data as BillStateEntity
                    selectBillState = item
                    if (-1 == item.id) {
                        tv_state.text = "盘点状态"
                        tv_state.isSelected = false
                    } else {
                        tv_state.text = item.name
                        tv_state.isSelected = true
                    }
                    filterParams.checkstatus = item.value
                    loadBills(true)
                }
            })
        }
        // The popup is built once and kept, so each opening reselects the current state.
        statePopup!!.selectEntity(selectBillState)
        statePopup!!.showAsDropDown(fl_date)
        bindPopupDismiss(statePopup!!, tv_state)
    }

    private fun showDatePopup() {
        if (datePopup == null) {
            datePopup = DateFilterPopup(this, createDateFilters())
            datePopup!!.setRangeListener(object : DateFilterPopup.DateRangeListener {
                override fun onRangeSelected(entity: JFilterDateEntity?, label: String?, start: String?, end: String?) {
                    selectedDate = entity
                    tv_date.text = label
                    LogUtils.log(tag, "$start $end")
                    filterParams.startdate = start
                    filterParams.enddate = end
                    tv_date.isSelected = true
                    loadBills(true)
                }
            })
        }
        // Each opening of the cached date popup highlights the last chosen range.
        datePopup!!.updateSelection(selectedDate)
        datePopup!!.showAsDropDown(fl_date)
        bindPopupDismiss(datePopup!!, tv_date)
    }

    private fun showLocationPopup() {
        // Relies on initLocationPopup having created the popup and selectedLocation, since both
        // are force-unwrapped here.
        bindPopupDismiss(chooseLocationPopupWindow!!, tv_location)
        chooseLocationPopupWindow!!.selectEntity(selectedLocation!!)
        chooseLocationPopupWindow!!.showAsDropDown(fl_location)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_state -> {
                showStatePopup()
            }
            R.id.fl_date -> {
                showDatePopup()
            }
            R.id.fl_location -> {
                showLocationPopup()
            }
            R.id.fl_filter -> {
                showFilterPopup()
            }
            R.id.iv_clear_search -> {
                // setText fires the text watcher at once, which writes "" into search and
                // schedules a debounced reload. The null set on the next line overrides that "",
                // so the later reload also runs with no search term.
                et_search.setText("")
                filterParams.search = null
                loadBills(false)
            }
            R.id.iv_scan -> {
                ARouter.getInstance()
                        .build("/main/scan")
                        .navigation(this, ActivityRequest.ResultCodes.SCAN_REQUEST_CODE)
            }
            //新建盘点任务
            R.id.tv_add_check_task -> {
                //打开盘点之前检查是否有盘点任务权限
                if (PermissionManager.getInstance().hasPermission("/BQC==BZBO37", "/TS4L9C2C7G1", "0WF4NO5P23AU")) {
                    WebViewLauncher.openWebPage(this, WebUrls.stocktakeUrl(), "新建盘点任务")
                } else {
                    val str = getString(R.string.no_permission_tips, "创建盘点任务")
                    GlobalScope.launch(Dispatchers.Main) { ShowToastCoroutine(this@CheckBillListActivity, str) }
                }
            }
            else -> {
            }
        }
    }

    private fun showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = CheckBillFilterPopup(this)
            filterPopup!!.setFilterListener(object : CheckBillFilterPopup.OnFilterListener {
                override fun onFilter(params: CheckBillListFilterParams) {
                    // Only billstatus, empid and creator are copied from the popup; the dates,
                    // location, state and search already in filterParams stay as they are.
                    if (params != null) {
                        filterParams.billstatus = params.billstatus
                        filterParams.empid = params.empid
                        filterParams.creator = params.creator
                    }
                    loadBills(true)
                }
            })
        }
        filterPopup!!.showAsDropDown(findViewById<View>(R.id.toolbar))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Employee picks made for the filter popup come back here by request code and are handed
        // to it; a scan result becomes the search term.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CheckBillFilterPopup.checkRequestCode) {
                val empEntity = data?.getSerializableExtra("KEY_DATA") as EmpEntity
                filterPopup?.setCheckEmp(empEntity)
            } else if (requestCode == CheckBillFilterPopup.makeRequestCode) {
                val empEntity = data?.getSerializableExtra("KEY_DATA") as EmpEntity
                filterPopup?.setMakeEmp(empEntity)
            } else if (requestCode == ActivityRequest.ResultCodes.SCAN_REQUEST_CODE) {
                val barcode = data?.getStringExtra("KEY_BARCODE")
                filterParams.search = barcode
                // This load runs with a progress indicator. The setText after it also fires the
                // text watcher, which schedules one more debounced reload.
                loadBills(true)
                et_search.setText(barcode)
            }
        }
    }

    override fun initData() {
        setTitleText("盘点单列表")
        et_search.hint = "搜索单据编号、任务名称、盘点仓库等"
        loadBills(true)
        initLocationPopup()
        PushAlarms.onLogin()
    }


    private fun loadBills(showProgress: Boolean) {
        // Requests the first page, whose result arrives through firstPageData. showProgress is
        // true after popup or scan changes and false for typing, pull to refresh, clearing and
        // broadcasts.
        viewModel.loadFirstCheckBillList(this, filterParams, showProgress)
    }

    /**
     * Each call builds a new dialog and observer. The observer shows the percentage until progress
     * equals exactly 100.00, then dismisses the dialog, and the dismiss listener removes that
     * observer from the shared progress LiveData.
     */
    private fun observeSyncProgress() {
        customProgressDialog = LoadingDialog(this)
        val observer = Observer<Double> { progress ->
            if (progress == 100.00) {
                customProgressDialog.dismiss()
            } else {
                customProgressDialog.setMessage("商品信息已同步：$progress%")
                customProgressDialog.show()
            }
        }
        customProgressDialog.setOnDismissListener(DismissObserver(observer))
        SyncProductUtils.instance.progress.observe(this, observer)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_bill_list2
    }

    companion object {
        /**
         * Message codes for the debounce handler: a tick stamps the time, and a SEARCH may trigger
         * a load.
         */
        private val REFRESH_TIME_TICK = 0x11
        private val SEARCH = 0x12
    }

}

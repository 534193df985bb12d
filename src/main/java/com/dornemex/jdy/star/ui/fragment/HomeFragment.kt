package com.dornemex.jdy.star.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.HomeTodoAdapter
import com.dornemex.jdy.star.home.adapter.AppPagerAdapter
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.model.JV7SelectMemberEntity
import com.dornemex.jdy.star.model.common.JFilterDateEntity
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.model.home.HomeBannerEntity
import com.dornemex.jdy.star.model.home.HomeBoardReq
import com.dornemex.jdy.star.model.home.HomeBoardResp
import com.dornemex.jdy.star.model.home.HomeTodoEntity
import com.dornemex.jdy.star.model.home.KAppEntityGroup
import com.dornemex.jdy.star.ui.activity.search.JV7SearchCommonActivity
import com.dornemex.jdy.star.ui.base.BaseFragment
import com.dornemex.jdy.star.ui.view.home.HomeSaleReportCard
import com.dornemex.jdy.star.utils.ActivityRequest
import com.dornemex.jdy.star.utils.analytics.Analytics
import com.dornemex.jdy.star.utils.AppConfig
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.utils.DecimalUtils
import com.dornemex.jdy.star.utils.HomeTodoUrls
import com.dornemex.jdy.star.utils.TodoPagerHelper
import com.dornemex.jdy.star.view.dialog.DateFilterDialog
import com.dornemex.jdy.star.viewmodel.home.AppViewModel
import com.dornemex.jdy.star.viewmodel.home.HomeViewModel
import com.dornemex.jdy.star.webview.WebViewLauncher
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.item_news.view.*

private object AnalyticsUtils {
    object EventTracker {
        /**
         * Forwards the event name unchanged to Analytics.trackEvent.
         */
        fun track(event: String) = Analytics.trackEvent(event)
    }
}

/**
 * Passes the fragment along with the request so the view model call gets both arguments.
 */
private fun HomeViewModel.loadBoardInfo(fragment: HomeFragment, params: HomeBoardReq) = getHomeBoardInfo(fragment, params)

private fun HomeViewModel.loadTodoList(fragment: HomeFragment) = getHomeTodoList(fragment)

/**
 * Stores the listener in the dialog's listener property.
 */
private fun DateFilterDialog.setListener(l: DateFilterDialog.OnDateConfirmListener) {
    listener = l
}

class HomeFragment : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private var todoAdapter: HomeTodoAdapter? = null

    private var homeViewModel: HomeViewModel? = null
    private var appViewModel: AppViewModel? = null

    /**
     * Set in initData and replaced on each dialog confirm; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateEntity: JFilterDateEntity
    /**
     * Created on the first showDateDialog call and reused afterwards, so its listener is attached
     * only once.
     */
    private var dateDialog: DateFilterDialog? = null
    /**
     * Holds the last non-null board response so the amounts can be redrawn when the mask toggle or
     * rights change without a reload.
     */
    private var boardResp: HomeBoardResp? = null
    private var presenter: HomeSaleReportCard? = null

    private var appPagerAdapter: AppPagerAdapter? = null

    /**
     * Flipped by the eye icon; when true all three amounts show "***" whatever the config says.
     */
    private var hideAmount = false
    /**
     * When false, every amount is masked and the per-field config checks are skipped.
     */
    private var amountVisible = true

    /**
     * Date range sent with each board load; initData fills it from dateEntity and the date dialog
     * overwrites it on confirm.
     */
    private var boardReq = HomeBoardReq()

    private var monthReq = HomeBoardReq()

    private fun loadBoard() {
        homeViewModel?.loadBoardInfo(this@HomeFragment, boardReq)
    }

    @SuppressLint("SetTextI18n")
    private fun updateAmountViews() {
        // Nothing to render until the first board response has arrived.
        if (boardResp == null) return
        if (amountVisible) {
            // The sales total is masked if its config flag is on or the user hid amounts, e.g.
            // flag off and hideAmount false shows "￥" plus the two-decimal value.
            if (AppConfig.ConfigSource.get().isOn("/BQAXLMQ5SJM", "00P2ECA5FOZA", "allamount") || hideAmount) {
                tv_sale_money.text = "***"
            } else {
                tv_sale_money.text = "￥${DecimalUtils.formatTwoDecimals(boardResp?.salevalue)}"
            }
            // The collection amount has no config flag and depends only on hideAmount.
            if (hideAmount)
                tv_make_collection_amount.text = "***"
            else
                tv_make_collection_amount.text = "￥${DecimalUtils.formatTwoDecimals(boardResp?.saletvalue)}"

            // The profit amount uses its own config flag, so it can be masked while the sales
            // total is shown.
            if (AppConfig.ConfigSource.get().isOn("/BQAXLMQ5SJM", "00P2ECA5FOZA", "expectprofit") || hideAmount) {
                tv_gross_profit_amount.text = "***"
            } else {
                tv_gross_profit_amount.text = "￥${DecimalUtils.formatTwoDecimals(boardResp?.expectprofitvalue)}"
            }
        } else {
            tv_sale_money.text = "***"
            tv_make_collection_amount.text = "***"
            tv_gross_profit_amount.text = "***"
        }
    }

    /**
     * Starts every home load at once; each result arrives through the observers registered in
     * onViewReady.
     */
    private fun observeData() {
        homeViewModel?.loadUserRightList(this)
        homeViewModel?.loadTodoList(this)
        homeViewModel?.loadBanners(this)
        appViewModel?.loadUsualAppInfo(this)
        presenter?.reload()
        loadBoard()
    }

    private fun initMonthRange() {
        monthReq.startdate = ""
        // startdate stays blank and enddate is set to the last day of the month.
        monthReq.enddate = DateUtils2.getLastDayOfMonth()
    }

    private fun showDateDialog() {
        if (null == dateDialog) {
            dateDialog = DateFilterDialog(context!!, dateEntity)
            dateDialog?.setListener(object : DateFilterDialog.OnDateConfirmListener {
                override fun onConfirm(dateEntity: JFilterDateEntity, startDate: String, endDate: String) {
                    // Storing the confirmed entity means the next showDateDialog call preselects
                    // it.
                    this@HomeFragment.dateEntity = dateEntity
                    boardReq.startdate = startDate
                    boardReq.enddate = endDate
                    tv_calendar.text = dateEntity.dateTag
                    // Board reload uses the new range; boardReq is the only request the board
                    // loads with.
                    loadBoard()
                }
            })
        }
        dateDialog?.show()
        // Runs after show on every open so the dialog reflects the current dateEntity.
        dateDialog?.selectDateEntity(dateEntity)
    }

    override fun onPause() {
        super.onPause()
        // Guards against the synthetic view being absent when the fragment pauses.
        if (null != vf_news) {
            vf_news.stopFlipping()
        }
    }

    override fun onResume() {
        super.onResume()
        if (null != vf_news) {
            vf_news.startFlipping()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_scan -> ARouter
                .getInstance()
                .build("/main/scan")
                .navigation(activity, ActivityRequest.ResultCodes.RequestCode.getScanRequest())
            R.id.tv_search-> JV7SearchCommonActivity.start(activity!!)
            R.id.iv_hide_amount -> {
                // The selected state of the icon mirrors hideAmount so its drawable can show the
                // current mode.
                hideAmount = !hideAmount
                iv_hide_amount.isSelected = hideAmount
                updateAmountViews()
            }
            R.id.tv_calendar_select -> showDateDialog()
            R.id.iv_app_edit -> {
                ARouter
                    .getInstance()
                    .build("/main/appEdit")
                    .navigation(activity, ActivityRequest.ResultCodes.RequestCode.getAppEditRequest())
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        setClickListeners(
            this@HomeFragment,
            iv_hide_amount,
            tv_calendar_select,
            iv_scan,
            tv_search,
            iv_app_edit
        )
        ptr_home.setOnRefreshListener(this)
        // A failed request must still stop the spinner, or a pull-to-refresh would spin forever.
        homeViewModel?.requestFailed?.observe(
            this,
            Observer<Boolean> {
                ptr_home.isRefreshing = false
            }
        )

        homeViewModel?.todoList?.observe(
            this,
            Observer<List<HomeTodoEntity>> {
                todoAdapter?.setItems(it)
                ptr_home.isRefreshing = false
            }
        )

        homeViewModel?.boardInfo?.observe(
            this,
            Observer<HomeBoardResp> {
                // A null board result keeps the previous amounts on screen, but the spinner is
                // still stopped.
                if (it != null) {
                    boardResp = it
                    updateAmountViews()
                }
                ptr_home.isRefreshing = false
            }
        )

        homeViewModel?.banners?.observe(
            this,
            Observer<List<HomeBannerEntity>> {
                showBanners(it)
            }
        )

        appViewModel?.usualApps?.observe(
            this,
            Observer<List<AppEntity>> {
                if (null != it) showAppPages(it)
            }
        )

        homeViewModel?.rightsLoaded?.observe(
            this,
            Observer<Boolean> {
                // Once rights are loaded the sales card is redrawn and the amounts re-render,
                // reading the config flags again.
                if (it) {
                    presenter?.redraw()
                    updateAmountViews()
                }
            }
        )

        home_todo_list.layoutManager = GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false)
        val helper = TodoPagerHelper(6, activity!!)
        helper.attachTo(home_todo_list)
        home_todo_list.adapter = todoAdapter
        todoAdapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any?) {
                val entity = item as HomeTodoEntity
                val url = HomeTodoUrls.buildTodoUrl(this@HomeFragment, entity)
                if (TextUtils.isEmpty(url)) return

                WebViewLauncher.openWebPage(activity, url, entity.name)
            }
        })
        helper.setOnPageSelectedListener(object : TodoPagerHelper.OnPageSelectedListener {
            override fun onPageSelected(position: Int) {
                // Only three tabs exist; any position of 2 or more selects the right one through
                // the else branch.
                tv_todo_left.isSelected = position == 0
                tv_todo_center.isSelected = position == 1
                tv_todo_right.isSelected = position == 2
                // The space_28 gap goes on the side of the tab facing the middle: page 0 sets the
                // left tab's right margin, page 1 both, page 2 only the right tab's left margin.
                if (position == 0) {
                    setTodoMargins(tv_todo_left, 0, activity!!.resources.getDimensionPixelSize(R.dimen.space_28))
                    setTodoMargins(tv_todo_right, 0, 0)
                } else if (position == 1) {
                    setTodoMargins(tv_todo_left, 0, activity!!.resources.getDimensionPixelSize(R.dimen.space_28))
                    setTodoMargins(tv_todo_right, activity!!.resources.getDimensionPixelSize(R.dimen.space_28), 0)
                } else {
                    setTodoMargins(tv_todo_left, 0, 0)
                    setTodoMargins(tv_todo_right, activity!!.resources.getDimensionPixelSize(R.dimen.space_28), 0)
                }
            }
        })

        appPagerAdapter = AppPagerAdapter(activity!!)
        rv_app_list.adapter = appPagerAdapter
        appPagerAdapter?.setListener(object : AppPagerAdapter.AppClickListener {
            override fun onAppClick(data: AppEntity) {
                AppEntity.openApp(activity!!, data, false)
                // Event name is built from the app id, e.g. appid 12 gives "EVENT_ID_APP_12".
                AnalyticsUtils.EventTracker.track("EVENT_ID_APP_${data.appid}")
            }
        })
    }

    override fun initData() {
        super.initData()

        todoAdapter = HomeTodoAdapter(activity!!)

        homeViewModel = ViewModelProviders.of(this@HomeFragment).get(HomeViewModel::class.java)
        appViewModel = ViewModelProviders.of(this@HomeFragment).get(AppViewModel::class.java)

        // The card is only created when the view exists; otherwise presenter stays null and every
        // later presenter call is skipped.
        presenter = view?.let { HomeSaleReportCard(this, it, homeViewModel!!) }
        presenter?.start()

        // The default entity is filled with its range before it is copied; the !! throws if
        // fillDateRange leaves a date null.
        dateEntity = JFilterDateEntity(4, "今日")
        DateFilterDialog.fillDateRange(dateEntity)
        boardReq.startdate = dateEntity.startDate!!
        boardReq.enddate = dateEntity.endDate!!
    }

    override fun initFragmentView() {
        observeData()
        // Matches the tab state to page 0, since the pager listener has not fired yet.
        tv_todo_left.isSelected = true

        initMonthRange()
    }

    private fun showBanners(data: List<HomeBannerEntity>?) {
        // Observers can deliver after the fragment is detached, when its views and activity are
        // gone.
        if (!isAdded) return

        // The strip is cleared first so repeated loads do not stack items; a null or empty list
        // leaves it empty.
        vf_news.removeAllViews()
        data?.let {
            if (it.isNotEmpty()) {
                for (b in it) {
                    val newsView = LayoutInflater.from(activity).inflate(R.layout.item_news, null)
                    newsView.tv_news.text = b.title
                    newsView.tv_news.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (!TextUtils.isEmpty(b.linkurl)) {
                                // A banner with an empty link keeps its title visible but does
                                // nothing when tapped.
                                WebViewLauncher.openNewsPageWithTitle(activity, b.linkurl, b.title)
                            }
                        }
                    })
                    vf_news.addView(newsView)
                }
            }
        }
    }

    private fun showAppPages(list: List<AppEntity>) {
        appPagerAdapter?.setGroups(groupApps(filterCommonApps(list)))
        // The !! throws if the adapter was never created; the page indicator appears only when the
        // apps span more than one page.
        if (appPagerAdapter?.count!! > 1) {
            pager_mark_function.setViewPager(rv_app_list)
            pager_mark_function.visibility = View.VISIBLE
        } else {
            pager_mark_function.visibility = View.GONE
        }
    }

    // Splits the apps into pages of at most 8 entries each
    private fun groupApps(originData:List<AppEntity>): List<KAppEntityGroup> {
        // Example: 17 apps give groups of 8, 8 and 1; 16 give two full groups and no trailing
        // empty one; an empty list gives no groups.
        val groups = ArrayList<KAppEntityGroup>()
        var appGroup = KAppEntityGroup()
        for (app in originData) {
            appGroup.data.add(app)
            if (appGroup.data.size >= 8) {
                groups.add(appGroup)
                appGroup = KAppEntityGroup()
            }
        }
        if (appGroup.data.size > 0) {
            groups.add(appGroup)
        }

        return groups
    }

    private fun filterCommonApps(originData: List<AppEntity>): ArrayList<AppEntity> {
        // Keeps only entries with commonUse == 1, in their original order.
        val apps = ArrayList<AppEntity>()

        for (i in originData.indices) {
            if (originData[i].commonUse == 1) {
                apps.add(originData[i])
            }
        }

        return apps
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Unlike onPause and onResume there is no null check on vf_news here.
        if (hidden) {
            vf_news.stopFlipping()
        } else {
            // Showing the fragment again reloads all home data, not just the news strip.
            observeData()
            vf_news.startFlipping()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequest.ResultCodes.RequestCode.getSelectMemberRequest()) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing result intent yields a null member, so applyMember is skipped.
                val member = data?.getSerializableExtra("RESULT_SCM_SELECT_TO_APP") as JV7SelectMemberEntity?
                member?.let {
                    presenter?.applyMember(it)
                }
            }
        } else if (requestCode == ActivityRequest.ResultCodes.RequestCode.getAppEditRequest()) {
            // The app list is reloaded after the edit screen returns, whatever its result code.
            appViewModel?.loadUsualAppInfo(this)
        } else if (requestCode == ActivityRequest.ResultCodes.RequestCode.getScanRequest()) {
            val barcode = data?.getStringExtra("KEY_BARCODE")
            // An empty or absent barcode does not open the search screen.
            if(!TextUtils.isEmpty(barcode)){
                JV7SearchCommonActivity.startWithData(activity!!, barcode)
            }
        }
    }

    private fun setMargins2(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose layout params carry no margins are left untouched.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    private fun setTodoMargins(view: View, l: Int, r: Int) {
        // Top margin is always 0 and bottom is space_1; only the horizontal sides vary per page.
        setMargins2(view, l, 0, r, activity!!.resources.getDimensionPixelSize(R.dimen.space_1))
    }

    override fun onRefresh() {
        observeData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }
}

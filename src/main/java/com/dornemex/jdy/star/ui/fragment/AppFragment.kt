/*
 * Shows the apps as sections in an item list beside a list of types, and keeps the two lists in
 * step: tapping a type smooth-scrolls the item list to that index, and scrolling the item list
 * selects and jumps the type list to the first visible index. The view model's sortedApps feeds
 * appList and both adapters. Selecting an app asks the view model to add or remove it as a common
 * app; the addResult and deleteResult observers then flip commonUse on mCurrentEditApp. The
 * observers use itemAdapter and typeAdapter, so onViewReady must create both adapters before
 * sortedApps first emits.
 */
package com.dornemex.jdy.star.ui.fragment

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.home.adapter.AppSectionAdapter
import com.dornemex.jdy.star.home.adapter.AppTypeAdapter
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.model.home.AppSortedEntity
import com.dornemex.jdy.star.ui.base.BaseFragment
import com.dornemex.jdy.star.utils.PositionSmoothScroller
import com.dornemex.jdy.star.utils.toast
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.analytics.Analytics
import com.dornemex.jdy.star.viewmodel.home.AppViewModel
import kotlinx.android.synthetic.main.fragment_app.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private fun AppViewModel.getSortedApps() = sortedApps

private fun AppViewModel.getLoading() = loading

/**
 * Shows the receiver string as a toast through the given fragment.
 */
private fun String.ToastFragmentCoroutine(fragment: AppFragment) = fragment.toast(this)

private object EventTracker {
    fun logEvent(event: String) = Analytics.trackEvent(event)
}

/**
 * 应用
 */
@Route(path = "/fragment/app")
class AppFragment : BaseFragment(), View.OnClickListener {
    /**
     * Last item-list position copied into the type list; it starts at 0, so a first visible
     * position of 0 causes no reselect.
     */
    private var selectedTypeIndex = 0
    /**
     * Read from the "KEY_CAN_EDIT" argument; it sets the adapter's edit mode and hides the title
     * bar when true.
     */
    private var canEdit = false
    /**
     * Stays null until sortedApps first emits; the refresh callback and scroll listener treat
     * null, empty and non-empty lists differently.
     */
    private var appList: List<AppSortedEntity>? = null
    private var currentEditIndex = 0
    /**
     * The app whose commonUse the add and delete result observers change; onAppSelect sets it
     * before calling the view model.
     */
    private lateinit var mCurrentEditApp: AppEntity
    /**
     * Becomes true after the first data reaches both adapters, so the scroll listener changes the
     * type selection only after that.
     */
    private var listLoaded = false

    private lateinit var itemAdapter: AppSectionAdapter
    private lateinit var typeAdapter: AppTypeAdapter
    private lateinit var mAppModel: AppViewModel

    private fun updateTypeIcon() {
        if (UserSessionStore.isAppShowType()) {
            iv_app_type.setImageResource(R.mipmap.ic_app_index)
        } else {
            iv_app_type.setImageResource(R.mipmap.ic_app_type)
        }
    }

    private fun initTypeList() {
        rv_type_list.layoutManager = LinearLayoutManager(activity)
        typeAdapter = AppTypeAdapter()
        rv_type_list.adapter = typeAdapter

        typeAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any) {
                // Both adapters get the same list, so a type's index is also its item-list
                // position.
                typeAdapter.setSelectedPosition(position)

                val scroller = PositionSmoothScroller(activity as Context)
                scroller.targetPosition = position
                rv_item_list.layoutManager?.startSmoothScroll(scroller)
            }
        })
    }

    private fun initRefresh() {
        layout_refresh.setOnRefreshListener {
            // A pull reloads with false; the sortedApps or loading observer stops the spinner.
            mAppModel.loadAppInfo(this, false)
        }
        // Returning true means the list can still scroll up, and then the pull is blocked. With a
        // non-empty list, a pull is allowed only when position 0 is fully visible; for example, a
        // first fully visible position of 3 returns true. With a null or empty list, any fully
        // visible item blocks the pull.
        layout_refresh.setOnChildScrollUpCallback { _, _ ->
            rv_item_list ?: return@setOnChildScrollUpCallback false
            appList?.let {
                if (it.isEmpty()) {
                    return@setOnChildScrollUpCallback (rv_item_list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != -1
                } else {
                    return@setOnChildScrollUpCallback (rv_item_list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != 0
                }
            }
            (rv_item_list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != -1
        }
    }

    private fun initItemList() {
        rv_item_list.layoutManager = LinearLayoutManager(activity)
        // Throws if the fragment is not attached to an activity.
        itemAdapter = AppSectionAdapter(activity!!)
        itemAdapter.setEditMode(canEdit)
        rv_item_list.adapter = itemAdapter

        rv_item_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // On each change of scroll state, nothing happens until the list has items. For
                // example, if position 4 becomes the first visible row after loading, type 4 is
                // selected and the type list jumps there without animation.
                appList?.let {
                    if (it.isEmpty()) {
                        return
                    } else {
                        val layoutManager = rv_item_list.layoutManager as LinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                        //滚动更改选中选项
                        if (selectedTypeIndex != firstVisiblePosition && listLoaded) {
                            selectedTypeIndex = firstVisiblePosition

                            typeAdapter.setSelectedPosition(firstVisiblePosition)
                            rv_type_list.scrollToPosition(firstVisiblePosition)
                        }
                    }
                }
            }
        })

        itemAdapter.setListener(object : AppSectionAdapter.AppSectionListener {
            override fun onAppSelect(position: Int, data: AppEntity) {
                currentEditIndex = position
                mCurrentEditApp = data
                // A commonUse of 0 adds the app; any other value removes it. The outcome arrives
                // through addResult or deleteResult.
                if (data.commonUse == 0) {
                    mAppModel.addUsualApp(data)
                } else {
                    mAppModel.deleteUsualApp(data)
                }
            }

            override fun onAppAdd(position: Int, data: AppEntity) {
                // Adding opens the app with true and tapping with false; each one logs an event id
                // built from the appid.
                AppEntity.openApp(activity!!, data, true)

                EventTracker.logEvent("EVENT_ID_APP_ADD_${data.appid}")
            }

            override fun onAppTap(position: Int, data: AppEntity) {
                AppEntity.openApp(activity!!, data, false)

                EventTracker.logEvent("EVENT_ID_APP_${data.appid}")
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_app_type -> {
                // Saves the flipped display flag, then hands the current list back to the adapter
                // so it rebuilds its rows.
                UserSessionStore.setAppShowType(!UserSessionStore.isAppShowType())
                updateTypeIcon()
                itemAdapter.setItems(appList)
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        initTypeList()
        initItemList()
        initRefresh()
        setClickListeners(this, iv_app_type)
    }

    override fun initData() {
        super.initData()

        // With no arguments, canEdit stays false.
        arguments?.let {
            canEdit = it.getBoolean("KEY_CAN_EDIT", false)
        }

        // The view model is scoped to this fragment.
        mAppModel = ViewModelProviders.of(this).get(AppViewModel::class.java)

        mAppModel.getSortedApps().observe(this, Observer {
            if (layout_refresh.isRefreshing) {
                layout_refresh.isRefreshing = false
            }
            // appList is stored before the adapters are filled, and listLoaded is set last, so
            // scroll syncing starts only after both lists hold the data.
            appList = it

            itemAdapter.setItems(it)
            typeAdapter.setItems(it)

            listLoaded = true
        })
        
        mAppModel.getLoading().observe(this, Observer { refreshFinish ->
            if(layout_refresh.isRefreshing) {
                // The spinner stops only when it is showing and the loading value is true.
                if(refreshFinish) layout_refresh.isRefreshing = false
            }
        })

        mAppModel.addResult.observe(this, Observer { isAdd ->
            if (isAdd) {
                // On success, commonUse is flipped locally and the rows are redrawn without a
                // reload; on failure, a toast is posted on the main dispatcher.
                mCurrentEditApp.commonUse = 1
                itemAdapter.notifyDataSetChanged()
            } else {
                GlobalScope.launch(Dispatchers.Main) { "添加常用应用失败".ToastFragmentCoroutine(this@AppFragment) }
            }
        })

        mAppModel.deleteResult.observe(this, Observer { isDelete ->
            if (isDelete) {
                mCurrentEditApp.commonUse = 0
                itemAdapter.notifyDataSetChanged()
            } else {
                GlobalScope.launch(Dispatchers.Main) { "删除常用应用失败".ToastFragmentCoroutine(this@AppFragment) }
            }
        })
    }

    override fun initFragmentView() {
        // First load uses true, unlike the false used by pull-to-refresh. The type icon is
        // refreshed only when the title bar is shown.
        mAppModel.loadAppInfo(this,true)

        if (canEdit) {
            rl_title.visibility = View.GONE
        } else {
            rl_title.visibility = View.VISIBLE
            updateTypeIcon()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

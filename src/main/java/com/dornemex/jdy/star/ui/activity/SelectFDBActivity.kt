/*
 * Lists data-center groups and switches the session to whichever group the user taps. initView
 * creates the FdbViewModel, initData asks it for the detail info, and initListeners binds the
 * adapter and pushes every dataCenterGroups emission into it. A tap stores the url, group and
 * service id in fields, then switchDataCenter persists them, clears push state, finishes all
 * activities and opens the home route.
 */
package com.dornemex.jdy.star.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.DataCenterGroupAdapter
import com.dornemex.jdy.star.model.login.GetV7FdbEntity
import com.dornemex.jdy.star.model.login.GroupEntity
import com.dornemex.jdy.star.push2.PushManager
import com.dornemex.jdy.star.push2.PushPrefs
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.AccountActions
import com.dornemex.jdy.star.utils.ActivityStack
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.viewmodel.FDBViewModel as FdbViewModel

@Route(path = "/main/selectFdb")
class SelectFDBActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created in initListeners; code outside the class can read it but not replace it.
     */
    var adapter: DataCenterGroupAdapter? = null
        private set
    private var viewModel: FdbViewModel? = null
    private var selectedGroup: GroupEntity? = null
    private var accessUrl = ""
    private var serviceId = ""

    @Autowired(name = "fdbList")
    @JvmField
    var fdbEntity: GetV7FdbEntity? = null

    /**
     * Set from KEY_FDB_ID by the injector class; stays empty when the extra is absent.
     */
    @Autowired(name = "KEY_FDB_ID")
    @JvmField
    var fdbId: String = ""

    override fun getLayoutId() = 2131427389

    override fun initView() {
        viewModel = ViewModelProviders.of(this)[FdbViewModel::class.java]
    }

    override fun initData() {
        setTitleText("选择服务")
        viewModel?.getFdbDetailInfo(this)
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<RecyclerView>(R.id.rv_fdb_list).layoutManager = LinearLayoutManager(this)
        adapter = DataCenterGroupAdapter(this)
        findViewById<RecyclerView>(R.id.rv_fdb_list).adapter = adapter
        // Picking a group commits it at once through switchDataCenter, so there is no separate
        // confirm step.
        adapter?.setOnItemClickListener(object : DataCenterGroupAdapter.OnGroupSelectedListener {
            override fun onGroupSelected(url: String, serviceId: String, group: GroupEntity) {
                accessUrl = url
                selectedGroup = group
                this@SelectFDBActivity.serviceId = serviceId
                switchDataCenter()
            }
        })
        // The id passed in by the caller is handed to the adapter as its selectedId.
        adapter?.selectedId = fdbId
        // viewModel is dereferenced with !!, so initView must already have set it, or this line
        // throws.
        viewModel?.dataCenterGroups!!.observe(this, Observer {
            adapter?.setItems(it)
        })
        setClickListeners(this, findViewById(R.id.tv_enter))
    }

    // Stores the chosen service and opens the home page with it
    private fun switchDataCenter() {
        // The new url, group and service id go into UserSessionStore before the activity stack is
        // cleared and /main/home is opened.
        UserSessionStore.setFdbV7Url(accessUrl)
        UserSessionStore.setSelectedGroup(selectedGroup)
        UserSessionStore.setServiceId(serviceId)
        UserSessionStore.setShowUnCompensateNotification(false)
        // Account actions are reset, pending notifications are cancelled and push is unregistered
        // before every open activity is finished.
        AccountActions.reset()
        PushManager.getInstance().cancelNotifications()
        PushManager.getInstance().unRegisterPush(this, null)
        ActivityStack.finishAll()
        ARouter.getInstance().build("/main/home")
                .navigation()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}

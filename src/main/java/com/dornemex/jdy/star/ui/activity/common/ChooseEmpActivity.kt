/*
 * Shows a paged employee list and returns the tapped employee to the caller. EmpViewModel loads
 * the first page in initData and more pages at the list's end. Each page it emits on empList goes
 * into EmpChooseAdapter. A tap sets RESULT_OK with the EmpEntity under "KEY_DATA" and finishes.
 */
package com.dornemex.jdy.star.ui.activity.common

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter2.EmpChooseAdapter
import com.dornemex.jdy.star.model.common.EmpEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.ui.scroll.EndlessScrollListener
import com.dornemex.jdy.star.view.DividerItemDecoration
import com.dornemex.jdy.star.viewmodel.EmpViewModel
import kotlinx.android.synthetic.main.activity_choose_emp.*

/**
 * 选择职员页面
 */
@Route(path = "/base/info/emp")
class ChooseEmpActivity : BaseActivity() {

    // Filled by ARouter injection; the default stays only when the extra is absent.
    @Autowired(name = "KEY_DATA")
    @JvmField
    var title: String? = "职员列表"

    private lateinit var viewModel: EmpViewModel

    private lateinit var chooseEmpAdapter: EmpChooseAdapter

    override fun getLayoutId(): Int = R.layout.activity_choose_emp

    override fun initData() {
        // isEmpty covers both null and "", so either falls back to the default title.
        if (TextUtils.isEmpty(title)) {
            setTitleText("职员列表")
        } else {
            setTitleText(title!!)
        }
        viewModel.loadFirst(this)
    }

    // Uses chooseEmpAdapter and viewModel, which are lateinit and set in initView, so initView
    // must run first or an UninitializedPropertyAccessException is thrown.
    override fun initObservers() {
        super.initObservers()
        chooseEmpAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(pos: Int, item: Any?) {
                val intent = Intent()
                // The cast throws ClassCastException if the adapter holds anything but EmpEntity.
                intent.putExtra("KEY_DATA", item as EmpEntity)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        viewModel.empList.observe(this, Observer {
            // An empty adapter takes the page as its whole list, and later pages are appended: 20
            // rows, then another 20, give 40.
            if (chooseEmpAdapter.getItems() == null || chooseEmpAdapter.getItems()!!.size == 0) {
                chooseEmpAdapter.setItems(it)
            } else {
                chooseEmpAdapter.addAll(it)
            }
        })
    }

    override fun initView() {
        viewModel = ViewModelProviders.of(this).get(EmpViewModel::class.java)
        chooseEmpAdapter = EmpChooseAdapter()
    }

    override fun setupViews() {
        super.setupViews()
        rv_emp.layoutManager = LinearLayoutManager(this)
        rv_emp.addItemDecoration(DividerItemDecoration(this, 1, R.drawable.recyclerview_divider))
        rv_emp.adapter = chooseEmpAdapter

        // setOnScrollListener keeps only one listener, so this replaces any set earlier.
        rv_emp.setOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                super.onLoadMore()
                // Qualified this is needed because plain this here is the scroll listener.
                viewModel.loadNext(this@ChooseEmpActivity)
            }
        })
    }
}

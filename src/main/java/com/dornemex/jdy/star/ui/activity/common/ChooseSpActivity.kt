/*
 * Lists the storage positions of one location and returns the tapped one to the caller. The
 * location comes from the injected "LOCATION" extra. initData loads that location's positions
 * through the view model, whose LiveData fills StoragePositionAdapter. A tap sets RESULT_OK with
 * the StoragePositionEntity under "STORAGE_POSITION" and finishes.
 */
package com.dornemex.jdy.star.ui.activity.common

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.adapter2.StoragePositionAdapter
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.view.DividerItemDecoration
import com.dornemex.jdy.star.viewmodel.StoragePositionViewModel as CommonViewModel
import kotlinx.android.synthetic.main.activity_choose_sp.*

/**
 * 选择仓位
 */
@Route(path = "/base/info/storage")
class ChooseSpActivity : BaseActivity() {

    // Required: initData throws NullPointerException if this, its name or its id is null.
    @Autowired(name = "LOCATION")
    @JvmField
    var location: LocationEntity? = null
    private lateinit var model: CommonViewModel
    private lateinit var adapter: StoragePositionAdapter

    override fun getLayoutId(): Int = R.layout.activity_choose_sp

    override fun initData() {
        setTitleText(location?.name!!)
        model.loadStoragePositions(location!!.id!!)
    }

    // Binds the RecyclerView to the adapter made in initView, so initView must run before this.
    override fun initObservers() {
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.addItemDecoration(DividerItemDecoration(this, 1, R.drawable.recyclerview_divider))
        rv_list.adapter = adapter
    }

    override fun initView() {
        adapter = StoragePositionAdapter()
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(pos: Int, item: Any?) {
                val intent = Intent()
                // The cast throws ClassCastException for any item that is not a
                // StoragePositionEntity.
                intent.putExtra("STORAGE_POSITION", item as StoragePositionEntity)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        model = ViewModelProviders.of(this).get(CommonViewModel::class.java)
        // Each emission replaces the whole list; there is no paging here.
        model.storagePositionLiveData.observe(this, Observer {
            adapter.setItems(it)
        })
    }
}

/*
 * Pages groups of apps in a ViewPager: each KAppEntityGroup becomes one page holding a four-column
 * RecyclerView of icons. setGroups replaces the list and notifies. Because getItemPosition returns
 * POSITION_NONE, every existing page is then destroyed and rebuilt from the new groups. Icon taps
 * go to the optional AppClickListener, and while it is null a tap is dropped.
 */
package com.dornemex.jdy.star.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseRecyclerAdapter
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.model.home.KAppEntityGroup

class AppPagerAdapter(private val context: Context) : PagerAdapter() {

    private var listener: AppClickListener? = null

    interface AppClickListener{
        fun onAppClick(app: AppEntity)
    }

    private val groups = ArrayList<KAppEntityGroup>()

    /**
     * A null argument only clears the list, which leaves zero pages.
     */
    fun setGroups(groups: List<KAppEntityGroup>?){
        this.groups.clear()
        groups?.let {
            this.groups.addAll(groups)
        }
        notifyDataSetChanged()
    }

    fun getListener() = listener

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each call builds a fresh page and a fresh adapter, with nothing cached, so a page
        // rebuilt after setGroups reads the group now at that position.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_app_pager, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_list)
        val adapter: BaseRecyclerAdapter<AppEntity> = AppIconAdapter(context)

        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        val group = groups[position]

        adapter.setItems(group.data)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<Any>{
            override fun onItemClick(position: Int, item: Any?) {
                listener?.onAppClick(item as AppEntity)
            }
        })

        container.addView(view)
        return view
    }

    fun setListener(listener: AppClickListener?){
        this.listener = listener
    }

    override fun getCount(): Int {
        return groups.size
    }

    /**
     * The key passed in is the view that instantiateItem returned, so it can be removed from the
     * container directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * instantiateItem returns the inflated view as the page key, so key and view are the same
     * object and an identity check matches them.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }


}

/*
 * Binds each AppEntity to a grid cell from item_home_app_icon. ImageLoader fills iv_icon from
 * applogo, with ic_app_default as its default drawable argument, and tv_name shows appname.
 * AppSectionAdapter uses this adapter for its grid layout and takes taps through the base click
 * listener.
 */
package com.dornemex.jdy.star.home.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.utils.ImageLoader

class AppGridAdapter(private val context: Context) : BaseItemAdapter<BaseItemAdapter.ItemHolder, AppEntity>() {

    private var layoutId = R.layout.item_home_app_icon

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindItem(viewHolder: ItemHolder, position: Int, data: AppEntity) {
        ImageLoader.loadImage(context, data.applogo, viewHolder.view.findViewById<ImageView>(R.id.iv_icon), R.drawable.ic_app_default)
        viewHolder.view.findViewById<TextView>(R.id.tv_name).text = data.appname
    }
}

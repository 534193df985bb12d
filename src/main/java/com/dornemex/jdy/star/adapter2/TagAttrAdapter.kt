/*
 * Builds one label view per AttrEntity for a FlowLayout tag list, showing the entity name.
 * Entities marked noexist are drawn in a lighter colour.
 */
package com.dornemex.jdy.star.adapter2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.common.AttrEntity
import com.dornemex.jdy.star.view.tag.FlowLayout
import com.dornemex.jdy.star.view.tag.TagAdapter

class TagAttrAdapter(private val context: Context, datas: MutableList<AttrEntity>) : TagAdapter<AttrEntity>(datas) {
    @SuppressLint("InflateParams")
    private fun inflateLabel(parent: FlowLayout, position: Int, o: AttrEntity): View {

        val inflate = LayoutInflater.from(context).inflate(R.layout.item_check_label, parent, false)
        // Stores the item's position on the label under the tv_label_name id as key, so code
        // holding the view can map it back to the list entry.
        inflate.findViewById<TextView>(R.id.tv_label_name).setTag(R.id.tv_label_name, position)
        inflate.findViewById<TextView>(R.id.tv_label_name).text = o.name
        if (o.noexist == true) {
            inflate.findViewById<TextView>(R.id.tv_label_name).setTextColor(context.resources.getColor(R.color.color_ddd))
        }
        return inflate
    }

    override fun getView(parent: FlowLayout?, position: Int, o: AttrEntity?): View {
        // Both arguments are nullable in the TagAdapter signature; !! throws NullPointerException
        // if either is null.
        return inflateLabel(parent!!, position, o!!)
    }
}

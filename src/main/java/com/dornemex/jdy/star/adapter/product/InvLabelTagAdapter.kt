/*
 * Builds the tag views a FlowLayout shows from a list of labels. For each position it inflates the
 * label row layout, writes the label's name and stores the position as a keyed tag on the name
 * view, so the position can be read back from that view later.
 */
package com.dornemex.jdy.star.adapter.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.common.InvLabelEntity
import com.dornemex.jdy.star.view.tag.FlowLayout
import com.dornemex.jdy.star.view.tag.TagAdapter

class InvLabelTagAdapter(context: Context, datas: List<InvLabelEntity>) :
        TagAdapter<InvLabelEntity>(datas) {

    private var context: Context

    init {
        this.context = context
    }

    override fun getView(layout: FlowLayout?, position: Int, t: InvLabelEntity?): View {
        // Both arguments are asserted with !!, so a null layout or entry throws a
        // NullPointerException.
        return createView(layout!!, position, t!!)
    }

    private fun createView(layout: FlowLayout, position: Int, t: InvLabelEntity): View {
        // With attachToRoot false the view gets the parent's layout params but is not added to it
        // here.
        var inLayout = LayoutInflater.from(context).inflate(2131427459, layout
                , false)
        // Unlike InvLabelAdapter, no selected state is set on the view here.
        inLayout.findViewById<TextView>(R.id.tv_label_name).setTag(2131231277
                , position)
        inLayout.findViewById<TextView>(R.id.tv_label_name).text = t.name

        return inLayout
    }
}

/*
 * Shows a product-type tree as one flat list in which a type's children sit right after it,
 * indented by level, and a click expands or collapses that branch. The click handler edits the
 * shared datas list in place: it removes deeper entries, marks the clicked type and its ancestors
 * selected through selectParents and findParent, splices in childTypes, then redraws every row
 * with notifyDataSetChanged. onBindViewHolder styles rows only from level, name and isSelect.
 * setDatas has to run before any click, because the handler dereferences datas with !!.
 */
package com.dornemex.jdy.star.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.model.common.InvTypeEntity

class InvTypeAdapter : RecyclerView.Adapter<InvTypeAdapter.InvTypeViewHolder>() {


    /**
     * Held by reference, so the list given to setDatas is the same list the click handler adds to
     * and removes from.
     */
    private var datas: MutableList<InvTypeEntity>? = null

    private var listener: OnInvTypeClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvTypeViewHolder {

        val itemView = LayoutInflater.from(parent.context)
                .inflate(2131427460, parent, false)
        val viewHolder = InvTypeViewHolder(itemView)
        viewHolder.itemView.setOnClickListener {

            // The position is read on each click rather than at creation, because rows shift as
            // entries are inserted and removed.
            var position = viewHolder.adapterPosition
            var type = datas?.get(position)
            type?.let {
                // The listener hears of the click before the list changes, so the position it gets
                // is still the clicked row's.
                listener?.onTypeClick(viewHolder.adapterPosition, type)
            }
            if (type!!.isExpand!!) {
                // collapse: drop the deeper entries that follow the clicked one
                var index = 0;
                var iterator = datas!!.iterator()
                while (iterator.hasNext()) {
                    index++
                    var item = iterator.next()
                    // index - 1 is the current item's position, so entries up to and including the
                    // clicked one are skipped. Example: [A1, B2, C3, D2, E1] with B at position 1
                    // drops C3 and stops at D2, leaving [A1, B2, D2, E1].
                    if (index - 1 <= position) continue
                    if (index > position) {
                        if (item.level!! > type.level!!) {
                            item.isSelect = false
                            iterator.remove()
                        } else {
                            break
                        }
                    } else {
                        break
                    }
                }
                type.isSelect = true
                notifyDataSetChanged()
                // Clearing isExpand after the redraw does no harm, since binding never reads it;
                // the next click on this type takes the expand path.
                type.isExpand = false
                return@setOnClickListener
            }

            var index = 0

            var iterator = datas!!.iterator();
            // Every selection and expansion flag is cleared, and every entry deeper than the
            // clicked type is removed across the whole list. Example: [A1, B2, C3, E1] with E
            // clicked becomes [A1, E1], so only one branch stays open.
            while (iterator.hasNext()) {
                var item = iterator.next()
                item.isSelect = false
                item.isExpand = false
                if (item.level!! > type.level!!) {
                    iterator.remove()
                }
            }

            // Runs after the removal; the ancestors left in the list have lost their flags above
            // and are re-selected here.
            selectParents(type)
            // A leaf only becomes selected; its isExpand stays false, so every click on it comes
            // back to this path.
            if (type.childTypes == null) {
                type.isSelect = true
                notifyDataSetChanged()
                return@setOnClickListener
            }


            // The clicked type's position is found again by id because the removals above have
            // shifted positions.
            for (i in 0 until datas!!.size) {
                if (datas!![i].id == type.id) {
                    index = i
                    break
                }
            }

            // Children go right after their parent. Example: [A1, B1] with B clicked and children
            // [x2, y2] becomes [A1, B1, x2, y2].
            datas?.addAll(index + 1, type.childTypes!!)
            type.isSelect = true
            notifyDataSetChanged()
            type.isExpand = true
        }

        return viewHolder
    }

    /**
     * 一直寻找直到确定所有父级都已选中
     * @param data InvTypeEntity
     */
    private fun selectParents(data: InvTypeEntity) {

        // Recurses upward, marking each ancestor selected, and stops when findParent returns null
        // at level 1 or when no entry matches parent_id.
        var parent: InvTypeEntity? = findParent(data)
        parent?.run {
            isSelect = true
            selectParents(this)
        }
    }

    private fun findParent(data: InvTypeEntity): InvTypeEntity? {
        var entity: InvTypeEntity? = null
        // Level 1 has no parent; otherwise the first entry whose id equals parent_id is returned,
        // or null if none is in the list.
        if (data.level != 1) {
            for (item in datas!!) {
                if (item.id == data.parent_id) {
                    entity = item
                    break
                }
            }
        }
        return entity
    }

    override fun getItemCount(): Int {
        // Zero rows until setDatas is called.
        return datas?.size ?: 0
    }

    /**
     * Replaces the list reference and redraws every row; later clicks edit this same list.
     */
    fun setDatas(datas: MutableList<InvTypeEntity>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InvTypeViewHolder, position: Int) {
        datas?.run {
            // Rows past the end of the list are left unbound.
            if (position < size) {
                this[position].let {
                    var prefix = ""
                    // One bullet for each level below 1. Example: level 3 gives "••", and level 1
                    // gets none.
                    for (i in 1 until it.level!!) {
                        prefix = "•$prefix"
                    }
                    holder.itemView.findViewById<TextView>(R.id.tv_type_name).text = prefix + it
                            .name
                    // Level 1 rows use 14sp text and show v_line only when selected; deeper rows
                    // use 12sp, always hide v_line and keep one background whatever their
                    // selection.
                    when (it.level) {
                        1 -> {
                            holder.itemView.findViewById<TextView>(R.id.tv_type_name).textSize =
                                    14f
                            // Both branches set visibility, background and text color, so a
                            // recycled holder never keeps the previous row's look.
                            if (it.isSelect) {
                                holder.itemView.findViewById<View>(R.id.v_line).visibility =
                                        View.VISIBLE
                                holder.itemView.findViewById<LinearLayout>(R.id.ll_type_root)
                                        .setBackgroundColor(holder.itemView.context.resources
                                                .getColor(2131034143))
                                holder.itemView.findViewById<TextView>(R.id.tv_type_name)
                                        .setTextColor(holder.itemView.context.resources
                                                .getColor(2131034211))
                            } else {
                                holder.itemView.findViewById<View>(R.id.v_line).visibility =
                                        View.INVISIBLE
                                holder.itemView.findViewById<LinearLayout>(R.id.ll_type_root)
                                        .setBackgroundColor(holder.itemView.context.resources
                                                .getColor(2131034145))
                                holder.itemView.findViewById<TextView>(R.id.tv_type_name)
                                        .setTextColor(holder.itemView.context.resources
                                                .getColor(2131034212))
                            }
                        }
                        else -> {
                            holder.itemView.findViewById<TextView>(R.id.tv_type_name).textSize =
                                    12f
                            if (it.isSelect) {
                                holder.itemView.findViewById<TextView>(R.id.tv_type_name)
                                        .setTextColor(holder.itemView.context.resources
                                                .getColor(2131034211))
                            } else {
                                holder.itemView.findViewById<TextView>(R.id.tv_type_name)
                                        .setTextColor(holder.itemView.context.resources
                                                .getColor(2131034212))
                            }
                            holder.itemView.findViewById<View>(R.id.v_line).visibility = View
                                    .INVISIBLE
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_type_root)
                                    .setBackgroundColor(holder.itemView.context.resources
                                            .getColor(2131034290))
                        }
                    }
                }
            }


        }
    }

    fun setOnInvTypeClickListener(onInvTypeClickListener: OnInvTypeClickListener) {
        this.listener = onInvTypeClickListener
    }

    /**
     * Gets the clicked position and entry before the list is rearranged.
     */
    interface OnInvTypeClickListener {
        fun onTypeClick(position: Int, type: InvTypeEntity)
    }

    class InvTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

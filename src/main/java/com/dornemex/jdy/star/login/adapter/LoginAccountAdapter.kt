/*
 * Lists saved login accounts by loginName; tapping a row's name or its delete icon hands the bound
 * entry to an OnLoginAccountListener. setListener has to be called before any row is tapped,
 * because reading the lateinit listener earlier throws UninitializedPropertyAccessException.
 */
package com.dornemex.jdy.star.login.adapter

import android.widget.ImageView
import android.widget.TextView
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter
import com.dornemex.jdy.star.adapter.base.BaseItemAdapter.ItemHolder
import com.dornemex.jdy.star.model.login.KLoginInfoEntity

class LoginAccountAdapter : BaseItemAdapter<ItemHolder, KLoginInfoEntity>() {

    private var layoutId = 2131427464

    /**
     * Holds one listener at a time; each setListener call replaces the previous one.
     */
    private lateinit var listener: OnLoginAccountListener

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindItem(holder: ItemHolder, position: Int, data: KLoginInfoEntity) {
        holder.view.findViewById<TextView>(R.id.tv_account_name).text = data.loginName
        // Click listeners are set again on every bind and replace the earlier ones, so a recycled
        // row always reports the entry it currently shows.
        holder.view.findViewById<TextView>(R.id.tv_account_name).setOnClickListener {
            listener.onAccountSelect(data)
        }
        // The delete icon only reports the entry; removing it from the list is left to the
        // listener.
        holder.view.findViewById<ImageView>(R.id.tv_account_delete).setOnClickListener {
            listener.onAccountDelete(data)
        }
    }

    fun setListener(listener: OnLoginAccountListener) {
        this.listener = listener
    }

    interface OnLoginAccountListener {
        fun onAccountSelect(entity: KLoginInfoEntity)

        fun onAccountDelete(entity: KLoginInfoEntity)
    }
}

/*
 * Works like CustomerClickListener but for a JSearchCustomerEntity, so the clicked view's tag must
 * hold that type. The dialog shows linkmanName and callTel, and confirming dials through
 * SearchCustomerDialogListener.
 */
package com.dornemex.jdy.star.adapter.sale

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dornemex.jdy.star.model.search.JSearchCustomerEntity

object SearchCustomerClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        //click打电话列表中某个客户。
        val entity = view.tag as JSearchCustomerEntity
        val builder = AlertDialog.Builder(view.context)
        builder.setTitle(entity.linkmanName)
        builder.setMessage(entity.callTel)
        builder.setPositiveButton("拨打", SearchCustomerDialogListener(view, entity))
        builder.setNegativeButton("取消", null)
        builder.show()
    }
}

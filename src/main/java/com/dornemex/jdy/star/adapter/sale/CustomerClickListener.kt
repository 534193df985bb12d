/*
 * Handles a click on a customer's phone view by reading the JV7CustomerEntity from the view's tag
 * and showing a dialog with the contact person and phone. Confirming dials through
 * CustomerDialogListener, and the null cancel handler just closes the dialog.
 */
package com.dornemex.jdy.star.adapter.sale

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dornemex.jdy.star.model.search.JV7CustomerEntity

object CustomerClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        //click打电话列表中某个客户。
        val entity = view.tag as JV7CustomerEntity
        val builder = AlertDialog.Builder(view.context)
        builder.setTitle(entity.contactperson_main)
        builder.setMessage(entity.showPhone())
        builder.setPositiveButton("拨打", CustomerDialogListener(view, entity))
        builder.setNegativeButton("取消", null)
        builder.show()
    }
}

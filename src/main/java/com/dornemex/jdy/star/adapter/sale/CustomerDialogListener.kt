/*
 * Dials the captured customer's showPhone() when the dialog's positive button is pressed, using
 * the context of the view that opened the dialog.
 */
package com.dornemex.jdy.star.adapter.sale

import android.content.DialogInterface
import android.view.View
import com.dornemex.jdy.star.model.search.JV7CustomerEntity
import com.dornemex.jdy.star.utils.PhoneUtils

class CustomerDialogListener(private val view: View, private val entity: JV7CustomerEntity)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PhoneUtils.callPhone(view.context, entity.showPhone())
    }
}

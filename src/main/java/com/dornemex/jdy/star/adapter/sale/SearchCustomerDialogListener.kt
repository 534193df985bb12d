/*
 * Dials callTel of the captured search customer when the dialog's positive button is pressed; the
 * dialog and button arguments are not used.
 */
package com.dornemex.jdy.star.adapter.sale

import android.content.DialogInterface
import android.view.View
import com.dornemex.jdy.star.model.search.JSearchCustomerEntity
import com.dornemex.jdy.star.utils.PhoneUtils

class SearchCustomerDialogListener(private val view: View, private val entity: JSearchCustomerEntity)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PhoneUtils.callPhone(view.context, entity.callTel)
    }
}

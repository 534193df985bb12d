/*
 * Detaches the given progress observer from the shared SyncProductUtils progress LiveData when the
 * dialog it is attached to is dismissed.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.dornemex.jdy.star.db.SyncProductUtils

internal class DismissObserver(private val observer: Observer<Double>) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        SyncProductUtils.instance.progress.removeObserver(observer)
    }
}

/*
 * Copies the "KEY_DATA" and "KEY_BARCODE" string extras of a CheckBillEditActivity's intent into
 * its billId and barcode fields when ARouter injects it. A field keeps its current value when the
 * extras bundle is null or lacks the key.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckBillEditActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target has to be a CheckBillEditActivity; any other object makes this cast throw.
    val substitute = target as CheckBillEditActivity
    substitute.billId = if (substitute.intent.extras == null) substitute.billId else substitute.intent.extras!!.getString("KEY_DATA", substitute.billId)
    substitute.barcode = if (substitute.intent.extras == null) substitute.barcode else substitute.intent.extras!!.getString("KEY_BARCODE", substitute.barcode)
  }
}

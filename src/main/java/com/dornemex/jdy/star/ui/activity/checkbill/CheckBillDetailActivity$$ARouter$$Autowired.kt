/*
 * Fills CheckBillDetailActivity.billId from the launching intent's "KEY_DATA" string extra when
 * ARouter injects that activity, and looks up the router's SerializationService first.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckBillDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as CheckBillDetailActivity
      // If the intent has no extras, or has no "KEY_DATA" entry, billId keeps the value it already
      // held, because that value is both the fallback branch and the default passed to getString.
      substitute.billId = if (substitute.intent.getExtras() == null) substitute.billId else substitute.intent.getExtras()!!.getString("KEY_DATA", substitute.billId)
  }
}

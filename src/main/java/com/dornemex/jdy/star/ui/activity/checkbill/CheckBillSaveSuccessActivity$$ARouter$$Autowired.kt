/*
 * Sets CheckBillSaveSuccessActivity.billId from the "KEY_DATA" string extra of the launching
 * intent when ARouter injects the activity.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckBillSaveSuccessActivity$$ARouter$$Autowired`:ISyringe  {
  private var serializationService:SerializationService? = null
  override fun inject(`object`:Any ) {
    serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute=`object` as CheckBillSaveSuccessActivity
    // A missing bundle or key leaves billId unchanged, because the current value is used as the
    // fallback.
    substitute.billId=if (substitute.intent.getExtras() == null) substitute.billId else substitute.intent.getExtras()!!.getString("KEY_DATA", substitute.billId)
  }
}

/*
 * Copies the launching intent's "KEY_DATA" string extra into CheckBillRemarkActivity.remark during
 * ARouter injection.
 */
package com.dornemex.jdy.star.ui.activity.checkbill

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CheckBillRemarkActivity$$ARouter$$Autowired`:ISyringe  {
  private var serializationService:SerializationService? = null
  override fun inject(`object`:Any ) {
    serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute=`object` as CheckBillRemarkActivity
    // With no extras or no such key, remark keeps its current value, since that value also serves
    // as getString's default.
    substitute.remark=if (substitute.intent.getExtras() == null) substitute.remark else substitute.intent.getExtras()!!.getString("KEY_DATA", substitute.remark)
  }
}

/*
 * Copies the launching intent's extras into a ChooseProductActivity: the "KEY_DATA" string goes to
 * checkBillId and the "KEY_CHOOSE_PRODUCT" boolean goes to chooseProduct. Each field keeps its
 * current value when its extra is absent.
 */
package com.dornemex.jdy.star.ui.activity.product

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseProductActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast assumes the target is a ChooseProductActivity; any other object throws
    // ClassCastException.
    val target = `object` as ChooseProductActivity
    val extras = target.intent.extras
    target.checkBillId = if (extras == null) target.checkBillId
        else extras.getString("KEY_DATA", target.checkBillId)
    target.chooseProduct = target.intent.getBooleanExtra("KEY_CHOOSE_PRODUCT",
        target.chooseProduct)
  }
}

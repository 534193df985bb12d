/*
 * Sets SelectProductActivity's routed fields from its intent: KEY_PRODUCT_IDS is read as a
 * Serializable and cast to a nullable string list, so a missing extra leaves productIds null,
 * while KEY_CONTINUE_MODE and KEY_BARCODE fall back to the fields' current values.
 */
package com.dornemex.jdy.star.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the activity's @Autowired fields from the launching intent
class `SelectProductActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectProductActivity
        substitute.productIds = substitute.intent.getSerializableExtra("KEY_PRODUCT_IDS") as ArrayList<String>?
        substitute.continueMode = substitute.intent.getBooleanExtra("KEY_CONTINUE_MODE", substitute.continueMode)
        // Without any extras bundle the barcode stays as it was, which is null by default.
        substitute.barcode = if (substitute.intent.extras == null) substitute.barcode else substitute.intent.extras!!.getString("KEY_BARCODE", substitute.barcode)
    }
}

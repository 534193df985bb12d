/*
 * Copies the extras of the intent that opened a ChooseSerialActivity into that activity's
 * autowired fields, using the same keys as its annotations. The string extras fall back to the
 * field's current value when they are absent. The serializable extras are read with
 * getSerializableExtra and cast, so a missing one sets the field to null.
 */
package com.dornemex.jdy.star.ui.activity.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.model.common.BatchEntity
import com.dornemex.jdy.star.model.common.LocationEntity
import com.dornemex.jdy.star.model.common.SerialEntity
import com.dornemex.jdy.star.model.common.StoragePositionEntity
import java.util.ArrayList

class `ChooseSerialActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChooseSerialActivity
    // Reading with extras?.getString, using the field as the default, and then applying the elvis
    // keeps the previous value both when there is no bundle and when the key is missing.
    substitute.productId = substitute.intent.extras?.getString("KEY_PRODUCT_ID", substitute.productId) ?: substitute.productId
    substitute.location = substitute.intent.getSerializableExtra("LOCATION") as LocationEntity?
    substitute.serialSkuId = substitute.intent.extras?.getString("KEY_SERIAL_SKU_ID", substitute.serialSkuId) ?: substitute.serialSkuId
    substitute.storagePosition = substitute.intent.getSerializableExtra("STORAGE_POSITION") as StoragePositionEntity?
    substitute.serialList = substitute.intent.getSerializableExtra("KEY_SERIAL_LIST") as ArrayList<SerialEntity>?
    substitute.batch = substitute.intent.getSerializableExtra("KEY_BATCH") as BatchEntity?
  }
}

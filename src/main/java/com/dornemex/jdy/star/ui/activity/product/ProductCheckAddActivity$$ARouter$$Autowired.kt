/*
 * Copies the launching intent's extras onto a ProductCheckAddActivity. These are the product,
 * check bill and storage position ids, the inventory sku id and name, and a LocationEntity. Before
 * copying, each inject call looks up a SerializationService through ARouter and stores it in a
 * field.
 */
package com.dornemex.jdy.star.ui.activity.product

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.model.common.LocationEntity

class `ProductCheckAddActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if target is not a ProductCheckAddActivity.
    val substitute = target as ProductCheckAddActivity

    // When an extra is missing, each string field keeps its current value.
    substitute.productId = substitute.intent.extras?.getString("KEY_PRODUCT_ID", substitute.productId) ?: substitute.productId
    substitute.checkBillId = substitute.intent.extras?.getString("KEY_CHECK_BILL_ID", substitute.checkBillId) ?: substitute.checkBillId
    // The cast gives null when KEY_DATA is absent.
    substitute.location = substitute.intent.getSerializableExtra("KEY_DATA")
            as LocationEntity?
    substitute.storagePositionId = substitute.intent.extras?.getString("KEY_STORAGE_POSITION_ID", substitute.storagePositionId) ?: substitute.storagePositionId
    // The sku id and sku name are read separately, so one can take a new value while the other
    // keeps its old one.
    substitute.invSkuId = substitute.intent.extras?.getString("KEY_INV_SKU_ID", substitute.invSkuId) ?: substitute.invSkuId
    substitute.invSkuName = substitute.intent.extras?.getString("KEY_INV_SKU_NAME", substitute.invSkuName) ?: substitute.invSkuName
  }
}

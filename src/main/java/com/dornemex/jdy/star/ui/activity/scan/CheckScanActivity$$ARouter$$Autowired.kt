/*
 * Fills a CheckScanActivity from its intent. KEY_DATA and KEY_BARCODE keep their current values
 * when missing. Location is replaced on every call and becomes null when LOCATION is absent.
 */
package com.dornemex.jdy.star.ui.activity.scan

import com.alibaba.android.arouter.facade.template.ISyringe
import com.dornemex.jdy.star.model.common.LocationEntity

// ARouter locates this injector by the class name "<Activity>$$ARouter$$Autowired"
class `CheckScanActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CheckScanActivity
        substitute.keyData = substitute.intent.extras?.getString("KEY_DATA", substitute.keyData) ?: substitute.keyData
        substitute.keyBarcode = substitute.intent.extras?.getString("KEY_BARCODE", substitute.keyBarcode) ?: substitute.keyBarcode
        substitute.location = substitute.intent.getSerializableExtra("LOCATION") as LocationEntity?
    }
}

/*
 * Fills the batch, period and serial flags, the period date and the period type of an
 * IncreaseBatchActivity from its launching intent. When an extra is absent, each field keeps its
 * current value.
 */
package com.dornemex.jdy.star.ui.activity.common

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter locates this injector by the class name "<Activity>$$ARouter$$Autowired"
class `IncreaseBatchActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as IncreaseBatchActivity
        substitute.batchEnabled = substitute.intent.getBooleanExtra("KEY_BATCH", substitute.batchEnabled)
        substitute.periodEnabled = substitute.intent.getBooleanExtra("KEY_PERIOD", substitute.periodEnabled)
        // Reads through the extras bundle, so a missing bundle or key both keep the current date.
        // The same holds for the period type.
        substitute.periodDate = substitute.intent.extras?.getString("KEY_PERIOD_DATE", substitute.periodDate) ?: substitute.periodDate
        substitute.periodType = substitute.intent.extras?.getString("KEY_PERIOD_TYPE", substitute.periodType) ?: substitute.periodType
        substitute.checkSerial = substitute.intent.getBooleanExtra("KEY_CHECK_SERIAL", substitute.checkSerial)
    }
}

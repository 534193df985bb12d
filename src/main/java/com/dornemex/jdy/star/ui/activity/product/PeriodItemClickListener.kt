/*
 * Handles taps on period batch rows by routing to the serial detail screen, with the tapped
 * BatchEntity passed under KEY_BATCH.
 */
package com.dornemex.jdy.star.ui.activity.product

import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.adapter2.BatchAdapter
import com.dornemex.jdy.star.model.common.BatchEntity

class PeriodItemClickListener : BatchAdapter.BatchClickListener {
    override fun onBatchClick(batchEntity: BatchEntity) {
        ARouter.getInstance()
            .build("/check/detail/serial")
            .withSerializable("KEY_BATCH", batchEntity)
            .navigation()
    }

}

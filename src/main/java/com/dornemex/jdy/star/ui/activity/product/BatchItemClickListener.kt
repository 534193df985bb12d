/*
 * Opens the serial detail screen through ARouter when a batch row's serial entry is tapped,
 * passing the tapped BatchEntity under KEY_BATCH.
 */
package com.dornemex.jdy.star.ui.activity.product

import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.adapter2.BatchItemAdapter
import com.dornemex.jdy.star.model.common.BatchEntity

class BatchItemClickListener : BatchItemAdapter.OnSerialClickListener {
    override fun onSerialClick(batchEntity: BatchEntity) {
        ARouter.getInstance()
            .build("/check/detail/serial")
            .withSerializable("KEY_BATCH", batchEntity)
            .navigation()
    }
}

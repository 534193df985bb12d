/*
 * Copies the launching intent's "KEY_BATCH" extra into SerialCheckStateActivity.batch when ARouter
 * calls inject on the activity.
 */
package com.dornemex.jdy.star.ui.activity.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.model.common.BatchEntity

class `SerialCheckStateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given anything other than a
        // SerialCheckStateActivity.
        val target = `object` as SerialCheckStateActivity
        // A missing extra leaves batch null, and an extra of another serializable type makes this
        // cast throw.
        target.batch = target.intent.getSerializableExtra("KEY_BATCH") as BatchEntity?
    }
}

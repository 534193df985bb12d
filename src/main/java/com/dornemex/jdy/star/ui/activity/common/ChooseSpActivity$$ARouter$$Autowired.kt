/*
 * Reads the "LOCATION" extra of the launching intent into ChooseSpActivity.location when ARouter
 * injects the activity.
 */
package com.dornemex.jdy.star.ui.activity.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dornemex.jdy.star.model.common.LocationEntity
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseSpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChooseSpActivity
        // Always overwrites the field: a missing extra gives null, and a Serializable of another
        // type throws ClassCastException.
        substitute.location = substitute.intent.getSerializableExtra("LOCATION") as LocationEntity?
    }
}

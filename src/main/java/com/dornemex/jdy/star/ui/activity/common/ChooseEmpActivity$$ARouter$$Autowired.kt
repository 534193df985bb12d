/*
 * Copies the "KEY_DATA" extra of the launching intent into ChooseEmpActivity.title when ARouter
 * injects the activity.
 */
package com.dornemex.jdy.star.ui.activity.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseEmpActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChooseEmpActivity
        // With no extras the field keeps its value; getString with a default also keeps it when
        // the key is missing or maps to null.
        substitute.title = if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString("KEY_DATA", substitute.title)
    }
}

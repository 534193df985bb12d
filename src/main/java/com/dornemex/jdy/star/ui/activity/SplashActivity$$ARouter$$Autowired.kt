package com.dornemex.jdy.star.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.dornemex.jdy.star.push.model.PushResult

// Fills the activity's @Autowired fields from the launching intent
class `SplashActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SplashActivity
        substitute.pushMessage = substitute.intent.getSerializableExtra("KEY_PUSH_MSG") as PushResult?
    }
}

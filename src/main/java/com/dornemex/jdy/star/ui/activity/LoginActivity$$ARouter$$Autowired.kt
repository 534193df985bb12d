package com.dornemex.jdy.star.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// Fills the activity's @Autowired fields from the launching intent
class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as LoginActivity
        substitute.loginOut = substitute.intent.getBooleanExtra("KEY_LOGIN_OUT", substitute.loginOut)
    }
}

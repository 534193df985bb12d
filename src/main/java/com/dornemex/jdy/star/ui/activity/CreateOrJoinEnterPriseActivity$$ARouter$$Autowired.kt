/*
 * Copies the loginName, account and password extras of the launching intent onto a
 * CreateOrJoinEnterPriseActivity. A field whose extra is absent keeps its current value. Any other
 * target type throws ClassCastException.
 */
package com.dornemex.jdy.star.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// Fills the activity's @Autowired fields from the launching intent
class `CreateOrJoinEnterPriseActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as CreateOrJoinEnterPriseActivity
        substitute.loginName = substitute.intent.getStringExtra("loginName") ?: substitute.loginName
        substitute.account = substitute.intent.getStringExtra("account") ?: substitute.account
        substitute.password = substitute.intent.getStringExtra("password") ?: substitute.password
    }
}

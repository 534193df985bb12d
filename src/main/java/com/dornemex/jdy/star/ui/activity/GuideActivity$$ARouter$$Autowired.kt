package com.dornemex.jdy.star.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// Fills the activity's @Autowired fields from the launching intent
class `GuideActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GuideActivity
        substitute.from = substitute.intent.getStringExtra("from") ?: substitute.from
    }
}

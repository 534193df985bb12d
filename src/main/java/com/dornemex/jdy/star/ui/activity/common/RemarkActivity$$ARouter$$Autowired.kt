/*
 * Copies KEY_REMARK and KEY_CAN_EDIT from the intent onto a RemarkActivity. Each field keeps its
 * current value when its extra is missing or the intent has no extras.
 */
package com.dornemex.jdy.star.ui.activity.common

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter locates this injector by the class name "<Activity>$$ARouter$$Autowired"
class `RemarkActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RemarkActivity
        substitute.remark = substitute.intent.extras?.getString("KEY_REMARK", substitute.remark) ?: substitute.remark
        substitute.canEdit = substitute.intent.getBooleanExtra("KEY_CAN_EDIT", substitute.canEdit)
    }
}

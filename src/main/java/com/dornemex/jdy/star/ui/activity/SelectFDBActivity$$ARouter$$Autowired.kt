/*
 * Sets SelectFDBActivity's routed fields from its intent: the "fdbList" extra is read as a string
 * and parsed into a GetV7FdbEntity through ARouter's SerializationService, while "KEY_FDB_ID" is
 * copied as a plain string.
 */
package com.dornemex.jdy.star.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.model.login.GetV7FdbEntity

// Fills the activity's @Autowired fields from the launching intent
class `SelectFDBActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The service is looked up again on each inject call; when none is registered, only
        // fdbEntity is skipped and an error is logged, while fdbId is still filled.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectFDBActivity
        val service = serializationService
        if (service != null) {
            substitute.fdbEntity = service.parseObject(substitute.intent.getStringExtra("fdbList"), object : TypeWrapper<GetV7FdbEntity>() {}.type)
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'fdbEntity' in class 'SelectFDBActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // With no extras bundle, or no KEY_FDB_ID entry, fdbId keeps its current value, which is
        // the empty string by default.
        substitute.fdbId = if (substitute.intent.extras == null) substitute.fdbId else substitute.intent.extras!!.getString("KEY_FDB_ID", substitute.fdbId)
    }
}

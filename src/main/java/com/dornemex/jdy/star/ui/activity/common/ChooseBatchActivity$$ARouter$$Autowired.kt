/*
 * Copies launch extras into the matching fields of a ChooseBatchActivity, keeping each field's
 * current value when its extra or the extras bundle is absent. Strings and the boolean fall back
 * to the field's existing value; the three serializable extras are read by cast.
 */
package com.dornemex.jdy.star.ui.activity.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the class name "<Activity>$$ARouter$$Autowired"
public class `ChooseBatchActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null
    public override fun inject(target:Any):Unit {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute:ChooseBatchActivity = target as ChooseBatchActivity
        // With no extras bundle the field keeps its initial empty string; otherwise getString
        // returns the stored value, or the current value when the key is missing.
        substitute.productId = (if(substitute.intent.getExtras() == null) substitute.productId else (substitute.intent.getExtras()!!.getString("KEY_PRODUCT_ID", substitute.productId)))
        substitute.location = substitute.intent.getSerializableExtra("LOCATION") as com.dornemex.jdy.star.model.common.LocationEntity
        substitute.batchSkuId = (if(substitute.intent.getExtras() == null) substitute.batchSkuId else (substitute.intent.getExtras()!!.getString("KEY_BATCH_SKU_ID", substitute.batchSkuId)))
        // The nullable cast means a missing extra sets the field to null, replacing its default
        // StoragePositionEntity().
        substitute.storagePosition = substitute.intent.getSerializableExtra("STORAGE_POSITION") as com.dornemex.jdy.star.model.common.StoragePositionEntity?
        substitute.batchList = substitute.intent.getSerializableExtra("KEY_BATCH_LIST") as java.util.ArrayList<com.dornemex.jdy.star.model.common.BatchEntity>?
        substitute.checkSerial = substitute.intent.getBooleanExtra("KEY_CHECK_SERIAL", substitute.checkSerial)
    }
}

/*
 * Background IntentService that, for each non-null intent it receives, logs the request and starts
 * the product sync on the service's worker thread, named by actionName.
 */
package com.dornemex.jdy.star.db

import android.app.IntentService
import android.content.Intent
import com.dornemex.jdy.star.utils.LogUtils

class SyncProductService() : IntentService(actionName) {

    private val tag = "SyncProductService---"
    fun log(text: String) {
        LogUtils.log(tag, text)
    }

    companion object {
        var actionName: String = "com.dornemex.jdy.star.sync_product"
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.run {
            log("onHandleIntent:runSyncProductsTask")
            SyncProductUtils.instance.startSync()
        }
    }
}

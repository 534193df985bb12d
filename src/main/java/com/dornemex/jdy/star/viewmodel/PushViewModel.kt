/*
 * Registers and unregisters this device for push notifications with the server. Both public
 * methods build a parameter map from device and session data, send it on the IO dispatcher, and
 * report back through a PushResponseListener. The listener gets onSuccess on result 200 and
 * otherwise onError with the server message. onComplete is then called on both paths, including
 * the error handler.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.DeviceIDManager
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class PushViewModel : BaseViewModel() {

    /**
     * Used for unbinding; this map carries only the device, package and user identifiers.
     */
    private fun buildDeviceParamMap(): HashMap<String, String> {
        val paramMap = HashMap<String, String>()
        val deviceIdUtils = DeviceIDManager.getInstance()
        paramMap["deviceId"] = deviceIdUtils.deviceId
        paramMap["packageName"] = "com.dornemex.jdy.star"
        paramMap["userId"] = UserSessionStore.getUserId()
        return paramMap
    }

    fun bindPushToken(context: Context,
                      token: String,
                      pushType: String,
                      responseListener: PushResponseListener<String>) {
        // onComplete follows onSuccess or onError in both the block and the error handler, so
        // callers can clean up in one place.
        launch(block = {
                    val result = withContext(Dispatchers.IO) {
                        ApiClient.getApiService().registerPush(buildBindParamMap(token, pushType))
                    }
                    if (result.result == 200) {
                        // The data is passed on as is, and it may be null because onSuccess takes
                        // T?.
                        responseListener.onSuccess(result.data)
                    } else {
                        responseListener.onError(Exception(result.msg))
                    }
                    responseListener.onComplete()
                },
                error = { e ->
                    LogUtils.error(TAG, e.message)
                    responseListener.onError(Exception(e.message))
                    responseListener.onComplete()
                })
    }

    /**
     * Mirrors bindPushToken but sends only the device map, through logoutPush.
     */
    fun unBindPushToken(responseListener: PushResponseListener<String>) {
        launch(block = {
                    val result = withContext(Dispatchers.IO) {
                        ApiClient.getApiService().logoutPush(buildDeviceParamMap())
                    }
                    if (result.result == 200) {
                        responseListener.onSuccess(result.data)
                    } else {
                        responseListener.onError(Exception(result.msg))
                    }
                    responseListener.onComplete()
                },
                error = { e ->
                    LogUtils.error(TAG, e.message)
                    responseListener.onError(Exception(e.message))
                    responseListener.onComplete()
                })
    }

    /**
     * The !! on dataCenterId throws before the request is sent if the selected group has no data
     * center id. The three other database ids are always sent as "0".
     */
    private fun buildBindParamMap(deviceToken: String, pushMethod: String): HashMap<String, String> {
        val paramMap = HashMap<String, String>()
        val deviceIdUtils = DeviceIDManager.getInstance()
        paramMap["deviceId"] = deviceIdUtils.deviceId
        paramMap["deviceToken"] = deviceToken
        paramMap["deviceType"] = "ANDROID"
        paramMap["packageName"] = "com.dornemex.jdy.star"
        paramMap["pushMethod"] = pushMethod
        paramMap["userId"] = UserSessionStore.getUserId()
        paramMap["v7dbid"] = UserSessionStore.getSelectedGroup().dataCenterId!!
        paramMap["jxcdbid"] = "0"
        paramMap["kjdbid"] = "0"
        paramMap["ebxdbid"] = "0"
        return paramMap
    }
}

/*
 * Fetches print data for a bill from the server and publishes it through printInfo. loadPrintInfo
 * builds the request with buildPrintParamMap, runs the call on the IO dispatcher, and on success
 * sets the returned string on the main thread. On a non-200 result, null data or a reported error,
 * it dismisses the shared loading dialog and finishes the calling activity, so printInfo only ever
 * receives successful payloads.
 */
package com.dornemex.jdy.star.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.dialog.LoadingDialogManager
import com.dornemex.jdy.star.model.JV7PrintParams
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class PrintViewModel : BaseViewModel() {
    /**
     * Holds the latest successful print payload; only this class can assign it, because the setter
     * is private.
     */
    var printInfo = MutableLiveData<String>()
        private set
    fun loadPrintInfo(activity: FragmentActivity, printParams: JV7PrintParams) {
        launch(block = {
                    val result = withContext(Dispatchers.IO) {
                        ApiClient.getApiService().printData(buildPrintParamMap(printParams))
                    }
                    if (result.result == 200 && result.data != null) {
                        withContext(Dispatchers.Main) {
                            printInfo.value = result.data
                        }
                    } else {
                        // The toast runs in its own main-thread coroutine, so the dismiss and
                        // finish calls below do not wait for it to be shown.
                        GlobalScope.launch(Dispatchers.Main) {
                            ShowToastCoroutine(activity, result.msg)
                        }
                        LoadingDialogManager.getInstance().dismiss()
                        activity.finish()
                    }
                },
                error = { e ->
                    LogUtils.error(TAG, e.message)
                    LoadingDialogManager.getInstance().dismiss()
                    activity.finish()
                })
    }

    /**
     * Combines session values with the bill fields. Each !! throws a NullPointerException before
     * any request is sent if the selected group or any bill field is null.
     */
    private fun buildPrintParamMap(printParams: JV7PrintParams): HashMap<String, String> {
        val paramMap = HashMap<String, String>()
        paramMap["v7_access_token"] = UserSessionStore.getFdbV7Token()
        paramMap["accountid"] = UserSessionStore.getSelectedGroup().dataCenterId!!
        paramMap["groupname"] = UserSessionStore.getSelectedGroup().groupName!!
        paramMap["sid"] = UserSessionStore.getServiceId()
        paramMap["billId"] = printParams.billId!!
        paramMap["billType"] = printParams.billType!!
        paramMap["prodType"] = printParams.prodType!!
        paramMap["templateId"] = printParams.templateId!!
        // Continuous printing maps to printType "2", and anything else maps to "1".
        if (printParams.continuity) {
            paramMap["printType"] = "2"
        } else {
            paramMap["printType"] = "1"
        }
        return paramMap
    }
}

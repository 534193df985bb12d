/*
 * Fetches the user's data-center groups and the service list at the same time, joins the two, and
 * publishes the merged groups. getFdbDetailInfo starts both requests with async before awaiting
 * either of them. When both succeed, it saves the access token to the session store and copies
 * each matching service's name and access URL onto its group. It then posts the list to
 * dataCenterGroups on the main thread. A failure code in either response, or an error from the
 * base-class launch helper, shows a toast instead.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.login.DataCenterGroupEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.DeviceIDManager
import com.dornemex.jdy.star.utils.UserSessionStore as JUserInfo
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FDBViewModel : BaseViewModel() {

    /**
     * Set only on the main thread, and only when both requests report success.
     */
    val dataCenterGroups = MutableLiveData<List<DataCenterGroupEntity>>()

    /**
     * 获取数据中心组列表，并按服务列表补全名称和访问地址
     */
    fun getFdbDetailInfo(context: Context) {
        launch(block = {
            var fdbResponseDeferred = async {
                ApiClient.accountApi().getV7Fdb(
                    "jdy-app",
                    JUserInfo.getJDYToken(),
                    DeviceIDManager.getInstance().deviceId,
                    JUserInfo.getUserId()
                )
            }
            var serviceListResponseDeferred = async {
                ApiClient.accountApi().getServiceList(JUserInfo.getUserName())
            }

            val fdbResponse = fdbResponseDeferred.await()
            val serviceListResponse = serviceListResponseDeferred.await()
            if (fdbResponse.code == 0) {
                if (serviceListResponse.returnCode == "1") {
                    // The token is stored before the groups are merged, so it is saved even though
                    // observers only get the list later.
                    fdbResponse.data!!.let { it ->
                        JUserInfo.setV7FdbToken(it.accessToken)

                        // map is used only for its side effects, and its result is discarded. If
                        // two services share serviceId 100, group 100 ends with the second
                        // service's name and URL. A group with no matching service keeps its own
                        // values.
                        it.dataCenterGroupList!!.forEach {
                            // 数据中心组的 number 与服务的 serviceId 相同时，取服务的名称和访问地址
                            serviceListResponse.serviceDepots!!.filter { st ->
                                it.number == st.serviceId
                            }.map { st ->
                                it.name = st.name
                                it.accessUrl = st.serviceType!!.accessUrl
                            }
                        }

                        // LiveData.value may only be assigned on the main thread, hence the
                        // switch.
                        withContext(Dispatchers.Main) {
                            dataCenterGroups.value = it.dataCenterGroupList
                        }
                    }
                } else {
                    // The toast runs in GlobalScope on Main, so its coroutine is not bound to this
                    // view model's scope.
                    GlobalScope.launch(
                        Dispatchers.Main,
                        block = ShowToastCoroutine(
                            context,
                            "获取账套列表失败，请重新登录",
                            null
                        )
                    )
                }
            } else {
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = ShowToastCoroutine(
                        context,
                        "获取账套列表失败，请重新登录",
                        null
                    )
                )
            }
        }, error = {
            GlobalScope.launch(
                Dispatchers.Main,
                block = ShowToastCoroutine(context, it.message, null)
            )
        })
    }
}

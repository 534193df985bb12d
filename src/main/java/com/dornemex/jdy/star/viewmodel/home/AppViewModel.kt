/*
 * Fetches the signed-in user's star apps over the API on the IO dispatcher and publishes the
 * results to LiveData on the main thread. loadAppInfo groups the list into tag sections for
 * sortedApps, while loadUsualAppInfo publishes the raw list to usualApps. addUsualApp and
 * deleteUsualApp post a Boolean to addResult or deleteResult. Every request reads user details
 * from JUserInfo, so that must already hold a logged-in user and a selected group.
 */
package com.dornemex.jdy.star.viewmodel.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.base.ResponseResult
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.model.home.AppSortedEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.viewmodel.BaseViewModel
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Just returns ApiClient.getApiService(), so the calls below can read as getAccountApi().
 */
private fun ApiClient.Companion.getAccountApi() = ApiClient.getApiService()

class AppViewModel : BaseViewModel() {

    val usualApps = MutableLiveData<List<AppEntity>>()
    val sortedApps = MutableLiveData<List<AppSortedEntity>>()
    val addResult = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    // The non-null assertions mean that a selected group with no dataCenterId or groupName throws
    // NullPointerException here, before any request is sent.
    private fun buildRequestParams(): HashMap<String, String> = HashMap<String, String>().apply {
        put("v7_access_token", JUserInfo.getV7AccessToken())
        put("dataCenterId", JUserInfo.getSelectedGroup().dataCenterId!!)
        put("groupName", JUserInfo.getSelectedGroup().groupName!!)
        put("userName", JUserInfo.getUserName())
        put("sid", JUserInfo.getServiceId())
    }

    // Sorts sections by ascending tag id, so ids 3 and 1 come out as 1, 3; a null mTagId throws.
    private object TagIdComparator : Comparator<AppSortedEntity> {
        override fun compare(o1: AppSortedEntity, o2: AppSortedEntity): Int =
            when {
                o1.mTagId!! > o2.mTagId!! -> 1
                o1.mTagId!! < o2.mTagId!! -> -1
                else -> 0
            }
    }

    fun deleteUsualApp(entity: AppEntity) {
        launch {
            val result: ResponseResult<String>? =
                withContext(Dispatchers.IO) { ApiClient.getAccountApi().removeUserApp(JUserInfo.getUserName(), entity.appid!!, JUserInfo.getServiceId(), "star") }
            withContext(Dispatchers.Main) {
                // True only for a non-null response whose result is 200; any other code, such as
                // 500, gives false.
                deleteResult.value = result != null && result.result == 200
            }
        }
    }

    fun loadAppInfo(context: Fragment, _loading: Boolean) {
        launch({
            // Reset to false on every attempt and set true only in the error block, so true marks
            // a failed load.
            loading.value = false
            if (_loading) showLoading(context.context!!)
            val tmpData: ResponseResult<List<AppEntity>> = withContext(Dispatchers.IO) { ApiClient.getAccountApi().findV7StarApps(buildRequestParams()) }
            // When data is null, sortedApps keeps its previous value, but the loading indicator is
            // still hidden.
            if (tmpData.data != null) {
                withContext(Dispatchers.Main) { sortedApps.value = groupByTag(tmpData.data!!) }
            }
            hideLoading()
        }, {
            // Runs on GlobalScope, so the toast is not cancelled together with this view model's
            // scope.
            GlobalScope.launch(Dispatchers.Main) { ShowToastFragmentCoroutine(context, it.message) }
            hideLoading()
            loading.value = true
        })
    }

    fun loadUsualAppInfo(context: Fragment) {
        launch({
            val tmpData: ResponseResult<List<AppEntity>> = withContext(Dispatchers.IO) { ApiClient.getAccountApi().findV7StarApps(buildRequestParams()) }
            if (tmpData.data != null) {
                withContext(Dispatchers.Main) { usualApps.value = tmpData.data }
            }
        })
    }

    private fun groupByTag(data: List<AppEntity>): List<AppSortedEntity> {
        val result = mutableListOf<AppSortedEntity>()
        // HashMap key order is unspecified, so the sort near the end is what fixes the section
        // order.
        val dataMap = HashMap<Int, ArrayList<AppEntity>>()
        for (item in data) {
            if (!dataMap.containsKey(item.tagid)) {
                val appList = arrayListOf<AppEntity>()
                appList.add(item)
                dataMap[item.tagid] = appList
            } else {
                dataMap[item.tagid]?.add(item)
            }
        }
        val appSortList = arrayListOf<AppSortedEntity>()
        dataMap.keys.forEach { key ->
            val sortedEntity = AppSortedEntity().apply {
                this.mMode = AppSortedEntity.Mode.SORTED_MODE
                this.mTagId = key
                this.mAppList = dataMap[key]
                this.mAppList?.let { appList ->
                    if (appList.size > 0) {
                        // Every app in a group shares the same tagid, so the first app's tagname
                        // labels the section.
                        this.mTag = dataMap[key]!![0].tagname
                    }
                }

            }
            appSortList.add(sortedEntity)
        }
        // For apps with tagids 2, 1, 2, this yields section 1 holding the second app, then section
        // 2 holding the first and third apps.
        appSortList.sortWith(TagIdComparator)
        result.addAll(appSortList)
        return result
    }

    fun addUsualApp(entity: AppEntity) {
        launch {
            val result: ResponseResult<String>? =
                withContext(Dispatchers.IO) { ApiClient.getAccountApi().addUserApp(JUserInfo.getUserName(), entity.appid!!, JUserInfo.getServiceId(), "star") }
            withContext(Dispatchers.Main) {
                addResult.value = result != null && result.result == 200
            }
        }
    }

}

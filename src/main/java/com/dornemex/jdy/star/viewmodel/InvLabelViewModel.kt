/*
 * Fetches the enabled material labels as one unpaged list and publishes them to labels. loadData
 * builds the JSON body with makeRequestBody and sends the request on the IO dispatcher. It then
 * switches to Main and either sets labels or shows a toast with the response's error code.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.common.InvLabelEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 标签分类
 */
class InvLabelViewModel : BaseViewModel() {
    val labels = MutableLiveData<List<InvLabelEntity>>()

    // 构造请求体
    private fun makeRequestBody(): RequestBody {
        val jsonObject= JSONObject()
        // Both flags are sent as the string "1", not as numbers.
        jsonObject.put("unpage", "1")
        jsonObject.put("enable", "1")
        val route = jsonObject.toString()
        return RequestBody.create(
                MediaType.parse("application/json"),
                route
        )
    }

    fun loadData(context: Context) {
        launch({
            //查询信息
            val res = withContext(Dispatchers.IO) {//开启IO线程进行联网操作
                ApiClient.getInventoryApi().queryMaterialLabels(makeRequestBody())
            }
            withContext(Dispatchers.Main) {//返回主线程更新UI
                // Both success and data are force-unwrapped, so a response missing either throws
                // here instead of reaching the toast branch.
                if (res.success!!) {
                    labels.value = res.data!!.rows
                } else {
                    GlobalScope.launch(Dispatchers.Main) { ShowToastCoroutine(context, res.errorCode) }
                }
            }
        })
    }
}

/*
 * Loads the home screen's data (user permissions, banners, to-do counts and sales board figures)
 * from the backend and publishes each result through its own LiveData. Every load method runs
 * through the project's launch helper, which takes a block and an error callback: network calls
 * run on the IO dispatcher and LiveData is written on Main. User and session values come from
 * UserSessionStore through JUserInfo and are sent either as a query map or as a JSON body. A
 * thrown exception sets requestFailed, while a response with success not true only shows a toast
 * with its errorCode. The to-do list merges two concurrent responses into one list padded to a
 * multiple of six.
 */
package com.dornemex.jdy.star.viewmodel.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dornemex.jdy.star.model.base.TradeBaseResponse
import com.dornemex.jdy.star.model.home.HomeBannerEntity
import com.dornemex.jdy.star.model.home.HomeBoardReq
import com.dornemex.jdy.star.model.home.HomeBoardResp
import com.dornemex.jdy.star.model.home.HomePurTodoEntity
import com.dornemex.jdy.star.model.home.HomeSalTodoEntity
import com.dornemex.jdy.star.model.home.HomeTodoEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.ui.fragment.HomeFragment
import com.dornemex.jdy.star.utils.UserSessionStore
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.ConfigSource
import com.dornemex.jdy.star.utils.PermissionManager
import com.dornemex.jdy.star.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import com.dornemex.jdy.star.utils.launch

/**
 * 当前登录用户与所选数据中心
 */
internal object JUserInfo {
    /**
     * Each accessor reads UserSessionStore on every call, so requests use whatever session and
     * group are current when they are built, not when the view model was created.
     */
    fun getV7AccessToken() = UserSessionStore.getFdbV7Token()
    fun getSelectedGroup() = UserSessionStore.getSelectedGroup()
    fun getUserName() = UserSessionStore.getUsername()
    fun getServiceId() = UserSessionStore.getServiceId()
}

/**
 * Passes fragment.activity, which is null whenever the fragment is not attached to an activity.
 */
internal fun ShowToastFragmentCoroutine(fragment: Fragment, msg: String?) = ShowToastCoroutine(fragment.activity, msg)

/**
 * Used only by loadBanners in this file, as a separate name for ApiClient.getApiService().
 */
private fun ApiClient.Companion.accountApi() = ApiClient.getApiService()

class HomeViewModel : BaseViewModel() {

    val todoList = MutableLiveData<List<HomeTodoEntity>>()
    val boardInfo = MutableLiveData<HomeBoardResp>()
    val saleReport = MutableLiveData<HomeBoardResp>()
    val banners = MutableLiveData<List<HomeBannerEntity>>()
    val rightsLoaded = MutableLiveData<Boolean>()
    val requestFailed = MutableLiveData<Boolean>()

    // The selected group's dataCenterId and groupName must be non-null, otherwise the !! throws
    // NullPointerException before any request is sent. Callers add request-specific keys to the
    // returned mutable map, as loadBanners does with type.
    private fun buildUserParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["v7_access_token"] = JUserInfo.getV7AccessToken()
        params["dataCenterId"] = JUserInfo.getSelectedGroup().dataCenterId!!
        params["groupName"] = JUserInfo.getSelectedGroup().groupName!!
        params["userName"] = JUserInfo.getUserName()
        params["sid"] = JUserInfo.getServiceId()
        return params
    }

    // When no group is selected, the let block is skipped and the body is the empty JSON object
    // {}, yet the request is still sent. routekey is always the literal scm.
    private fun buildUserInfoBody(): RequestBody {
        val json = JSONObject()
        val groupEntity = JUserInfo.getSelectedGroup()
        groupEntity?.let {
            json.put("tenantid", JUserInfo.getServiceId())
            json.put("groupname", it.groupName!!)
            json.put("accountid", it.dataCenterId!!)
            json.put("routekey", "scm")
        }
        return RequestBody.create(MediaType.parse("application/json"), json.toString())
    }

    // Fetches function permissions first and then field permissions, storing each only when its
    // data is non-null. rightsLoaded becomes true once both calls return, even if neither had
    // data. An exception in the first call skips the second and goes straight to the error
    // callback.
    fun loadUserRightList(context: Fragment) {
        launch(block = {
            val funcRights = withContext(Dispatchers.IO) {
                ApiClient.homeApi().getUserFuncPerms()
            }
            if (funcRights.data != null) {
                PermissionManager.instance().save(funcRights.data)
            }
            val fieldRights = withContext(Dispatchers.IO) {
                ApiClient.homeApi().getUserFieldPerms()
            }
            if (fieldRights.data != null) {
                ConfigSource.instance().save(fieldRights.data)
            }
            withContext(Dispatchers.Main) {
                rightsLoaded.value = true
            }
        }, error = { e ->
            LogUtils.log(TAG, e.message)
            requestFailed.value = true
        })
    }

    // banners changes only when result is 200 and data is non-null. Any other response leaves it
    // unchanged and does not set requestFailed.
    fun loadBanners(context: Fragment) {
        launch(block = {
            val response = withContext(context = Dispatchers.IO) {
                val htMap = buildUserParams()
                htMap["type"] = "28"
                return@withContext ApiClient.accountApi().findBanners(htMap)
            }
            if (response.result == 200 && response.data != null) {
                withContext(context = Dispatchers.Main) { banners.value = response.data }
            }
        }, error = { e ->
            LogUtils.log(TAG, e.message)
            requestFailed.value = true
        })
    }

    fun getHomeTodoList(context: Fragment) {
        launch(block = {
            // 并发请求采购待办和销售待办，等待两个接口都返回
            val asyncPurEntity = async {
                ApiClient.homeApi().getPurTodoList()
            }
            val asyncSalEntity = async {
                ApiClient.homeApi().getSalTodo(buildUserInfoBody())
            }
            val PurTodoResult: TradeBaseResponse<HomePurTodoEntity> = asyncPurEntity.await()
            val SalTodoResult: TradeBaseResponse<HomeSalTodoEntity> = asyncSalEntity.await()
            withContext(Dispatchers.Main) {
                if (SalTodoResult.success != true) {
                    GlobalScope.launch(Dispatchers.Main) {
                        ShowToastFragmentCoroutine(context, SalTodoResult.errorCode)
                    }
                }
                if (PurTodoResult.success != true) {
                    GlobalScope.launch(Dispatchers.Main) {
                        ShowToastFragmentCoroutine(context, PurTodoResult.errorCode)
                    }
                }

                val PurTodoEntity = PurTodoResult.data!!
                val SalTodoEntity = SalTodoResult.data!!
                // 合并两个数据源到 todoList，并通过 LiveData 返回到主线程
                val combined = buildTodoItems(PurTodoEntity, SalTodoEntity)
                todoList.value = combined
            }
        }, error = { e ->
            GlobalScope.launch(context = Dispatchers.Main) {
                ShowToastFragmentCoroutine(context, e.message)
            }
            requestFailed.value = true
        })
    }

    // Serializes params with Gson, posts them to getSalBoard and writes the data to boardInfo when
    // success is true. Otherwise it only toasts the errorCode.
    fun getHomeBoardInfo(context: HomeFragment, params: HomeBoardReq) {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                return@withContext ApiClient.homeApi().getSalBoard(toRequestBody(params))
            }
            withContext(Dispatchers.Main) {
                if (response.success == true) {
                    boardInfo.value = response.data
                } else {
                    GlobalScope.launch(context = Dispatchers.Main) {
                        ShowToastFragmentCoroutine(context, response.errorCode)
                    }
                }
            }
        }, error = { e ->
            LogUtils.log(TAG, e.message)
            requestFailed.value = true
        })
    }

    // Uses the same endpoint and handling as getHomeBoardInfo. The only difference is that a
    // successful result goes to saleReport, so two HomeBoardReq values can be loaded and observed
    // separately.
    fun getHomeSaleReportInfo(context: HomeFragment, params: HomeBoardReq) {
        launch(block = {
            val response = withContext(Dispatchers.IO) {
                return@withContext ApiClient.homeApi().getSalBoard(toRequestBody(params))
            }
            withContext(Dispatchers.Main) {
                if (response.success == true) {
                    saleReport.value = response.data
                } else {
                    GlobalScope.launch(context = Dispatchers.Main) {
                        ShowToastFragmentCoroutine(context, response.errorCode)
                    }
                }
            }
        }, error = { e ->
            LogUtils.log(TAG, e.message)
            requestFailed.value = true
        })
    }

    // Seven sales entries come first, then six purchase entries. Each entry holds a label, the
    // count from the response, a type key and the name of the response field it came from. Type
    // keys such as order_type repeat across the two groups, so the last argument is what tells the
    // entries apart.
    private fun buildTodoItems(
        purData: HomePurTodoEntity,
        salData: HomeSalTodoEntity
    ): List<HomeTodoEntity> {
        val list = ArrayList<HomeTodoEntity>()
        // 销售待办
        list.add(HomeTodoEntity("待审销售订单", salData.unAuditSaleOrder, "order_type", "unAuditSaleOrder"))
        list.add(HomeTodoEntity("待出库订单", salData.unOutSaleOrder, "outbound_order_type", "unOutSaleOrder"))
        list.add(HomeTodoEntity("待审出库单", salData.unAuditSaleOutbound, "order_bill", "unAuditSaleOutbound"))
        list.add(HomeTodoEntity("待审销售退货", salData.unAuditSaleInbound, "sal_return_type", "unAuditSaleInbound"))
        list.add(HomeTodoEntity("今日待联系", salData.uncontactnum, "contact_type", "uncontactnum"))
        list.add(HomeTodoEntity("今日待拜访", salData.unvisitnum, "customer_type", "unvisitnum"))
        list.add(HomeTodoEntity("待收款", salData.unPaid, "receive_type", "unPaid"))
        // 采购待办
        list.add(HomeTodoEntity("待审采购订单", purData.unAuditPurOrder, "order_type", "unAuditPurOrder"))
        list.add(HomeTodoEntity("待入库订单", purData.purOnWay, "outbound_order_type", "purOnWay"))
        list.add(HomeTodoEntity("待审入库单", purData.unAuditPurInbound, "order_bill", "unAuditPurInbound"))
        list.add(HomeTodoEntity("待审采购退货", purData.unAuditPurOutbound, "pur_return_type", "unAuditPurOutbound"))
        list.add(HomeTodoEntity("待审其他入库", purData.unAuditInvOtherInbound, "order_bill", "unAuditInvOtherInbound"))
        list.add(HomeTodoEntity("待审其他出库", purData.unAuditInvOtherOutbound, "order_bill", "unAuditInvOtherOutbound"))

        // 用空白项补齐到 6 的整数倍
        val fillCount = (list.size / 6 + 1) * 6 - list.size
        for (i in 0 until fillCount) {
            // Padding cells carry empty strings and the null_type key.
            list.add(HomeTodoEntity("", "", "null_type", ""))
        }
        return list
    }

    // Creates a new Gson with default settings on each call and sends the whole HomeBoardReq as an
    // application/json body.
    private fun toRequestBody(req: HomeBoardReq): RequestBody {
        val toJson = Gson().toJson(req)
        return RequestBody.create(MediaType.parse("application/json"), toJson)
    }

}

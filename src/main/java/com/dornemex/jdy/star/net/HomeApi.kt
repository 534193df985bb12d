/*
 * Retrofit suspend endpoints for the home screen: purchase and sales to-do counts, the sales
 * board, analysis stats, user permissions, and customer, material and outbound-bill searches. The
 * four home-screen calls carry NEED_CACHE:TRUE, so CacheInterceptor can serve them from cache
 * offline. The search calls return JV7RowsData pages of entities.
 */
package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.model.base.TradeBaseResponse
import com.dornemex.jdy.star.model.home.AnalysisHomeEntity
import com.dornemex.jdy.star.model.home.HomeBoardResp
import com.dornemex.jdy.star.model.home.HomePurTodoEntity
import com.dornemex.jdy.star.model.home.HomeSalTodoEntity
import com.dornemex.jdy.star.model.right.RightObjectParentModel
import com.dornemex.jdy.star.model.right.UserFieldActionEntity
import com.dornemex.jdy.star.model.right.UserFuncActionEntity
import com.dornemex.jdy.star.model.search.JV7CustomerEntity
import com.dornemex.jdy.star.model.search.JV7ProductEntity
import com.dornemex.jdy.star.model.search.JV7RowsData
import com.dornemex.jdy.star.model.search.JV7SaleBillEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeApi {
    /**
     * Sends no body; only the headers added by interceptors identify the user.
     */
    @Headers("NEED_CACHE:TRUE")
    @POST("/ierp/kapi/app/pur/pur_homepage_todolist")
    suspend fun getPurTodoList(): TradeBaseResponse<HomePurTodoEntity>

    @Headers("NEED_CACHE:TRUE")
    @POST("/ierp/kapi/app/sal/sal_homepage_board")
    suspend fun getSalBoard(@Body requestBody: RequestBody): TradeBaseResponse<HomeBoardResp>

    @Headers("NEED_CACHE:TRUE")
    @POST("/ierp/kapi/app/sal/sal_homepage_undo")
    suspend fun getSalTodo(@Body requestBody: RequestBody): TradeBaseResponse<HomeSalTodoEntity>

    @Headers("NEED_CACHE:TRUE")
    @POST("/ierp/kapi/app/sal/analyse_home_stat?")
    suspend fun getAnalysisHome(@Body requestBody: RequestBody): TradeBaseResponse<AnalysisHomeEntity>

    /**
     * Each permission object carries a list of function actions.
     */
    @POST("/ierp/kapi/app/basedata/user_func_perm_list")
    suspend fun getUserFuncPerms(): TradeBaseResponse<List<RightObjectParentModel<List<UserFuncActionEntity>>>>

    /**
     * Unlike getUserFuncPerms, each object carries a single field-permission entity rather than a
     * list.
     */
    @POST("/ierp/kapi/app/basedata/user_field_perm_list")
    suspend fun getUserFieldPerms(): TradeBaseResponse<List<RightObjectParentModel<UserFieldActionEntity>>>

    /**
     * Not cached; customer searches always hit the network.
     */
    @POST("/ierp/kapi/app/basedata/customer_list")
    suspend fun listCustomers(@Body requestBody: RequestBody): TradeBaseResponse<JV7RowsData<List<JV7CustomerEntity>>>

    @POST("/ierp/kapi/app/sal/material_list")
    suspend fun listProducts(@Body requestBody: RequestBody): TradeBaseResponse<JV7RowsData<List<JV7ProductEntity>>>

    /**
     * Returns JV7SaleBillEntity rows, the same type SaleBillListAdapter binds.
     */
    @POST("/ierp/kapi/app/sal/sal_outbound_list")
    suspend fun listSalOutbound(@Body requestBody: RequestBody): TradeBaseResponse<JV7RowsData<List<JV7SaleBillEntity>>>
}

/*
 * Retrofit interface for account, login, registration, push, company, app-list and update calls.
 * Blocking-style methods return Call objects the caller must enqueue or execute, while suspend
 * methods are awaited in coroutines. An "urlname" header picks a host in UrlNameInterceptor, which
 * rewrites scheme, host and port. A "NEED_CACHE:TRUE" header enrols a request in CacheInterceptor.
 * Endpoints written as absolute URLs bypass the base URL entirely.
 */
package com.dornemex.jdy.star.net

import com.dornemex.jdy.star.model.JCreateCompanyEntity
import com.dornemex.jdy.star.model.JLogoutEntity
import com.dornemex.jdy.star.model.base.JLoginSSOResult
import com.dornemex.jdy.star.model.base.ResponseResult
import com.dornemex.jdy.star.model.base.V7BaseResponse
import com.dornemex.jdy.star.model.home.AppEntity
import com.dornemex.jdy.star.model.home.HomeBannerEntity
import com.dornemex.jdy.star.model.login.GetV7FdbEntity
import com.dornemex.jdy.star.model.login.JCheckMobileExistResult
import com.dornemex.jdy.star.model.login.JLoginBean
import com.dornemex.jdy.star.model.login.JLoginSSOBean
import com.dornemex.jdy.star.model.login.JRegisterBean
import com.dornemex.jdy.star.model.login.ServiceListEntity
import com.dornemex.jdy.star.model.token.JV7TokenEntity
import com.dornemex.jdy.star.utils.update.UpdateInfo
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Makes generic parameter types such as HashMap<String, String> appear to Java and Retrofit
 * without wildcard variance, which Retrofit's reflective signature handling expects.
 */
@JvmSuppressWildcards
interface AccountApi {

    /**
     * Same form-encoded SSO login as loginSso, exposed as a Call for callers outside coroutines;
     * both send the map entries as form fields.
     */
    @FormUrlEncoded
    @POST("https://passport.vendor.example/loginServlet?")
    fun loginWithSso(@FieldMap params: HashMap<String, String>): Call<JLoginSSOResult<JLoginSSOBean>>

    /**
     * Suspend variant of loginWithSso; Retrofit throws on HTTP or parsing failure instead of
     * returning an error object.
     */
    @FormUrlEncoded
    @POST("https://passport.vendor.example/loginServlet?")
    suspend fun loginSso(@FieldMap params: HashMap<String, String>): JLoginSSOResult<JLoginSSOBean>

    /**
     * Shares its path with checkLoginNameExists; the action query parameter selects which check
     * the server runs.
     */
    @GET("/commonservice/ajaxChecking.do?")
    suspend fun checkMobileExists(@Query("action") action: String, @Query("isYzjMobile") isYzjMobile: Boolean, @Query("mobile") mobile: String ): JCheckMobileExistResult

    /**
     * The result is deserialized as a bare Int rather than a wrapper entity.
     */
    @GET("/commonservice/ajaxChecking.do?")
    suspend fun checkLoginNameExists(@Query("action") action: String, @Query("loginName") loginName: String): Int

    /**
     * The "ysjdy" urlname sends this request to UrlConfig.officeUrl; the params map is sent as
     * query parameters even though this is a POST.
     */
    @Headers("urlname:ysjdy")
    @POST("/commonservice/register/registerForJdy.do")
    suspend fun registerUser(@QueryMap params: HashMap<String, String>): JRegisterBean


    /**
     * Absolute URL, so it is sent as written no matter which base URL the Retrofit instance has.
     */
    @GET("https://passport.vendor.example/mvc/token/user?")
    suspend fun fetchSsoUser(@Query("entityId") entityId: String,
                             @Query("token") token: String,
                             @Query("uqKey") uqKey: String): JLoginSSOResult<JLoginBean>

    /**
     * 查询服务信息
     */
    @GET("/api/portal.do?action=serviceList&serviceType=370&searchType=1&format=json")
    suspend fun getServiceList(@Query("logonName") logonName: String): ServiceListEntity

    /**
     * getAccountGroups, jdyToken, uqKey, userId
     */
    @Headers("urlname:tfhost")
    @GET("/api/login/accountGroup?")
    fun getAccountGroups(@QueryMap params: HashMap<String, String>): Call<V7BaseResponse<JV7TokenEntity>>


    /**
     * Same endpoint as getAccountGroups, but with the four parameters named explicitly and the
     * response parsed as GetV7FdbEntity instead of JV7TokenEntity.
     */
    @Headers("urlname:tfhost")
    @GET("/api/login/accountGroup?")
    suspend fun getV7Fdb(@Query("entityId") entityId: String, @Query("jdyToken") jdyToken: String,
                         @Query("uqKey") uqKey: String, @Query("userId") userId: String): V7BaseResponse<GetV7FdbEntity>

    /**
     * 注册推送
     */
    @Headers("urlname:api")
    @POST("/openapi/rest?method=jdy.app.push.register")
    suspend fun registerPush(@QueryMap params: HashMap<String, String>): ResponseResult<String>


    /**
     * 退出
     */
    @GET
    fun logout( @Url url: String) : Call<JLogoutEntity>

    /**
     * 注销推送
     */
    @Headers("urlname:api")
    @POST("/openapi/rest?method=jdy.app.push.logout")
    suspend fun logoutPush(@QueryMap params: HashMap<String, String>): ResponseResult<String>

    /**
     * 创建公司
     */
    @POST("openapi/rest?method=jdy.app.member.addCorpByUser")
    suspend fun createCompany(@QueryMap params: HashMap<String, String>): ResponseResult<JCreateCompanyEntity>


    /**
     * Fetches any full URL and returns the raw body, leaving parsing and closing the body to the
     * caller.
     */
    @GET
    fun fetchUrlBody(@Url url: String): Call<ResponseBody>

    /**
     * v7星空获取app列表
     */
    @Headers("urlname:api", "NEED_CACHE:TRUE")
    @GET("/openapi/rest?method=jdy.app.appinfo.findV7StarAppInfo")
    suspend fun findV7StarApps(@QueryMap params: HashMap<String, String>): ResponseResult<List<AppEntity>>

    /**
     * 头图Banner
     */
    @Headers("urlname:api", "NEED_CACHE:TRUE")
    @GET("/openapi/rest?method=jdy.app.appinfo.findBanner")
    suspend fun findBanners(@QueryMap params: HashMap<String, String>): ResponseResult<List<HomeBannerEntity>>

    /**
     * No urlname header, so this goes to the Retrofit base URL; paraData is passed as a query
     * parameter of the POST.
     */
    @POST("/api/portal.do?action=appUpdate&format=json")
    suspend fun checkAppUpdate(@Query("paraData") paraData: String): UpdateInfo

    /**
     * 添加我的应用
     */
    @Headers("urlname:api")
    @POST("/openapi/rest?method=jdy.app.appinfo.addUserApp")
    suspend  fun addUserApp(@Query("username") username: String, @Query("id") id: String,
                          @Query("dbid") dbid: String, @Query("type") type: String): ResponseResult<String>

    /**
     * Mirror of addUserApp with the same four query parameters, pointing at the removal method.
     */
    @Headers("urlname:api")
    @POST("/openapi/rest?method=jdy.app.appinfo.removeUserApp")
    suspend fun removeUserApp(@Query("username") username: String, @Query("id") id: String,
                              @Query("dbid") dbid: String, @Query("type") type: String): ResponseResult<String>

    /**
     * 打印
     */
    @Headers("urlname:api")
    @POST("/openapi/rest?method=jdy.app.print.printData")
    suspend fun printData(@QueryMap params: HashMap<String, String>): ResponseResult<String>
}

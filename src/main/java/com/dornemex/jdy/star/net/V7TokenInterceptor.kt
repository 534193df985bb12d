/*
 * Sends each request on first, then checks the response for an expired session and, if it finds
 * one, replays the request once with fresh credentials. There are two recovery paths. A request
 * that carried the X-jdy-token header and whose body reports expiry is replayed with a newly
 * issued platform token in its headers and query. Any other 401 or expiry body is replayed with a
 * bearer V7 token. New tokens come from blocking Retrofit calls on clients that lack this
 * interceptor, and they are saved to the session store before the replay.
 */
package com.dornemex.jdy.star.net

import android.text.TextUtils
import com.dornemex.jdy.star.AppApplication
import com.dornemex.jdy.star.net.client.RetrofitClient
import com.dornemex.jdy.star.utils.AccountActions
import com.dornemex.jdy.star.utils.DeviceIDManager
import com.dornemex.jdy.star.utils.UserSessionStore as JUserInfo
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.config.DebugConfig
import com.dornemex.jdy.star.utils.config.UrlConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.HashMap

/**
 * V7 令牌拦截器
 *
 * 检查登录token，在会话过期时刷新V7令牌或平台token（jdyToken）并重新发起请求
 *
 * 主要功能：
 * - 检查token有效性
 * - 获取新的V7令牌
 * - 处理登出逻辑
 * - 保存刷新后的token
 */
class V7TokenInterceptor : Interceptor {
    /**
     * Returns either the original response or the response to one replay. The replay goes only
     * through the interceptors after this one, so its result is not checked again here.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        LogUtils.log("V7TokenInterceptor", request.url().toString())
        LogUtils.log("V7TokenInterceptor", response.code().toString())

        // Check token and handle login state
        checkAndHandleTokenState()

        // Handle platform token refresh if needed
        if (shouldRefreshPlatformToken(request, response)) {
            // This check runs before the V7 check. A request with the X-jdy-token header whose
            // body reports 1101, 1102 or 1104 therefore gets a platform-token replay, even if its
            // status is also 401.
            return handlePlatformTokenRefresh(chain, request, response)
        }

        // Handle V7 authentication if needed
        if (shouldRetryV7Authentication(response)) {
            return handleV7Authentication(chain, response)
        }

        return response
    }

    /**
     * Checks token state and handles logout if necessary
     */
    private fun checkAndHandleTokenState() {
        // Runs a blocking server check after every response, not only after failed ones. It is
        // skipped in debug config, in demo sessions and while no platform token is stored.
        if (!DebugConfig.isEnabled && !JUserInfo.isDemo() && !TextUtils.isEmpty(JUserInfo.getJDYToken())) {
            checkTokenAndLogout()
        }
    }

    /**
     * Determines if V7 authentication retry is needed
     */
    private fun shouldRetryV7Authentication(response: Response): Boolean {
        // A 401 is enough on its own and the body is not read. Any other status qualifies only if
        // the body has 1101, 1102 or 1104 under one of the four code keys. A 1103 body never
        // qualifies.
        return response.code() == HTTP_STATUS_SESSION_EXPIRED || hasSessionExpired(response)
    }

    /**
     * Determines if platform token refresh is needed
     */
    private fun shouldRefreshPlatformToken(request: Request, response: Response): Boolean {
        // A plain 401 without an expiry code in its body falls through to the V7 path, even when
        // the header is present.
        return !TextUtils.isEmpty(request.header(SSO_TOKEN_HEADER_NAME)) && hasSessionExpired(response)
    }

    /**
     * Handles V7 authentication retry logic
     */
    @Throws(IOException::class)
    private fun handleV7Authentication(chain: Interceptor.Chain, response: Response): Response {
        // fetchV7Token returns the access token, "-1" when the server answers with an auth error
        // code, or "" on any other failure.
        var v7Token = fetchV7Token()
        LogUtils.log("V7TokenInterceptor", "v7token：" + maskToken(v7Token))

        // On "-1", a new platform token is fetched by SSO login and saved through setLoginToken
        // before fetchV7Token runs again. The order matters because that call builds its
        // parameters from the session store.
        if (isV7TokenInvalid(v7Token)) {
            val platformToken = handleInvalidV7Token()
            if (!TextUtils.isEmpty(platformToken)) {
                JUserInfo.setLoginToken(platformToken)
            }
            v7Token = fetchV7Token()
        }
        // With no usable new token, the replay uses the V7 access token already stored, and only a
        // freshly issued token is saved. Example: the first fetch gives "-1", SSO fails, and the
        // second fetch gives "-1", so the stored token is sent.
        if (isV7TokenInvalid(v7Token) || TextUtils.isEmpty(v7Token)) {
            v7Token = JUserInfo.getV7AccessToken()
        } else {
            JUserInfo.setFdbV7Token(v7Token)
        }

        // Closing releases the first response before the second proceed. The replay starts from
        // chain.request(), which is the request as this interceptor received it.
        response.close()
        val v7Request = buildV7AuthenticatedRequest(chain.request(), v7Token)
        return chain.proceed(v7Request)
    }

    /**
     * Checks if V7 token is invalid
     */
    private fun isV7TokenInvalid(v7Token: String): Boolean {
        return V7_TOKEN_INVALID == v7Token
    }

    /**
     * Handles invalid V7 token by fetching new platform token
     */
    private fun handleInvalidV7Token(): String? {
        val tokenNew = fetchSsoToken()
        LogUtils.log("V7TokenInterceptor", "平台token：" + maskToken(tokenNew))
        return tokenNew
    }

    /**
     * 日志中隐藏令牌内容
     */
    private fun maskToken(token: String?): String {
        return if (TextUtils.isEmpty(token)) "" else "***"
    }

    /**
     * Builds a new request with V7 authentication header
     */
    private fun buildV7AuthenticatedRequest(originalRequest: Request, v7Token: String): Request {
        // header() replaces any existing authorization value. An empty token gives just the
        // lowercase "bearer " prefix.
        return originalRequest.newBuilder()
            .header(V7_AUTHORIZATION_HEADER, "$BEARER_PREFIX$v7Token")
            .build()
    }

    /**
     * Handles platform token refresh logic
     */
    @Throws(IOException::class)
    private fun handlePlatformTokenRefresh(chain: Interceptor.Chain, request: Request, response: Response): Response {
        // A fresh token is preferred and saved. If SSO login yields null or "", the platform token
        // already stored is used for the replay instead.
        var presetToken = fetchSsoToken()
        if (!TextUtils.isEmpty(presetToken)) {
            JUserInfo.setLoginToken(presetToken)
        } else {
            presetToken = JUserInfo.getJDYToken()
        }

        return retryRequestWithNewPlatformToken(chain, request, response, presetToken)
    }

    /**
     * Retries original request with new platform token
     */
    @Throws(IOException::class)
    private fun retryRequestWithNewPlatformToken(chain: Interceptor.Chain, request: Request, response: Response, token: String?): Response {
        val httpUrl = updateRequestUrlWithToken(request, token)

        response.close()
        val suffixRequest = buildPlatformTokenRequest(chain, httpUrl, token)
        return chain.proceed(suffixRequest)
    }

    /**
     * Updates request URL with platform token parameter
     */
    private fun updateRequestUrlWithToken(request: Request, token: String?): HttpUrl {
        return request.url().newBuilder()
            .addQueryParameter(PLATFORM_TOKEN_PARAM_NAME, token)
            .build()
    }

    /**
     * Builds new request with platform token parameters and headers
     */
    private fun buildPlatformTokenRequest(chain: Interceptor.Chain, httpUrl: HttpUrl, token: String?): Request {
        return chain.request().newBuilder()
            .url(httpUrl)
            .header(SSO_TOKEN_HEADER_NAME, token)
            .header(TOKEN_HEADER_NAME, token)
            .build()
    }

    /**
     * 获取SSO令牌
     *
     * @return 令牌字符串（可能为null），如果获取失败则返回空字符串
     */
    private fun fetchSsoToken(): String? {
        val params = HashMap<String, String>().apply {
            put(PARAM_ENTITY_ID, ENTITY_ID_VALUE)
            put(PARAM_NAME, JUserInfo.getTokenLoginName())
            put(PARAM_PASSWORD, JUserInfo.getPassword())
            put(PARAM_MOBILE, JUserInfo.getMobile())
            put(PARAM_IS_JSON, IS_JSON_VALUE)
            put(PARAM_UQ_KEY, DeviceIDManager.getInstance().deviceId)
            put(PARAM_SOURCE, SOURCE_VALUE)
        }

        // createApiService builds a client without this interceptor, so this login call is not
        // intercepted and cannot recurse. execute() blocks, and an IOException from it propagates
        // out of intercept.
        val baseResult = RetrofitClient.instance
            .createApiService("https://api.example/")
            .loginWithSso(params).execute().body()

        // Success 0 returns data.token, which may still be null. Any other success value, or a
        // null body, returns "".
        return if (baseResult?.success == 0) {
            baseResult?.data?.token
        } else ""
    }

    /**
     * 获取V7令牌
     *
     * @return 令牌字符串，如果无效则返回"-1"，如果获取失败则返回空字符串
     */
    private fun fetchV7Token(): String {
        val params = buildV7TokenParams()

        val response = RetrofitClient.instance
            .createApiService(UrlConfig.getServerUrl())
            .getAccountGroups(params).execute().body()

        if (response != null) {
            // Code 0 returns data.accessToken, and the !! assertions throw if data or the token is
            // missing. Codes 1101, 1102 and 1104 give "-1", and any other code gives "".
            return if (response.code == 0) response.data!!.accessToken!!
            else if (isAuthErrorCode(response.code)) V7_TOKEN_INVALID
            else ""
        }
        return ""
    }

    /**
     * Builds parameters map for V7 token request
     */
    private fun buildV7TokenParams(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put(PARAM_JDY_TOKEN, JUserInfo.getJDYToken())
            put(PARAM_USER_ID, JUserInfo.getUserId())
            put(PARAM_ENTITY_ID, ENTITY_ID_VALUE)
            put(PARAM_UQ_KEY, DeviceIDManager.getInstance().deviceId)
        }
    }

    /**
     * 是否登录过期
     *
     * @param response 响应
     * @return true：登录过期；false：登录未过期或不支持过期的判断。
     */
    private fun hasSessionExpired(response: Response): Boolean {
        // Any of the four keys may carry the code. optInt returns 0 for a missing or non-numeric
        // key, and 0 matches none of the checked codes, so such a body counts as not expired.
        try {
            val source = response.body()?.source() ?: return false

            // Loads the whole body into the source's buffer. Reading a clone leaves that buffer
            // intact, so the caller can still read the body, and so can a second call of this
            // method on the same response.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            val bodyString = buffer.clone().readByteArray().toString(Charsets.UTF_8)

            if (TextUtils.isEmpty(bodyString)) {
                return false
            }

            val jsonObject = JSONObject(bodyString)
            val returnCode = jsonObject.optInt(KEY_RETURN_CODE)
            val result = jsonObject.optInt(KEY_RESULT)
            val status = jsonObject.optInt(KEY_STATUS)
            val code = jsonObject.optInt(KEY_CODE)

            // 返回1103时强制退出登录
            if (returnCode == LOGIN_OTHER_CODE || result == LOGIN_OTHER_CODE
                || status == LOGIN_OTHER_CODE || code == LOGIN_OTHER_CODE
            ) {
                // Code 1103 is checked first and wins. For example, {"code":1103,"status":1101}
                // logs out (outside debug and demo) and returns false, so neither replay runs.
                if (!DebugConfig.isEnabled && !JUserInfo.isDemo()) {
                    AccountActions.logout(AppApplication.appContext, true)
                }
                return false
            }

            // Check for session expired
            return isAuthErrorCode(returnCode)
                    || isAuthErrorCode(result)
                    || isAuthErrorCode(status)
                    || isAuthErrorCode(code)

        } catch (e: IOException) {
            // Only IO and JSON failures are caught here. They print a trace and fall through to
            // false, so the original response is returned.
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Checks if given error code indicates authentication failure
     */
    private fun isAuthErrorCode(code: Int): Boolean {
        return code == AUTH_ERROR_CODE_1101 ||
                code == AUTH_ERROR_CODE_1102 ||
                code == AUTH_ERROR_CODE_1104
    }

    /**
     * 检查token，返回1103时注销账户
     */
    private fun checkTokenAndLogout() {
        val retrofit = RetrofitClient.instance.createApiService("https://api.example/")
        val response =
            retrofit.logout("https://sso.example/mvc/token/checkToken?token=${JUserInfo.getJDYToken()}").execute()
        val logoutEntity = response.body()
        // Only a success value of 1103 logs out. A null body, a null success or any other value
        // does nothing, and an IOException from execute() propagates out of intercept.
        logoutEntity?.success?.let {
            if (it == LOGIN_OTHER_CODE) {
                AccountActions.logout(AppApplication.appContext, true)
            }
        }
    }

    companion object {
        private const val HTTP_STATUS_SESSION_EXPIRED = 401

        // Error codes
        private const val AUTH_ERROR_CODE_1101 = 1101
        private const val AUTH_ERROR_CODE_1102 = 1102
        private const val AUTH_ERROR_CODE_1104 = 1104
        private const val LOGIN_OTHER_CODE = 1103
        /**
         * Sentinel returned by fetchV7Token for an auth error reply. It is kept distinct from "",
         * which marks any other failure.
         */
        private const val V7_TOKEN_INVALID = "-1"

        // Headers
        private const val V7_AUTHORIZATION_HEADER = "authorization"
        private const val SSO_TOKEN_HEADER_NAME = "X-jdy-token"
        private const val TOKEN_HEADER_NAME = "token"

        // URL parameters
        private const val PLATFORM_TOKEN_PARAM_NAME = "jdyToken"
        private const val PARAM_JDY_TOKEN = "jdyToken"
        private const val PARAM_USER_ID = "userId"
        private const val PARAM_ENTITY_ID = "entityId"
        private const val PARAM_UQ_KEY = "uqKey"
        private const val PARAM_NAME = "name"
        private const val PARAM_PASSWORD = "password"
        private const val PARAM_MOBILE = "mobile"
        private const val PARAM_IS_JSON = "isJson"
        private const val PARAM_SOURCE = "source"

        // Parameter values
        private const val ENTITY_ID_VALUE = "jdy-app"
        private const val IS_JSON_VALUE = "true"
        private const val SOURCE_VALUE = "android"

        // Response keys
        private const val KEY_CODE = "code"
        private const val KEY_RETURN_CODE = "returnCode"
        private const val KEY_RESULT = "result"
        private const val KEY_STATUS = "status"

        // Other constants
        private const val BEARER_PREFIX = "bearer "
    }
}

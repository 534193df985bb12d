/*
 * Runs a captcha dialog and, once it is passed, asks the server to send an SMS code to the stored
 * mobile number. sendSmsCode saves the number and starts the SDK flow. The SDK then calls
 * onButtonClick, which fetches the captcha parameters from the first endpoint, and onDialogResult,
 * which sends the captcha answer and the number to the second. Network calls run on the IO
 * dispatcher, and the dialog and callback calls run back on the main thread, except onFailed,
 * which reports directly.
 */
package com.dornemex.jdy.star.utils

import android.content.Context
import android.net.Uri
import com.dornemex.jdy.star.net.client.ApiClient
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 极验行为验证后发送注册短信验证码。
 * API1 (register) gives the captcha parameters; API2 checks the captcha result and sends the code
 * to the mobile. Both answer JSON; API2 answers {success: 0, msg} on success.
 */
class GeetestSmsHelper(context: Context) {

    companion object {
        const val API1_URL = "https://api.example/commonservice/geetest/register.do"
        const val API2_URL = "https://api.example/commonservice/geetest/sendSmsCode.do"
    }

    interface SmsCallback {
        fun onSmsSuccess()

        fun onSmsFailure(message: String?)
    }

    private var callback: SmsCallback? = null
    /**
     * This field is read when the captcha result arrives, so calling sendSmsCode again before then
     * changes the number the code goes to.
     */
    private var mobile = ""
    private val geetestUtils = GT3GeetestUtils(context)
    private val configBean = GT3ConfigBean()

    init {
        configBean.pattern = 1
        configBean.isCanceledOnTouchOutside = false
        configBean.listener = object : GT3Listener() {
            override fun onButtonClick() {
                GlobalScope.launch(Dispatchers.IO) {
                    // The t parameter carries the current time, so each request URL differs.
                    val api1 = fetchJson(Uri.parse(API1_URL).buildUpon()
                        .appendQueryParameter("t", System.currentTimeMillis().toString()).build().toString())
                    withContext(Dispatchers.Main) {
                        // The parameters must be on the config before getGeetest shows the
                        // captcha; a failed fetch leaves them null.
                        configBean.api1Json = api1
                        geetestUtils.getGeetest()
                    }
                }
            }

            override fun onDialogResult(result: String?) {
                GlobalScope.launch(Dispatchers.IO) {
                    // A null or malformed result becomes an empty object, so each captcha field
                    // below is sent as an empty string.
                    val captcha = try { JSONObject(result ?: "") } catch (e: Exception) { JSONObject() }
                    val api2 = fetchJson(Uri.parse(API2_URL).buildUpon()
                        .appendQueryParameter("mobile", mobile)
                        .appendQueryParameter("geetest_challenge", captcha.optString("geetest_challenge"))
                        .appendQueryParameter("geetest_validate", captcha.optString("geetest_validate"))
                        .appendQueryParameter("geetest_seccode", captcha.optString("geetest_seccode"))
                        .build().toString())
                    withContext(Dispatchers.Main) {
                        // Only a success value reading "0" counts as sent; a missing field reads
                        // as an empty string and fails.
                        if (api2 != null && "0" == api2.optString("success")) {
                            geetestUtils.showSuccessDialog()
                            callback?.onSmsSuccess()
                        } else {
                            geetestUtils.showFailedDialog()
                            // optString gives an empty string when msg is absent, so the default
                            // text appears only when the request itself failed.
                            callback?.onSmsFailure(api2?.optString("msg") ?: "短信验证码发送失败")
                        }
                    }
                }
            }

            override fun onReceiveCaptchaCode(code: Int) {
            }

            override fun onStatistics(result: String?) {
            }

            override fun onClosed(num: Int) {
            }

            override fun onSuccess(result: String?) {
            }

            override fun onFailed(errorBean: GT3ErrorBean?) {
                callback?.onSmsFailure(errorBean?.errorDesc)
            }
        }
        geetestUtils.init(configBean)
    }

    fun setCallback(callback: SmsCallback) {
        this.callback = callback
    }

    /**
     * Starts the captcha; the code is sent once it is passed.
     */
    fun sendSmsCode(mobile: String) {
        this.mobile = mobile
        geetestUtils.startCustomFlow()
    }

    private fun fetchJson(url: String): JSONObject? {
        return try {
            // Runs the call synchronously on the caller's thread; an error, a missing body or text
            // that is not JSON gives null.
            JSONObject(ApiClient.getApiService().fetchUrlBody(url).execute().body()?.string() ?: "")
        } catch (e: Exception) {
            null
        }
    }
}

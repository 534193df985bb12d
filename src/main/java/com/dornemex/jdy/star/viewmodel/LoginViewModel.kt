/*
 * Runs login, SMS-code registration and company creation for the account screens. Each request
 * calls the account API on the IO dispatcher inside launch blocks, and results are written into
 * UserSessionStore (imported as JUserInfo). Login is a chain: ssoLogin resolves a phone number to
 * a login name, doLogin posts loginSso, then loadUserInfo fetches the profile, stores it through
 * applyLoginBean and routes with ARouter by corpId. Registration goes through checkMobileExist,
 * whose SMS success restarts a 61-second countdown published in countdownData;
 * verifyLoginNameExist then probes generated names before doRegister posts the account.
 * createCompany signs its parameters with an uppercase MD5 hex digest and publishes the outcome in
 * createSuccess.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.model.login.JLoginBean
import com.dornemex.jdy.star.net.ApiServiceHolder
import com.dornemex.jdy.star.ui.activity.LoginActivity
import com.dornemex.jdy.star.utils.DeviceIDManager
import com.dornemex.jdy.star.utils.GeetestSmsHelper
import com.dornemex.jdy.star.utils.UserSessionStore as JUserInfo
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.config.JRegisterConstant
import com.dornemex.jdy.star.utils.launch
import com.dornemex.jdy.star.utils.showToast
import com.dornemex.jdy.star.utils.toast
import com.dornemex.jdy.star.dialog.LoadingDialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.regex.Pattern
import kotlin.experimental.and

/**
 * Holds the shared state behind the login, registration and company-creation screens; LiveData
 * fields carry results back to observers.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Readable from outside but assigned only in checkMobileExist, which replaces it when the
     * caller's context changes.
     */
    var smsCodeHelper: GeetestSmsHelper? = null
        private set
    /**
     * Sent as entityId to loginSso and as the first argument of fetchSsoUser.
     */
    val appId = "jdy-app"
    /**
     * Despite its name, doRegister posts the generated login name here, not the phone number.
     */
    val registeredMobile: MutableLiveData<String> = MutableLiveData()
    val countdownData: MutableLiveData<Long> = MutableLiveData()
    /**
     * Returns the same LiveData object as countdownData, so observing either one sees the same
     * values.
     */
    val countdown: MutableLiveData<Long> get() = countdownData
    val createSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Created lazily by initCountdown and then reused for every later send.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Suffix counter for verifyLoginNameExist; it grows by one for each candidate name the server
     * reports as taken.
     */
    private var retryCount = 0
    /**
     * The SMS callbacks read the context only through this reference, and they skip the toast once
     * it has been cleared.
     */
    private var smsContextRef: WeakReference<Context>? = null

    /**
     * Produces an uppercase hex MD5 digest of the UTF-8 bytes; on NoSuchAlgorithmException it
     * prints the trace and returns an empty string.
     */
    private fun md5(str: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(str.toByteArray(Charsets.UTF_8))
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking maps negative bytes into 0..255, so byte -1 becomes 255 and then "ff".
                val v = b.toInt() and 0xff
                // Pads single hex digits so every byte takes two characters; for example 10
                // becomes "0a", which is uppercased to "0A".
                if (v < 16) sb.append(0)
                sb.append(Integer.toHexString(v.toInt()))
            }
            sb.toString().toUpperCase()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    private fun initCountdown() {
        if (countDownTimer == null) {
            // Ticks every second over 61000 ms, and integer division gives whole seconds: 60999 ms
            // remaining is published as 60.
            countDownTimer = object : CountDownTimer(61000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countdownData.value = millisUntilFinished / 1000
                }

                override fun onFinish() {
                    // Countdown finished
                    countdownData.value = -1L
                }
            }
        }
    }

    /**
     * Cancelling before start makes a second successful send restart the full span instead of
     * continuing the old one.
     */
    private fun restartCountdown() {
        initCountdown()
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    /**
     * 刷新token
     */
    fun refreshToken() {
        // Makes two sequential requests: first a re-login with the stored token credentials, then
        // a fetch of the V7 fdb access token. No error handler is passed to launch here.
        launch({
            val loginResult = withContext(Dispatchers.IO) {
                val params = HashMap<String, String>()
                params["entityId"] = appId
                params["name"] = JUserInfo.getTokenLoginName()
                params["password"] = JUserInfo.getPassword()
                params["mobile"] = JUserInfo.getTokenMobile()
                params["isJson"] = "true"
                params["uqKey"] = DeviceIDManager.getInstance().deviceId
                params["source"] = "android"
                ApiServiceHolder.accountApi.loginSso(params)
            }
            // Stores the new login token only when success is 0; otherwise the stored token is
            // left as it was.
            loginResult?.takeIf { it.success == 0 }?.let {
                JUserInfo.setLoginToken(it.data?.token)
            }
            val fdbResult = withContext(Dispatchers.IO) {
                ApiServiceHolder.accountApi.getV7Fdb(
                    "jdy-app", JUserInfo.getJDYToken(),
                    DeviceIDManager.getInstance().deviceId, JUserInfo.getUserId()
                )
            }
            fdbResult?.takeIf { it.code == 0 }?.let {
                // Requires code 0, and data is asserted non-null before accessToken is read.
                JUserInfo.setFdbV7Token(it.data!!.accessToken)
            }
        })
    }

    /**
     * Finishes the screen only when the context is a LoginActivity; the loading dialog is
     * dismissed in either case.
     */
    private fun finishLogin(context: Context?) {
        if (context is LoginActivity) {
            context.finish()
        }
        LoadingDialogManager.getInstance().dismiss()
    }

    fun checkMobileExist(
        context: Context,
        mobile: String
    ) {
        // Rebuilds the helper when none exists or when the context differs by identity; a cleared
        // reference returns null, which also forces a rebuild.
        if (smsCodeHelper == null || smsContextRef?.get() !== context) {
            smsContextRef = WeakReference(context)
            smsCodeHelper = GeetestSmsHelper(context)
            smsCodeHelper!!.setCallback(object : GeetestSmsHelper.SmsCallback {
                override fun onSmsSuccess() {
                    smsContextRef?.get()?.let { toast(it, "短信验证码已发送，请查收") }
                    LogUtils.log("JGeetestUtils", "短信验证码已发送，请查收")
                    // The countdown starts only after the helper reports a confirmed send, not
                    // when the request is made.
                    restartCountdown()
                }

                override fun onSmsFailure(message: String?) {
                    smsContextRef?.get()?.let { toast(it, message) }
                    LogUtils.log("JGeetestUtils", "短信验证码发送失败")
                }
            })
        }

        launch({
            val result = withContext(Dispatchers.IO) {
                ApiServiceHolder.accountApi.checkMobileExists(
                    "checkMobileYZJAndJDYForRegister",
                    true,
                    mobile
                )
            }
            // A result of 0 means the number is free to register, so the SMS code is sent; any
            // other value shows the already-registered toast.
            if (result.result == 0) {
                smsCodeHelper?.sendSmsCode(mobile)
            } else {
                toast(context, "该手机号已注册，请登录")
            }
        })
    }

    fun login(context: Context, account: String, password: String, isDemo: Boolean) {
        JUserInfo.setDemo(isDemo)
        ssoLogin(context, account, password)
    }

    private fun ssoLogin(context: Context, account: String, password: String) {
        // 加载提示文案的字符串资源id
        LoadingDialogManager.getInstance().showById(context, 2131623978)
        var accountStr = account
        // Drops one leading plus sign, so "+13800000000" becomes "13800000000" and passes
        // isValidPhone. "+8613800000000" becomes "8613800000000", which fails the check and takes
        // the login-name path.
        if (accountStr.startsWith("+")) accountStr = accountStr.substring(1, accountStr.length)
        // A valid phone is first resolved to a login name; any other input is used directly as the
        // name, with an empty mobile.
        if (isValidPhone(accountStr)) {
            val phone = accountStr
            launch( {
                val result = withContext(Dispatchers.IO) {
                    ApiServiceHolder.accountApi.checkMobileExists(
                        "checkMobileYZJAndJDY",
                        true,
                        phone
                    )
                }
                result?.let {
                    when (it.result) {
                        // Codes 6, 7 and 9 mean the phone maps to several user names, so login
                        // stops here and the dialog is closed.
                        6, 7, 9 -> {
                            toast(
                                context,
                                "您的手机号对应多个用户名，请前往官网登录设置默认用户名"
                            )
                            LoadingDialogManager.getInstance().dismiss()
                        }

                        else -> {
                            val loginName = it.loginName
                            // Logs in with the server-supplied loginName when it is present;
                            // otherwise the phone serves as both name and mobile.
                            if (TextUtils.isEmpty(loginName).not()) {
                                doLogin(
                                    context,
                                    loginName!!,
                                    phone,
                                    password
                                )
                            } else {
                                doLogin(context, phone, phone, password)
                            }
                        }
                    }
                }
            }, {
                showToast(context, it.message!!)
                LoadingDialogManager.getInstance().dismiss()
                LogUtils.log(TAG, it.message)
            })
        } else {
            // Non-phone input skips the lookup, so doLogin runs at once with an empty mobile.
            doLogin(context, accountStr, "", password)
        }
    }

    private fun isValidPhone(phoneNum: String?): Boolean {
        // Null or empty input returns false before the regex runs.
        return if (TextUtils.isEmpty(phoneNum))
            false
        else {
            val p =
                Pattern.compile("^1\\d{10}$") // 正则表达式
            val m = p.matcher(phoneNum)
            m.matches()
        }
    }

    private fun doLogin(context: Context, name: String, mobile: String, password: String) {
        launch( {
            val result = withContext(Dispatchers.IO) {
                val params = HashMap<String, String>()
                params["entityId"] = appId
                params["name"] = name
                params["password"] = password
                params["mobile"] = mobile
                params["isJson"] = "true"
                params["uqKey"] = DeviceIDManager.getInstance().deviceId
                params["source"] = "android"
                // Uses the same parameter set as refreshToken, but with the name, password and
                // mobile supplied by the caller.
                ApiServiceHolder.accountApi.loginSso(params)
            }
            LogUtils.log(TAG, "doLogin 返回结果：" + result?.success)
            result?.let {
                //登录成功
                if (it.success == 0) {
                    it.data?.let { data ->
                        val syncPassword = data.syncPassword
                        // A syncPassword of 1 or 2 adds a notice that the unified account password
                        // now matches this one; login continues either way.
                        if (syncPassword == 1 || syncPassword == 2) {
                            toast(
                                context,
                                "为方便使用，您星云统一账号密码已同步为当前密码！"
                            )
                        }
                    }
                    // Session values are written before the chained loadUserInfo call, which
                    // starts its own request afterwards.
                    JUserInfo.setLoginMobile(mobile)
                    JUserInfo.setLoginToken(it.data!!.token)
                    JUserInfo.setUsername(it.data!!.userName)
                    loadUserInfo(context, name, password)
                } else {
                    //登录失败
                    if (it.data != null) {
                        //用户锁定
                        if ("userLocked" == it.data!!.result) {
                            // An exact "userLocked" result gets the 30-minute lock message; a
                            // failure with null data shows no toast and only closes the dialog.
                            toast(
                                context,
                                "登录名或者密码错误次数过多，该登录名对应的帐号已被锁定30分钟，请30分钟后再尝试登录"
                            )
                        } else if (it.data!!.result.contains("登录名或者密码错误")) {
                            // A wrong-credentials result keeps the server text and appends the
                            // warning about 5 errors within 24 hours.
                            val data =
                                "${it.data!!.result} , 24小时内错误次数超过5次，帐号将被锁定30分钟"
                            toast(context, data)
                        } else {
                            toast(context, it.data!!.result)
                        }
                    }
                    LoadingDialogManager.getInstance().dismiss()
                }
            } ?: let {
                //登录失败
                toast(context, "用户名密码登录失败")
                // Reached when loginSso returns null.
                LoadingDialogManager.getInstance().dismiss()
            }
        }, {
            toast(context, it.message)
            LoadingDialogManager.getInstance().dismiss()
            LogUtils.log(TAG, "网络请求失败")
        })
    }

    /**
     * Completes login: it saves the profile, then routes to the create-or-join enterprise page
     * when corpId is empty or "0", and to /main/selectFdb otherwise.
     */
    private fun loadUserInfo(context: Context, name: String, password: String) {
        launch({
            val userResult = withContext(Dispatchers.IO) {
                ApiServiceHolder.accountApi.fetchSsoUser(
                    appId,
                    JUserInfo.getJDYToken(),
                    DeviceIDManager.getInstance().deviceId
                )
            }
            if (userResult != null && userResult.success == 0) {
                applyLoginBean(userResult.data!!)
                if (!JUserInfo.isDemo()) {
                    // Saved login info is kept only outside demo mode, but the name and password
                    // below are stored in both modes.
                    JUserInfo.saveLoginInfo(name, password)
                }
                JUserInfo.setLoginName(name)
                JUserInfo.setPassword(password)
                LoadingDialogManager.getInstance().dismiss()
                // Empty and "0" corpId take the same route; only the non-empty, non-"0" branch
                // finishes the login screen.
                if (TextUtils.isEmpty(userResult.data!!.corpId)) {
                    //前往完善信息页面
                    ARouter.getInstance()
                        .build("/main/createOrJoinEnterPriseActivity")
                        .withString("account", JUserInfo.getMobile())
                        .withString("password", password)
                        .withString("loginName", JUserInfo.getUsername())
                        .navigation()
                } else if ("0" == userResult.data!!.corpId) {
                    ARouter.getInstance()
                        .build("/main/createOrJoinEnterPriseActivity")
                        .withString("account", JUserInfo.getMobile())
                        .withString("password", password)
                        .withString("loginName", JUserInfo.getUsername())
                        .navigation()
                } else {
                    ARouter.getInstance().build("/main/selectFdb").navigation()
                    LoadingDialogManager.getInstance().dismiss()
                    finishLogin(context)
                }
            } else {
                toast(context, "获取用户信息失败")
                LoadingDialogManager.getInstance().dismiss()
            }
        }, {
            showToast(context, it.message)
            LoadingDialogManager.getInstance().dismiss()
            LogUtils.log(TAG, it.message)
        })
    }

    /**
     * 注册前校验生成的登录名是否已存在
     * 结果为0时用该登录名注册，否则在登录名后追加序号重新校验
     */
    fun verifyLoginNameExist(context: Context, mPhone: String, password: String, vcode: String) {
        // Builds the candidate name "jdy" plus the phone; retries append "00" and the counter. For
        // 13800000000 this gives "jdy13800000000", then "jdy13800000000001", and at retryCount 10
        // "jdy138000000000010".
        var tempName = "jdy$mPhone"
        if (retryCount != 0) {
            tempName += "00$retryCount"
        }
        // Fixes the candidate in a val so doRegister receives the exact name that was checked.
        val name = tempName
        launch({
            val result = withContext(Dispatchers.IO) {
                ApiServiceHolder.accountApi.checkLoginNameExists(
                    "checkUserName", tempName
                )
            }
            // A result of 0 means the name is free and registration proceeds; otherwise the
            // counter rises and the check repeats with the next suffix.
            if (result == 0) {
                doRegister(context, name, mPhone, password, vcode)
            } else {
                retryCount++
                verifyLoginNameExist(context, mPhone, password, vcode)
            }
        }, {
            // A network failure only shows a toast; the counter keeps its current value for the
            // next call.
            toast(context, it.message)
        })
    }

    /**
     * 使用生成的登录名、手机号和密码注册
     * 成功后发布注册的登录名
     */
    private fun doRegister(context: Context, name: String,
                           mobile: String,
                           password: String,
                           vcode: String) {
        launch( {
            val result = withContext(Dispatchers.IO) {
                val params = buildRegisterParams(name, mobile, password, vcode)
                ApiServiceHolder.accountApi.registerUser(params)
            }
            // Success here is compared as the string "0", unlike loginSso's numeric success field.
            if (result.success == "0") {
                // Publishes the registered login name to observers of registeredMobile.
                registeredMobile.value = name
            } else {
                toast(context, result.msg)
            }
        }, {
            toast(context, "注册失败")
        })
    }

    /**
     * Bundles the registration fields with a fixed sourceFrom and the channel code from
     * JRegisterConstant.
     */
    private fun buildRegisterParams(name: String, mobile: String, password: String, vcode: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["name"] = name
        params["vcode"] = vcode
        params["password"] = password
        params["sourceFrom"] = "300"
        params["channelCode"] = JRegisterConstant.registerCode
        return params
    }

    /**
     * Copies the profile into the session store: corpId goes into both the corp id and the login
     * corp id, and isadmin becomes "Y" or "N".
     */
    private fun applyLoginBean(data: JLoginBean) {
        JUserInfo.setLoginLoginUid(data.uid)
        JUserInfo.setBandEid(data.band_eid)
        JUserInfo.setRealname(data.realName)
        JUserInfo.setUsername(data.userName)
        JUserInfo.setUserId(data.userId)
        JUserInfo.setAdmin(if (data.isadmin) "Y" else "N")
        JUserInfo.setCorpId(data.corpId)
        JUserInfo.setLoginCorpId(data.corpId)
        JUserInfo.setCorpName(data.corpName)
        JUserInfo.setEmail(data.email)
        JUserInfo.setMobile(data.mobile)
        JUserInfo.setIsNew(data.isNew)
        // Outside demo mode the real name is also stored as the login real name; in demo mode the
        // uid is stored as the demo uid instead.
        if (!JUserInfo.isDemo()) {
            JUserInfo.setLoginRealname(data.realName)
        } else {
            JUserInfo.setDemoUid(data.uid)
        }
        JUserInfo.setFirstLogin(false, "1.0.0")
    }

    fun createCompany(context: Context, mLoginName: String?, companyName: String) {
        launch( {
            val result = withContext(Dispatchers.IO) {
                val params = buildSignedParams(mLoginName!!, companyName)
                ApiServiceHolder.accountApi.createCompany(params)
            }
            // Only result 200 counts as success; on any other value, observers get false along
            // with the server message.
            if (result.result == 200) {
                createSuccess.value = true
            } else {
                createSuccess.value = false
                showToast(context, result.msg)
                LoadingDialogManager.getInstance().dismiss()
            }
        }, { showToast(context, it.message)
            LoadingDialogManager.getInstance().dismiss() })
    }

    private fun buildSignedParams(mLoginName: String, mEnterPriseName: String): HashMap<String, String> {
        val timestamp = System.currentTimeMillis()
        // Signs the fields in a fixed order, "corpName=", then "&loginName=", then "&timestamp=",
        // with the millisecond time appended as text.
        val sign = md5(
            "corpName=" + mEnterPriseName + "&loginName=" + mLoginName +
                    "&timestamp=" + timestamp
        )
        val params = HashMap<String, String>()
        params["corpName"] = mEnterPriseName
        params["loginName"] = mLoginName
        params["sign"] = sign
        // The same timestamp that went into the signed string is sent, so the parameter and the
        // signature always match.
        params["timestamp"] = timestamp.toString()
        return params
    }
}

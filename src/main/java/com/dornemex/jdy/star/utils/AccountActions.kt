/*
 * logout posts its steps to the main thread. In order, they unregister push, notify PushAlarms,
 * clear the session and mark it logged out, finish the activity stack, and open the login route
 * with force as KEY_LOGIN_OUT. reset runs on the calling thread. It marks the session active,
 * rebuilds the center prefs, clears the permission and field-rights caches, and recreates the
 * database under the current name.
 */
package com.dornemex.jdy.star.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.dornemex.jdy.star.AppApplication
import com.dornemex.jdy.star.db.AppDatabase
import com.dornemex.jdy.star.push.PushAlarms
import com.dornemex.jdy.star.push2.PushManager
import com.dornemex.jdy.star.utils.prefs.PrefsFactory

/**
 * 账号操作：退出登录、切换数据中心后重置
 */
object AccountActions {

    /**
     * 清除会话并回到登录页；force 为 true 时登录页提示会话已失效
     */
    @JvmOverloads
    fun logout(context: Context, force: Boolean = false) {
        // Posting lets callers on any thread use logout. It returns before any of these steps run.
        Handler(Looper.getMainLooper()).post {
            PushManager.getInstance().unRegisterPush(context, null)
            PushAlarms.onLogout()
            UserSessionStore.clearAllSession()
            UserSessionStore.setLoggedOut(true)
            // The existing activities are finished before the login route is opened.
            ActivityStack.finishAll()
            ARouter.getInstance().build("/main/login")
                .withBoolean("KEY_LOGIN_OUT", force)
                .navigation(context)
        }
    }

    /**
     * 选定数据中心后：会话生效，按用户与数据中心重建偏好文件、权限缓存和本地数据库
     */
    fun reset() {
        UserSessionStore.setLoggedOut(false)
        PrefsFactory.createCenterPrefs()
        PermissionManager.getInstance().clear()
        ConfigSource.getInstance().clear()
        AppDatabase.createDatabase(AppApplication.appContext, AppDatabase.getDatabaseName())
    }
}

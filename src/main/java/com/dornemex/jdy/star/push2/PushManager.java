/*
 * Process-wide push coordinator. init picks a provider by device maker and initialises it.
 * registerPush registers with that provider and obtains a PushViewModel. regDeviceToken binds a
 * received token through that view model, and unRegisterPush clears notifications, unregisters and
 * unbinds. Incoming messages go to handlePushMessage, which either navigates directly or routes
 * through the splash page. init has to run first, and regDeviceToken relies on the viewModel that
 * registerPush assigns.
 */
package com.dornemex.jdy.star.push2;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornemex.jdy.star.AppApplication;
import com.dornemex.jdy.star.push.huawei.HuaweiPushProvider;
import com.dornemex.jdy.star.push.xiaomi.XiaomiPushProvider;
import com.dornemex.jdy.star.push.model.PushResult;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.utils.ToastUtils;
import com.dornemex.jdy.star.utils.UserSessionStore;
import com.dornemex.jdy.star.viewmodel.PushResponseListener;
import com.dornemex.jdy.star.viewmodel.PushViewModel;
import com.dornemex.jdy.star.webview.WebViewLauncher;

import java.util.concurrent.atomic.AtomicBoolean;

public class PushManager {
    private PushClient provider;
    private PushViewModel viewModel;
    /**
     * Stops bind requests from overlapping: it is true from the start of a bind until that bind's
     * onComplete.
     */
    private AtomicBoolean registering = new AtomicBoolean(false);
    private NotificationManager notificationManager;


    /**
     * Holder idiom: the instance is created the first time getInstance touches this class, and JVM
     * class initialisation makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        static final PushManager instance = new PushManager();
    }

    public static PushManager getInstance() {
        return InstanceHolder.instance;
    }

    private PushManager() {

    }

    public void init(Application application) {
        // The manufacturer check runs first, so a device that passes both checks gets
        // XiaomiPushProvider; a device that passes neither also gets it.
        if (PushUtils.isXiaomiDevice()) {
            provider = new XiaomiPushProvider();
            PushPrefs.log("init register type : xiaomi");
        } else if (PushUtils.isHuaweiDevice()) {
            provider = new HuaweiPushProvider();
            PushPrefs.log("init register type : huawei");
        } else {
            // 未适配的也默认注册小米推送
            provider = new XiaomiPushProvider();
            PushPrefs.log("init register type : other default xiaomi");
        }
        provider.init(application);
    }




    public void jumpPushPage(Context context, final PushResult result) {
        if (result == null) {
            return;
        }
        PushPrefs.log("jumpPushPage push result: " + result.toString());
        if (result.getForwardType() == 1) {
            // Every type value currently falls through to default, which only shows a toast asking
            // the user to upgrade.
            switch (result.getType()) {
                default: {
                    ToastUtils.showToast(context, "请升级应用至最新版使用该功能");
                }
            }
        } else if (result.getForwardType() == 2) {
            // 2h5 跳转网页
            WebViewLauncher.openNewsPage(context, result.getUrl());
        }
    }

    /**
     * 注册 push 设备
     */
    public void registerPush(Context context) {
        if (!UserSessionStore.isPushEnabled()) {
            // 开关关闭状态下 不注册通知
            return;
        }
        if (provider != null) {
            provider.register(context);
            PushPrefs.log("registerPush");
        }
        // context is cast to ViewModelStoreOwner, so callers must pass an owner such as an
        // activity. The view model is fetched even when provider is null, but not when push is
        // disabled.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(PushViewModel.class);
    }

    public void regDeviceToken(final Context context, final String token) {
        // Three conditions must hold: a provider exists, no bind is in flight and the token is
        // non-empty. For example, a second token that arrives before the first bind's onComplete
        // is dropped, not queued.
        if (provider != null && !registering.get() && !TextUtils.isEmpty(token)) {
            registering.set(true);
            // Sends both the received token and provider.getToken(); only the received token is
            // saved to PushPrefs on success.
            viewModel.bindPushToken(context, token, provider.getToken(), new PushResponseListener<String>() {
                @Override
                public void onSuccess(String o) {
                    PushPrefs.log("regDeviceToken onSuccess");
                   PushPrefs.saveToken(token);
                }

                @Override
                public void onError(Exception e) {
                    PushPrefs.log("regDeviceToken onFail: "  + e.getMessage());
                }

                @Override
                public void onComplete() {
                    PushPrefs.log("regDeviceToken onFinish" );
                    // Cleared in onComplete, so a failed bind still allows a later retry.
                    registering.set(false);
                }
            });

        }

    }

    public void unRegisterPush(final Context context, final UnregisterCallback callback) {
        // Notifications are cleared before the provider check, so they are removed even when no
        // provider was initialised.
        cancelNotifications();

        if (provider != null) {
            provider.unregister(context);
            PushPrefs.log("unRegisterPush");
            // Uses the viewModel assigned by registerPush. Without one (no registerPush yet in this
            // process, e.g. when a data centre is picked right after login) nothing was bound here.
            if (viewModel == null) {
                if (callback != null) {
                    callback.onResult(true);
                }
                return;
            }
            viewModel.unBindPushToken(new PushResponseListener<String>() {
                @Override
                public void onSuccess(String o) {
                    PushPrefs.log("unRegisterPush onSuccess");
                    // An empty string replaces the saved token after a successful unbind.
                    PushPrefs.saveToken("");
                    if (callback != null) {
                        callback.onResult(true);
                    }
                }

                @Override
                public void onError(Exception e) {
                    PushPrefs.log("unRegisterPush onFail");
                    if (callback != null) {
                        callback.onResult(false);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public void cancelNotifications() {
        if (notificationManager == null) {
            // Uses the application context, so the lookup does not depend on the caller's context;
            // the result is cached after the first lookup.
            notificationManager = (NotificationManager) AppApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public interface UnregisterCallback {
        void onResult(boolean success);
    }


    public void handlePushMessage(Context context, PushResult result) {
        PushPrefs.log( "handlePushMessage: " + result.toString());
        // Navigates directly only when the app process is listed and HomeActivity is the base of a
        // recent task. Otherwise the splash route is opened with the result under KEY_PUSH_MSG.
        if (PushUtils.isAppRunning(context) && PushUtils.isActivityAlive(context, HomeActivity.class)) {
            // 主页面已经加载时,可以直接跳转 type 页面
            PushPrefs.log("HomeMainFragmentActivity.isAlive");
            this.jumpPushPage(context, result);
        } else {
            // 主页面还未加载, 先打开启动页并带上推送消息
            PushPrefs.log("HomeMainFragmentActivity.is not Alive");
            ARouter.getInstance().build("/start/splash").withSerializable("KEY_PUSH_MSG", result).navigation();
        }
    }
}

/*
 * Implements PushClient on MiPush. init does nothing, register calls MiPushClient.registerPush
 * only from the app's main process, and unregister stops pushes for the application context. The
 * registration result arrives in JXiaoMiPushMessageReceiver.onReceiveRegisterResult.
 */
package com.dornemex.jdy.star.push.xiaomi;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.dornemex.jdy.star.push2.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 小米
 */

public class XiaomiPushProvider implements PushClient {
    @Override
    public void init(Application application) {
    }

    /**
     * Finds this pid in the running-process list and checks that its process name equals the
     * package name, which Android gives the default process. A null list counts as the main
     * process, so registration still goes ahead.
     */
    private boolean isMainProcess(Context c) {
        ActivityManager am = ((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        if (processInfos == null) {
            return true;
        }
        String mainProcessName = c.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void register(Context context) {
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        }
    }

    @Override
    public void unregister(Context context) {
        MiPushClient.unregisterPush(context.getApplicationContext());
    }

    @Override
    public String getToken() {
        return "xiaomi";
    }
}

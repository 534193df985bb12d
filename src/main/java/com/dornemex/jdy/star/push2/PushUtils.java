/*
 * Device and process checks used by PushManager. One pair detects the device maker to choose a
 * push provider. The other pair tells whether the app process and a given activity are alive,
 * which decides how a push is opened. The reflection and ActivityManager checks return false when
 * the property, service or activity they need is unavailable.
 */
package com.dornemex.jdy.star.push2;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class PushUtils {
    public static boolean isHuaweiDevice() {
        int emiVersion = 0;
        try {
            // android.os.SystemProperties is hidden from the SDK, so it is reached by reflection;
            // invoke passes cls as the receiver, which a static method ignores.
            @SuppressLint("PrivateApi") Class<?> cls = Class.forName("android.os.SystemProperties");
            final Method get = cls.getDeclaredMethod("get", String.class);
            String strProp = (String) get.invoke(cls, "ro.build.hw_emui_api_level");
            // A missing property comes back as an empty string, so parseInt throws and the catch
            // leaves 0, which reports false. Any positive level reports true.
            emiVersion = Integer.parseInt(strProp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emiVersion > 0;
    }

    static boolean isXiaomiDevice() {
        // Compares Build.MANUFACTURER to the literal ignoring case, so any letter case matches.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null && appProcesses.size() > 0) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = appProcesses.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                // Only a process named exactly after the package matches, which is the app's
                // default process; processes with a suffix such as ":push" do not count.
                if (appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean isActivityAlive(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        // resolveActivity returns null when the activity is not declared, and then the method
        // returns false without querying tasks.
        ComponentName intentName = intent.resolveActivity(context.getPackageManager());
        if (intentName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return false;
            }
            // Checks at most 20 recent tasks and compares each task's base activity, so the
            // activity counts only when it is the root of a task. Since Android 5.0,
            // getRunningTasks returns only the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
            for (ActivityManager.RunningTaskInfo info : list) {
                if (info.baseActivity.equals(intentName)) {
                    return true;
                }
            }
        }
        return false;
    }

}

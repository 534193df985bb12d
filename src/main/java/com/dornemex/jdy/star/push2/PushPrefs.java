/*
 * Static helpers around a SharedPrefsHelper named jdy_push that store and read the push token,
 * plus a log shortcut under the same tag. The helper is created on first use. The stored token is
 * written by PushManager: the received token after a successful bind, and an empty string after a
 * successful unbind.
 */
package com.dornemex.jdy.star.push2;

import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.prefs.SharedPrefsHelper;

public class PushPrefs {
    private static volatile SharedPrefsHelper cache;

    public static SharedPrefsHelper getCache() {
        if (cache == null) {
            cache = new SharedPrefsHelper("jdy_push");
        }
        return cache;
    }


    public static void saveToken(String token) {
        getCache().putString("jdy_push_token", token);
    }

    public static String getToken() {
        return getCache().getNullableString("jdy_push_token");
    }

    public static void log(String message) {
        LogUtils.log("jdy_push", message);
    }

}

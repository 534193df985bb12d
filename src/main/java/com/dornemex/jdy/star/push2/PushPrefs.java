package com.dornemex.jdy.star.push2;

import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.PreferenceStore;

/**
 * Static helpers for the cached token in the "jdy_push" store and for the push log tag.
 */
public class PushPrefs {
    private static volatile PreferenceStore cache;

    /**
     * Creates the store on first use.
     */
    public static PreferenceStore getCache() {
        if (cache == null) {
            cache = new PreferenceStore("jdy_push");
        }
        return cache;
    }


    public static void saveToken(String token) {
        getCache().put("jdy_push_token", token);
    }

    public static String getToken() {
        return getCache().get("jdy_push_token");
    }

    public static void log(String message) {
        LogUtils.log("jdy_push", message);
    }

}

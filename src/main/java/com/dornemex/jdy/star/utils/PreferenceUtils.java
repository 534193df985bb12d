/*
 * Exposes preference helpers from PrefsFactory: all three getters return the same
 * getDefaultPrefs() file, and switchUser passes the user id to setNamespace.
 */
package com.dornemex.jdy.star.utils;

import com.dornemex.jdy.star.utils.prefs.PrefsFactory;
import com.dornemex.jdy.star.utils.prefs.SharedPrefsHelper;

/**
 * 偏好文件（即 prefs.PrefsFactory）。会话信息（含用户id本身）放在公共文件里，
 * 所以这里不走按用户id命名的 getUserPrefs()，以免读用户id时又去取用户id。
 */
public class PreferenceUtils extends PrefsFactory {

    public static SharedPrefsHelper getInstance() {
        return getDefaultPrefs();
    }

    public static SharedPrefsHelper getUserPreferences() {
        return getDefaultPrefs();
    }

    public static SharedPrefsHelper getAppPreferences() {
        return getDefaultPrefs();
    }

    /**
     * 用户文件换成该用户的
     */
    public static void switchUser(String uid) {
        setNamespace(uid);
    }
}

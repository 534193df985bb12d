/*
 * Caches three SharedPrefsHelper instances, each bound to one preference file. One uses a fixed
 * common file, one a file per user id or host, and one a file per user and selected group's data
 * centre. Each getter builds its helper on first use. setNamespace and createCenterPrefs replace a
 * cached helper, and later getter calls return the replacement.
 */
package com.dornemex.jdy.star.utils.prefs;

import com.dornemex.jdy.star.utils.UserSessionStore;

public class PrefsFactory {

    private static volatile SharedPrefsHelper userPrefs, defaultPrefs, centerPrefs;

    public static void setNamespace(String host) {
        userPrefs = new SharedPrefsHelper("jdy_common" + host);
    }

    public static SharedPrefsHelper getDefaultPrefs() {
        if (defaultPrefs == null) {
            defaultPrefs = new SharedPrefsHelper("jdy_common");
        }
        return defaultPrefs;
    }


    public static SharedPrefsHelper getCenterPrefs() {
        if (centerPrefs == null) {
            centerPrefs = createCenterPrefs();
        }
        return centerPrefs;
    }

    public static SharedPrefsHelper getUserPrefs() {
        if (userPrefs == null) {
            userPrefs = new SharedPrefsHelper("jdy_common" + UserSessionStore.getUserId());
        }
        return userPrefs;
    }

    /**
     * Also stores its result in the cache. With no selected group the file name ends in "_null";
     * for user 7 and data centre 3 it is "jdy_common_7_3".
     */
    public static SharedPrefsHelper createCenterPrefs() {
        if (UserSessionStore.getSelectedGroup() != null) {
            centerPrefs = new SharedPrefsHelper("jdy_common_" + UserSessionStore.getUserId() + "_" + UserSessionStore.getSelectedGroup().getDataCenterId());
        } else {
            centerPrefs = new SharedPrefsHelper("jdy_common_" + UserSessionStore.getUserId() + "_null");
        }
        return centerPrefs;
    }
}

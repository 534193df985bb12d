/*
 * Static getters and setters over one preferences store named "kdweibo_app", holding four boolean
 * flags and two strings under fixed keys. Each getter and its setter share a literal key string,
 * so changing a key on only one side stops the getter from seeing what the setter wrote.
 */
package com.dornemex.jdy.star.webview;

import com.dornemex.jdy.star.utils.prefs.SharedPrefsHelper;

import java.util.LinkedHashSet;

public class WeChatSharePrefs {
    private static SharedPrefsHelper prefs;

    /**
     * Creates the helper on first use and reuses it afterwards, so no preferences are opened until
     * some getter or setter runs.
     */
    private static SharedPrefsHelper getPrefs() {
        if (prefs == null) {
            prefs = new SharedPrefsHelper("kdweibo_app");
        }
        return prefs;
    }

    public static boolean isColleaguesWxShared() {
        return getPrefs().getBoolean("IsColleagesWX", false);
    }

    public static void setColleaguesWx(boolean IsColleaguesWeixinInvite) {
        getPrefs().putBoolean("IsColleagesWX", IsColleaguesWeixinInvite);
    }

    public static void setLinkInvitesWx(boolean IsLinkInvitesWX) {
        getPrefs().putBoolean("IsLinkInvitesWX", IsLinkInvitesWX);
    }

    public static boolean isLinkInvitesWx() {
        return getPrefs().getBoolean("IsLinkInvitesWX", false);
    }

    /**
     * Write-only here: no getter for this key appears in this class.
     */
    public static void setWeChatShareFromWhere(String WeChatShareFromWhere) {
        getPrefs().putString("weChatShareFromWhere", WeChatShareFromWhere);
    }

    public static String getWxShareSuccToast() {
        return getPrefs().getString("wxShareSuccToast");
    }

    public static void setWxShareSuccToast(String WeChatShareSuccToast) {
        getPrefs().putString("wxShareSuccToast", WeChatShareSuccToast);
    }

    public static boolean isShareCheckinWx() {
        // Unlike the other flag reads this passes no default, so the value for a missing key
        // depends on SharedPrefsHelper's one-argument overload.
        return getPrefs().getBoolean("isShareCheckinWX");
    }

    public static void setFaceInvitesWx(boolean IsFaceInvitesWX) {
        getPrefs().putBoolean("IsFaceInvitesWX", IsFaceInvitesWX);
    }

    public static boolean isFaceInvitesWx() {
        return getPrefs().getBoolean("IsFaceInvitesWX", false);
    }

    public static void setShareCheckinWx(boolean isShareCheckinWX) {
        getPrefs().putBoolean("isShareCheckinWX", isShareCheckinWX);
    }

    static {
        new LinkedHashSet();
    }
}

/*
 * Static helpers built around one stored Context that setContext must provide. getChannel,
 * isPackageInstalled and BuildInfo read that stored context. The clipboard and network helpers
 * take their own context instead.
 */
package com.dornemex.jdy.star.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 应用信息：全局Context、渠道、版本、网络类型等
 */
public class AppInfo {

    /**
     * Holds the application context when one exists, so no activity is kept alive.
     */
    private static Context context;

    public static void setContext(Context ctx) {
        // Falls back to ctx itself when it has no application context.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 渠道名，取自清单的 UMENG_CHANNEL，缺省为 official
     */
    public static String getChannel() {
        // Any exception is caught here, including a null context before setContext has run, and
        // the method then returns "official".
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also turns a numeric meta-data value into text, so an integer 100
                // gives "100".
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "official";
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra package details. Only NameNotFoundException is turned into
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyToClipboard(Context ctx, String text) {
        ClipboardManager manager = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is skipped when the clipboard service is unavailable.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static String getClipboardText(Context ctx) {
        ClipboardManager manager = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        // Gives "" when there is no service, no clip, or a clip with no items.
        if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = manager.getPrimaryClip().getItemAt(0).getText();
        // An item with no text, such as one holding only a URI, gives "".
        return text == null ? "" : text.toString();
    }

    /**
     * 网络类型："WIFI"、"2G"、"3G"、"4G"，无网络时为空串
     */
    public static String getNetworkType(Context ctx) {
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Gives "" when there is no active network or it is not connected.
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Subtypes not listed above, such as UMTS or HSPA, fall through to "3G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "3G";
        }
    }

    public static class BuildInfo {

        public static String getAppVersionName() {
            try {
                // Gives "" if the app's own package cannot be found.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}

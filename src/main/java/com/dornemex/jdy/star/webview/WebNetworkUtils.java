/*
 * Two static helpers for web pages: a coarse label for the active network, and a parser that turns
 * a URL's query string into a key-value map.
 */
package com.dornemex.jdy.star.webview;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class WebNetworkUtils {
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives "fail"; any other network type, or a mobile link whose extra
        // info is not one of the four listed names, keeps "unknow".
        if (networkInfo == null) return "fail";
        String netname = "unknow";
        String extraInfo = networkInfo.getExtraInfo();
        int type = networkInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            netname = "wifi";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // Comparison goes through toLowerCase, so "CMNET" also yields "edge".
            if (extraInfo != null && (networkInfo.getExtraInfo().toLowerCase().equals("cmnet") ||
                    networkInfo.getExtraInfo().toLowerCase().equals("cmwap") ||
                    networkInfo.getExtraInfo().toLowerCase().equals("3gnet") ||
                    networkInfo.getExtraInfo().toLowerCase().equals("wwan"))) {
                netname = "edge";
            }
        }
        return netname;
    }

    /**
     * 解析url中的query参数
     * @param url
     * @return pairs
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> pairs = new HashMap<>();
        if(url == null || "".equals(url)) return pairs;
        int index = url.indexOf("?");
        if (index < 0) {
            return pairs;
        }

        url = url.substring(url.indexOf("?") + 1);
        String[] keyValues = url.split("&");
        for (int i = 0; i < keyValues.length; i++) {
            String kvpair = keyValues[i];
            // Example: "p?a=1&b=&c=2=3&a=4" gives {a=4}, because "b=" splits into one part and
            // "c=2=3" into three, both skipped, and the later a overwrites the earlier. Values are
            // not URL-decoded or cut at "#".
            String[] kv = kvpair.split("=");
            if (kv.length != 2) {
                continue;
            }
            pairs.put(kv[0], kv[1]);
        }
        return pairs;
    }
}

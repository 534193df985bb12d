// Stand-in for the Xiaomi push SDK (not served): there is no Xiaomi push service, so registering yields no token and no callback.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appID, String appToken) {
    }

    public static void unregisterPush(Context context) {
    }
}

// Stand-in for the Huawei HMS Agent kit (not served): HMS Core is not on this device, so every call reports "service missing".
package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    /** HMS ConnectionResult.SERVICE_MISSING: HMS Core is not installed. */
    private static final int SERVICE_MISSING = 1;

    public static boolean init(Application app) {
        return true;
    }

    public static void connect(Context context, ConnectHandler callback) {
        callback.onConnect(SERVICE_MISSING);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(SERVICE_MISSING);
        }

        public static void deleteToken(String token, DeleteTokenHandler handler) {
            handler.onResult(SERVICE_MISSING);
        }
    }
}

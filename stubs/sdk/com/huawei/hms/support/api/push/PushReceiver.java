// Stand-in for the Huawei HMS push 2.x SDK (not served): the receiver base; it hands the token and a notification's
// events that the push service (HMSAgent here) delivers to the app's callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.nio.charset.StandardCharsets;

public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP }

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_EVENT = "com.huawei.intent.action.PUSH";
    /** The token's bytes (ACTION_TOKEN), the event's name (ACTION_EVENT). */
    public static final String KEY_TOKEN = "device_token";
    public static final String KEY_EVENT = "event";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ACTION_TOKEN.equals(intent.getAction())) {
            onToken(context, new String(intent.getByteArrayExtra(KEY_TOKEN), StandardCharsets.UTF_8), intent.getExtras());
        } else if (ACTION_EVENT.equals(intent.getAction())) {
            onEvent(context, Event.valueOf(intent.getStringExtra(KEY_EVENT)), intent.getExtras());
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushMsg(Context context, byte[] msg, String token) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}

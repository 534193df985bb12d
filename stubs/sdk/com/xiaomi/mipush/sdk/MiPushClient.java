// Stand-in for the Xiaomi push SDK (not served): registering is answered as the push service answers it, through
// the app's PushMessageReceiver (the manifest's receiver of that type), with a registration id made from the
// app id, key and package; unregistering has nothing to answer.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static void registerPush(Context context, String appID, String appToken) {
        String regId = UUID.nameUUIDFromBytes((appID + "/" + appToken + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand("register");
        message.setCommandArguments(Collections.singletonList(regId));
        message.setResultCode(0);
        deliver(context.getApplicationContext(), message);
    }

    public static void unregisterPush(Context context) {
    }

    /** Hands the message to each of the app's PushMessageReceivers on the main thread, as the service's broadcast does. */
    private static void deliver(Context context, MiPushCommandMessage message) {
        ActivityInfo[] receivers;
        try {
            receivers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
            try {
                Class<?> type = Class.forName(info.name);
                if (!PushMessageReceiver.class.isAssignableFrom(type)) continue;
                BroadcastReceiver receiver = (BroadcastReceiver) type.getDeclaredConstructor().newInstance();
                Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setClassName(context, info.name)
                        .putExtra(PushMessageReceiver.KEY_MESSAGE, message);
                new Handler(Looper.getMainLooper()).post(() -> receiver.onReceive(context, intent));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

// Stand-in for the Xiaomi push SDK (not served): registering is answered as the push service answers it, through
// the app's PushMessageReceiver (the manifest's receiver of that type), with a registration id made from the
// app id, key and package. The registration then polls the stand-in server (stubs/server) for the notification
// pushes to that id (com.dornemex.jdy.star.sdk.PushService) and shows each as the push service does: it posts a
// notification, whose tap hands the message to the receiver as clicked, and hands the message to the receiver as
// arrived. Unregistering stops the polling.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import com.dornemex.jdy.star.sdk.PushService;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class MiPushClient {
    private static final PushService service = new PushService("mipush", new PushService.Channel() {
        @Override
        public void arrived(Context app, JSONObject push) {
            MiPushMessage message = message(push);
            service.post(app, message.getTitle(), message.getDescription(), new Intent().putExtra(PushMessageReceiver.KEY_MESSAGE, message));
            deliver(app, PushMessageReceiver.ACTION_MESSAGE_ARRIVED, message);
        }

        @Override
        public void tapped(Context app, Intent tap, int notifyId) {
            deliver(app, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, tap.getSerializableExtra(PushMessageReceiver.KEY_MESSAGE));
        }
    });

    public static void registerPush(Context context, String appID, String appToken) {
        String regId = UUID.nameUUIDFromBytes((appID + "/" + appToken + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand("register");
        message.setCommandArguments(Collections.singletonList(regId));
        message.setResultCode(0);
        Context app = context.getApplicationContext();
        deliver(app, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, message);
        service.start(app, regId);
    }

    public static void unregisterPush(Context context) {
        service.stop();
    }

    /** A push of the server: its title and description, and its other keys as the extras. */
    private static MiPushMessage message(JSONObject push) {
        Map<String, String> extra = new HashMap<>();
        for (Iterator<String> keys = push.keys(); keys.hasNext(); ) {
            String key = keys.next();
            extra.put(key, push.optString(key));
        }
        MiPushMessage message = new MiPushMessage();
        message.setTitle(extra.remove("title"));
        message.setDescription(extra.remove("description"));
        message.setExtra(extra);
        return message;
    }

    /** Hands the message to each of the app's PushMessageReceivers, as the service's broadcast does. */
    private static void deliver(Context context, String action, Serializable message) {
        PushService.deliver(context, PushMessageReceiver.class, new Intent(action).putExtra(PushMessageReceiver.KEY_MESSAGE, message));
    }
}

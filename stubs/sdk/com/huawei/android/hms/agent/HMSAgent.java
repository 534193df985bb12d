// Stand-in for the Huawei HMS Agent kit (not served), with HMS Core's push behind it: connecting succeeds; getToken
// answers success and then hands the app's PushReceivers (the manifest's receivers of that type) a token made from the
// app's package and the device (HMS Core's device id), through onToken, as HMS does. The token then polls the stand-in
// server (stubs/server) for the notification pushes to it (com.dornemex.jdy.star.sdk.PushService) and shows each as
// HMS does: it posts a notification, whose tap opens the push's intent (the link the server sent with it) and hands
// NOTIFICATION_OPENED with the notification's id to the receivers. deleteToken stops the polling and answers success.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.dornemex.jdy.star.sdk.PushService;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.json.JSONObject;

public final class HMSAgent {
    /** HMSAgent.AgentResultCode.HMSAGENT_SUCCESS. */
    private static final int SUCCESS = 0;
    private static Application app;
    private static final PushService service = new PushService("hmspush", new PushService.Channel() {
        @Override
        public void arrived(Context app, JSONObject push) {
            service.post(app, push.optString("title"), push.optString("description"), new Intent().putExtra("intent", push.optString("intent")));
        }

        /** A tapped notification: starts its intent and hands NOTIFICATION_OPENED with its id (pushNotifyId) to the receivers. */
        @Override
        public void tapped(Context app, Intent tap, int notifyId) {
            try {
                app.startActivity(Intent.parseUri(tap.getStringExtra("intent"), Intent.URI_INTENT_SCHEME));
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            PushService.deliver(app, PushReceiver.class, new Intent(PushReceiver.ACTION_EVENT)
                    .putExtra(PushReceiver.KEY_EVENT, PushReceiver.Event.NOTIFICATION_OPENED.name()).putExtra("pushNotifyId", notifyId));
        }
    });

    public static boolean init(Application application) {
        app = application;
        return true;
    }

    public static void connect(Context context, ConnectHandler callback) {
        callback.onConnect(SUCCESS);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(SUCCESS);
            SharedPreferences core = app.getSharedPreferences("hms_core", Context.MODE_PRIVATE);
            if (!core.contains("udid")) core.edit().putString("udid", UUID.randomUUID().toString()).apply();
            String token = UUID.nameUUIDFromBytes((app.getPackageName() + "/" + core.getString("udid", "")).getBytes(StandardCharsets.UTF_8)).toString();
            PushService.deliver(app, PushReceiver.class, new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.KEY_TOKEN, token.getBytes(StandardCharsets.UTF_8)));
            service.start(app, token);
        }

        public static void deleteToken(String token, DeleteTokenHandler handler) {
            service.stop();
            handler.onResult(SUCCESS);
        }
    }
}

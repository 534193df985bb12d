// Stand-in for the Xiaomi push SDK (not served): registering is answered as the push service answers it, through
// the app's PushMessageReceiver (the manifest's receiver of that type), with a registration id made from the
// app id, key and package. The registration then polls the stand-in server (stubs/server) for the notification
// pushes to that id and shows each as the push service does: it posts a notification, whose tap hands the message to
// the receiver as clicked, and hands the message to the receiver as arrived. Unregistering stops the polling.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiPushClient {
    private static final String ACTION_CLICK = "com.xiaomi.mipush.NOTIFICATION_CLICKED";
    /** The poller of the latest registration; a poller that is no longer this one ends. */
    private static volatile String poller;
    /** The application on which the receiver of notification taps is registered. */
    private static Context clicksOn;
    private static int notifyId;

    public static void registerPush(Context context, String appID, String appToken) {
        String regId = UUID.nameUUIDFromBytes((appID + "/" + appToken + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand("register");
        message.setCommandArguments(Collections.singletonList(regId));
        message.setResultCode(0);
        Context app = context.getApplicationContext();
        deliver(app, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, message);
        if (clicksOn != app) {
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    deliver(app, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, intent.getSerializableExtra(PushMessageReceiver.KEY_MESSAGE));
                }
            }, new IntentFilter(ACTION_CLICK));
            clicksOn = app;
        }
        String id = UUID.randomUUID().toString();
        poller = id;
        Thread thread = new Thread(() -> poll(app, regId, id), "mipush-poll");
        thread.setDaemon(true);
        thread.start();
    }

    public static void unregisterPush(Context context) {
        poller = null;
    }

    /** Asks the stand-in server every 300 ms for the pushes to regId, until a newer registration or unregistering
     *  replaces this poller (the server answers "stop" once a newer poller of regId asked, from another sandbox too). */
    private static void poll(Context app, String regId, String id) {
        Handler main = new Handler(Looper.getMainLooper());
        while (id.equals(poller)) {
            try {
                Thread.sleep(300);
                URL url = new URL("http://127.0.0.1/__standin/mipush?regId=" + regId + "&poller=" + id);
                String body;
                try (Scanner in = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
                    body = in.hasNext() ? in.next() : "";
                }
                if ("stop".equals(body)) return;
                JSONArray pushes = new JSONArray(body);
                for (int i = 0; i < pushes.length(); i++) {
                    MiPushMessage message = message(pushes.getJSONObject(i));
                    main.post(() -> show(app, message));
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException | JSONException e) {
                // no stand-in server answers: ask again
            }
        }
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

    /** Posts the message's notification (its tap broadcasts the message to the receiver of taps) and tells the app's
     *  receivers that it arrived. */
    private static void show(Context app, MiPushMessage message) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("mipush", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        int id = ++notifyId;
        Intent tap = new Intent(ACTION_CLICK).setPackage(app.getPackageName()).putExtra(PushMessageReceiver.KEY_MESSAGE, message);
        manager.notify(id, new Notification.Builder(app, "mipush").setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(message.getTitle()).setContentText(message.getDescription()).setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(app, id, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
        deliver(app, PushMessageReceiver.ACTION_MESSAGE_ARRIVED, message);
    }

    /** Hands the message to each of the app's PushMessageReceivers on the main thread, as the service's broadcast does. */
    private static void deliver(Context context, String action, Serializable message) {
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
                Intent intent = new Intent(action).setClassName(context, info.name).putExtra(PushMessageReceiver.KEY_MESSAGE, message);
                new Handler(Looper.getMainLooper()).post(() -> receiver.onReceive(context, intent));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

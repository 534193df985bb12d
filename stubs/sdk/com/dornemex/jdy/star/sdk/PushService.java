// Stand-in part shared by the push SDK stand-ins (Xiaomi push, HMS push): the push service on the device. A token's
// registration polls the stand-in server (stubs/server) for the notification pushes to it and hands each to its SDK,
// which shows it through post(): a notification whose tap goes back to the SDK. deliver() hands an intent to the
// app's receivers of a type, as the service's broadcast does.
package com.dornemex.jdy.star.sdk;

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
import java.net.URL;
import java.util.Scanner;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushService {
    /** What an SDK does with a push that arrived (on the main thread) and with the tap of its notification. */
    public interface Channel {
        void arrived(Context app, JSONObject push);

        void tapped(Context app, Intent tap, int notifyId);
    }

    private static final String KEY_NOTIFY_ID = "notify_id";
    /** The server's poll route, the notification channel and the tap's action. */
    private final String name;
    private final Channel channel;
    /** The poller of the latest registration; a poller that is no longer this one ends. */
    private volatile String poller;
    /** The application on which the receiver of notification taps is registered. */
    private Context clicksOn;
    private int notifyId;

    public PushService(String name, Channel channel) {
        this.name = name;
        this.channel = channel;
    }

    /** Polls the server for the pushes to {@code token}, in place of the earlier registration's poller. */
    public void start(Context app, String token) {
        if (clicksOn != app) {
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent tap) {
                    channel.tapped(app, tap, tap.getIntExtra(KEY_NOTIFY_ID, 0));
                }
            }, new IntentFilter(name + ".NOTIFICATION_CLICKED"));
            clicksOn = app;
        }
        String id = UUID.randomUUID().toString();
        poller = id;
        Thread thread = new Thread(() -> poll(app, token, id), name + "-poll");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        poller = null;
    }

    /** Asks the stand-in server every 300 ms for the pushes, until a newer registration or stop() replaces this poller
     *  (the server answers "stop" once a newer poller of the token asked, from another sandbox too). */
    private void poll(Context app, String token, String id) {
        Handler main = new Handler(Looper.getMainLooper());
        while (id.equals(poller)) {
            try {
                Thread.sleep(300);
                URL url = new URL("http://127.0.0.1/__standin/" + name + "?token=" + token + "&poller=" + id);
                String body;
                try (Scanner in = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
                    body = in.hasNext() ? in.next() : "";
                }
                if ("stop".equals(body)) return;
                JSONArray pushes = new JSONArray(body);
                for (int i = 0; i < pushes.length(); i++) {
                    JSONObject push = pushes.getJSONObject(i);
                    main.post(() -> channel.arrived(app, push));
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException | JSONException e) {
                // no stand-in server answers: ask again
            }
        }
    }

    /** Posts a notification (title, text); its tap hands {@code tap}'s extras and the notification's id to the channel. */
    public void post(Context app, String title, String text, Intent tap) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(name, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        int id = ++notifyId;
        tap.setAction(name + ".NOTIFICATION_CLICKED").setPackage(app.getPackageName()).putExtra(KEY_NOTIFY_ID, id);
        manager.notify(id, new Notification.Builder(app, name).setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(app, id, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    /** Hands {@code intent} to each of the app's receivers of {@code type} (the manifest's) on the main thread. */
    public static void deliver(Context context, Class<? extends BroadcastReceiver> type, Intent intent) {
        ActivityInfo[] receivers;
        try {
            receivers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
            try {
                Class<?> receiverType = Class.forName(info.name);
                if (!type.isAssignableFrom(receiverType)) continue;
                BroadcastReceiver receiver = (BroadcastReceiver) receiverType.getDeclaredConstructor().newInstance();
                Intent to = new Intent(intent).setClassName(context, info.name);
                new Handler(Looper.getMainLooper()).post(() -> receiver.onReceive(context, to));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

/*
 * Schedules and cancels the push channel's one-shot AlarmManager broadcasts: a 20-second ping, a
 * 10-second pong deadline after each heartbeat, and a backoff delay before reconnecting. It also
 * wraps login and logout around PushConnection. Each alarm is identified by its receiver class,
 * action string and request code, so matching start and cancel methods must build identical
 * intents or the cancel finds nothing. PushStatus supplies the retry count that picks the backoff
 * and the connection flags that decide whether a heartbeat re-arms the next ping. All alarms use
 * RTC, so they do not wake a sleeping device.
 */
package com.dornemex.jdy.star.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dornemex.jdy.star.AppApplication;
import com.dornemex.jdy.star.receiver.websocket.PingReceiver;
import com.dornemex.jdy.star.receiver.websocket.PushDelayReceiver;

import java.util.Calendar;

public class PushAlarms {


    /**
     * Null or empty messages are skipped; everything else goes to the debug log under one fixed
     * tag.
     */
    public static void log(String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.d("push---:", message);
        }
    }

    /**
     * Must use request code 0 and the ping action exactly as startPing does, otherwise
     * AlarmManager has no matching alarm to cancel.
     */
    public static void cancelPing() {
        Intent intent = new Intent(AppApplication.appContext, PingReceiver.class);
        intent.setAction("com.dornemex.jdy.star.push.action.ping");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.appContext, 0, intent, 0);
        AlarmManager am = (AlarmManager) AppApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        log("cancelPingTask");
    }

    /**
     * Mirrors startPong with request code 1; cancelling here stops a pending pong deadline from
     * firing.
     */
    public static void cancelPong() {
        Intent intent = new Intent(AppApplication.appContext, PingReceiver.class);
        intent.setAction("com.dornemex.jdy.star.push.action.pong");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.appContext, 1, intent, 0);
        AlarmManager am = (AlarmManager) AppApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        log("cancelPongTask");
    }

    /**
     * Clears the previous pong deadline and queues the heartbeat JSON. Only while push is allowed
     * and connected does it arm a new 10-second pong and the next 20-second ping; when not
     * connected, trySendMessage schedules a reconnect instead and no timers are re-armed.
     */
    public static void sendHeartbeat() {
        cancelPong();
        String pingData = "{\"cmd\":\"ws.heartbeat\"}";
        PushConnection.getInstance().trySendMessage(pingData);
        if (!PushStatus.isUnable() && PushStatus.isConnected()) {

            startPong();
            startPing();
        }

    }

    /**
     * The delay in seconds comes from the current retry count; for example, count 3 gives 60, so
     * the alarm fires a minute from now. Calling again replaces the pending alarm because the
     * intent matches.
     */
    public static void startConnectDelay() {
        int count = PushStatus.getRetryCount();
        int interval = getRetryDelay(count);
        Intent intent = new Intent(AppApplication.appContext, PushDelayReceiver.class);
        intent.setAction("com.dornemex.jdy.star.push.action.connect_delay");
        // Request code 0 is shared with the ping alarm, but the different receiver class keeps the
        // two PendingIntents distinct.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.appContext, 0, intent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, interval);
        AlarmManager am = (AlarmManager) AppApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
        log("startConnectDelayTask 延时 " + interval + " 秒重试第" + count + "次");
    }

    /**
     * Sets a single alarm, not a repeating one; the shown code re-arms it only from sendHeartbeat
     * and from the socket's open callback.
     */
    public static void startPing() {
        Intent intent = new Intent(AppApplication.appContext, PingReceiver.class);
        intent.setAction("com.dornemex.jdy.star.push.action.ping");

        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.appContext, 0, intent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 20);
        AlarmManager am = (AlarmManager) AppApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC,  calendar.getTimeInMillis(), pendingIntent);
        log("startPingTask 重复 20 秒");
    }

    public static void startPong() {
        Intent intent = new Intent(AppApplication.appContext, PingReceiver.class);
        intent.setAction("com.dornemex.jdy.star.push.action.pong");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.appContext, 1, intent, 0);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 10);
        AlarmManager am = (AlarmManager) AppApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);

        log("startPongTask 延迟 10 秒");
    }

    /**
     * Pending reconnect and ping alarms are stopped before disconnecting so neither can revive the
     * connection afterwards. Resetting the count makes the next failure back off from 1 second
     * again.
     */
    public static void onLogout() {
        log("userLogOut");
        cancelConnectDelay();
        cancelPing();
        PushConnection.getInstance().disconnect();
        PushStatus.resetRetryCount();
    }

    /**
     * Does nothing when push is disallowed or a socket is already connected or connecting, so
     * repeated login events do not open duplicate connections.
     */
    public static void onLogin() {
        log("userLogin");
        if (PushStatus.isUnable()) {
            log("userLogin " + "不可连接");
            return;
        }
        if (!PushStatus.isActive()) {
            PushConnection.getInstance().tryConnect();
        } else {
            log("userLogin inProgressing or connected...");
        }

    }


    public static void cancelConnectDelay() {
        Intent intent = new Intent(AppApplication.appContext, PushDelayReceiver.class);
        intent.setAction("com.dornemex.jdy.star.push.action.connect_delay");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppApplication.appContext, 0, intent, 0);
        AlarmManager am = (AlarmManager) AppApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        log("cancelConnectDelayTask");

    }



    /**
     * Count 0 or 1 gives 1 s, 2 gives 10 s, 3 gives 60 s and 4 gives 120 s; 5 or more caps at 600
     * s. Negative counts fall into the first case.
     */
    public static int getRetryDelay(int count) {

        if (count <= 1) {
            return 1;
        } else if (count <= 2) {
            return 10;
        } else if (count <= 3) {
            return 60;
        } else if (count <= 4) {
            return 120;
        }

        return 10 * 60;
    }
}

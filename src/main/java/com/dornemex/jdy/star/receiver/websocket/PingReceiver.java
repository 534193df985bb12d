/*
 * Turns push alarms and clock broadcasts into websocket actions. The ping action, or any time,
 * date or time zone change, sends a heartbeat through PushAlarms. The pong action calls
 * PushAlarms.onLogin instead. Each branch logs which action fired first.
 */
package com.dornemex.jdy.star.receiver.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.jdy.star.push.PushAlarms;

/**
 * 处理websocket刷新的receiver
 */
public class PingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning early keeps the equals calls below from running on a null action; an unknown
        // action matches no branch and does nothing.
        if (null == intent || null == intent.getAction()) return;
        if (intent.getAction().equals("com.dornemex.jdy.star.push.action.ping")) {
            PushAlarms.log("ACTION_PING_DELAY");
            PushAlarms.sendHeartbeat();
        } else if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {
            PushAlarms.log("ACTION_TIME_CHANGED");
            PushAlarms.sendHeartbeat();
        } else if (intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
            PushAlarms.log("ACTION_DATE_CHANGED");
            PushAlarms.sendHeartbeat();
        } else if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)) {
            PushAlarms.log("ACTION_TIMEZONE_CHANGED");
            PushAlarms.sendHeartbeat();
        } else if (intent.getAction().equals("com.dornemex.jdy.star.push.action.pong")) {
            PushAlarms.log("ACTION_PONG_DELAY");
            PushAlarms.onLogin();
        }
    }
}

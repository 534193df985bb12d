/*
 * After logging the trigger, calls PushAlarms.onLogin when the delayed connect action arrives or
 * the system time, date or time zone changes; every other action is ignored.
 */
package com.dornemex.jdy.star.receiver.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.jdy.star.push.PushAlarms;

/**
 * 启动webSocket服务的Receiver
 */
public class PushDelayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the intent needs a null check: each action is compared as constant.equals(action),
        // so a null action matches no branch.
        if (intent == null) return;
        if ("com.dornemex.jdy.star.push.action.connect_delay".equals(intent.getAction())) {
            PushAlarms.log("PushDelayReceiver 重启 PushConnetService");
            PushAlarms.onLogin();
        } else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            PushAlarms.log("PushDelayReceiver ACTION_TIME_CHANGED");
            PushAlarms.onLogin();
        } else if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction())) {
            PushAlarms.log("PushDelayReceiver ACTION_DATE_CHANGED");
            PushAlarms.onLogin();
        } else if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
            PushAlarms.log("PushDelayReceiver ACTION_TIMEZONE_CHANGED");
            PushAlarms.onLogin();
        }
    }
}

/*
 * Receives HMS push events. When a notification is opened or one of its buttons is tapped, it
 * cancels that notification using the id stored in the extras. Push state changes are only logged.
 */
package com.dornemex.jdy.star.push.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dornemex.jdy.star.push2.PushPrefs;

/**
 * 华为推送事件 receiver
 */

public class JHuaWeiPushEventReceiver extends PushReceiver {
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
        PushPrefs.log("onEvent:" + event.toString() + "  bundle: " + extras.toString());
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            PushPrefs.log("onEvent click notification");
            int notifyId = extras.getInt("pushNotifyId", 0);
            // 0 is the getInt default when pushNotifyId is absent, and it is treated as having
            // nothing to cancel.
            if (0 != notifyId) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
                PushPrefs.log("onEvent clear notify : " + notifyId);
            }
        }
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        PushPrefs.log("onPushState:" + pushState);
    }
}

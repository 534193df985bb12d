/*
 * Logs the user out through AccountActions when a broadcast carrying the logout action arrives;
 * any other action is ignored.
 */
package com.dornemex.jdy.star.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.jdy.star.utils.AccountActions;

/**
 * 用户退出广播
 */
public class JLoginOutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dornemex.jdy.logout".equals(intent.getAction())) {
            AccountActions.INSTANCE.logout(context);
        }
    }
}

/*
 * Receives HMS push data. Both onPushMsg variants decode the payload as UTF-8 and only log it,
 * while onToken forwards the device token issued by HMS to PushManager.regDeviceToken.
 */
package com.dornemex.jdy.star.push.huawei;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dornemex.jdy.star.push2.PushManager;
import com.dornemex.jdy.star.push2.PushPrefs;

import java.io.UnsupportedEncodingException;

/**
 * 华为推送接收返回结果
 */

public class JHuaWeiPushMessageReceiver extends PushReceiver {

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            String content = new String(msg, "UTF-8");
            PushPrefs.log("onPushMsg:" + content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            PushPrefs.log("onPushMsg: UnsupportedEncodingException bundle");
        }
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        // belongId is used only in the log line below.
        String belongId = extras.getString("belongId");
        // The token requested by HuaweiPushProvider.register reaches the shared PushManager here.
        PushManager.getInstance().regDeviceToken(context, token);
        PushPrefs.log("onToken: " + token + " belongId: " + belongId);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        try {
            String content = new String(msg, "UTF-8");
            PushPrefs.log("onPushMsg:" + content + " token: " + token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            PushPrefs.log("onPushMsg: UnsupportedEncodingException token");
        }
    }
}

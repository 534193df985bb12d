/*
 * Answers the "logout" action by sending a "com.dornemex.jdy.logout" broadcast on the UI thread.
 * It sends no response to the page and ignores activity results.
 */
package com.dornemex.jdy.star.webview.bridge;

import android.content.Intent;

import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.LightAppActivity;

/**
 * 用户注销
 */

public class LogoutOperation extends BridgeOperation {

    protected LogoutOperation(LightAppActivity activity) {
        super(activity);
    }

    @Override
    protected void handle(BridgeMessage request, JsResult2 response) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent("com.dornemex.jdy.logout");
            activity.sendBroadcast(intent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}

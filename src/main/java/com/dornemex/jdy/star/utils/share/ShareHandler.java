/*
 * Answers a bridge request by capturing the activity window as a PNG and passing it to
 * ShareHelper, then reports the outcome when the share result arrives as a broadcast. handle
 * registers shareReceiver before sharing. The receiver fills the inherited response, sends it with
 * respond and unregisters itself. Both use the registered flag, so a second request made before a
 * result arrives does not register the receiver again.
 */
package com.dornemex.jdy.star.utils.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dornemex.jdy.star.utils.BitmapUtils;

import com.dornemex.jdy.star.webview.LightAppActivity;
import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.ShareHelper;
import com.dornemex.jdy.star.webview.ShareInfo;
import com.dornemex.jdy.star.webview.bridge.BridgeOperation;

/**
 * 分享
 */
public class ShareHandler extends BridgeOperation {


    private final IntentFilter filter;

    private boolean registered;

    private BroadcastReceiver shareReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.dornemex.jdy.star.share".equals(intent.getAction())) {
                // A missing isSuccess extra counts as failure and is answered as a user cancel
                // with code -1.
                boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                if (isSuccess) {
                    response.setSuccess(true);
                    response.setError("分享成功");
                    response.setErrorCode(0);
                    respond(null, request, response, true);

                } else {
                    response.setSuccess(false);
                    response.setError("用户取消");
                    response.setErrorCode(-1);
                    respond(null, request, response, true);

                }

                // Only the share action unregisters. A broadcast carrying the other filtered
                // action is ignored and leaves the receiver registered.
                activity.unregisterReceiver(this);
                registered = false;
            }
        }
    };

    public ShareHandler(LightAppActivity activity) {
        super(activity);

        // The receiver is registered with the activity only while a share is pending.
        filter = new IntentFilter();
        filter.addAction("define_extcontact_add_friend");
        filter.addAction("com.dornemex.jdy.star.share");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void handle(final BridgeMessage bridgeMessage, final JsResult2 response) {
        postToUi(new Runnable() {

            @Override
            public void run() {
                // The screen as an image (type 2) to WeChat (position 2); WeChat's answer reaches shareReceiver.
                if (!registered) {
                    activity.registerReceiver(shareReceiver, filter);
                    registered = true;
                }
                View screen = activity.getWindow().getDecorView();
                // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out
                // still gets a 1x1 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
                // Draws the whole window view hierarchy into the bitmap at its current on-screen
                // size.
                screen.draw(new Canvas(bitmap));
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.type = 2;
                shareInfo.position = 2;
                shareInfo.imageData = BitmapUtils.toPngBytes(bitmap, true);
                new ShareHelper(activity).share(shareInfo);
            }
        });
    }

}

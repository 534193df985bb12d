// Stand-in for the Tencent QQ open SDK (not served): each share goes to the QQ app (com.tencent.mobileqq) as an
// Intent that carries the share's bundle (its kind in req_type; title, summary, targetUrl or imageLocalUrl) and an
// "answer" ResultReceiver; QQ answers RESULT_OK once its user sends the share, and the listener gets onComplete
// (other answers: onCancel). The start's device has a QQ stand-in that takes every share as sent and prints what it got.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class QQShare {
    public QQShare(Context context, QQToken token) {
    }

    /** Starts QQ with the share from the main thread, as the SDK opens QQ's share screen; QQ's answer reaches the listener there. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        ResultReceiver answer = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == Activity.RESULT_OK) listener.onComplete(new JSONObject());
                else listener.onCancel();
            }
        };
        Intent share = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").putExtras(params).putExtra("answer", answer);
        activity.runOnUiThread(() -> activity.startActivity(share));
    }
}

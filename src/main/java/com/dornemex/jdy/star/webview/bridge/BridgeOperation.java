/*
 * Base class for bridge operations. execute marks the response handled, stores the request and
 * response in fields, and then calls the subclass's handle. Subclasses read those fields later,
 * for example in onActivityResult, and a second execute call replaces them. respond writes the
 * result back to the page through the activity's webViewController.
 */
package com.dornemex.jdy.star.webview.bridge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.LightAppActivity;

import org.json.JSONObject;

public abstract class BridgeOperation {

    public final String tag;
    private Handler handler;
    protected LightAppActivity activity;
    // 请求消息
    protected BridgeMessage request;
    // 响应消息
    protected JsResult2 response;

    protected BridgeOperation(LightAppActivity activity) {
        tag = getClass().getSimpleName();
        // The handler is bound to the main looper, so postToUi runs its runnable on the main
        // thread whatever thread calls it.
        handler = new Handler(Looper.getMainLooper());
        new com.google.gson.Gson();
        this.activity = activity;
    }

    /**
     * 回到主线程
     */
    protected void postToUi(Runnable runnable) {
        handler.post(runnable);
    }

    public void execute(BridgeMessage request, JsResult2 response) {
        response.setHandled(true);
        // The fields are set before handle runs, so UI-thread and activity-result code started by
        // handle can see this request.
        this.request = request;
        this.response = response;
        handle(request, response);
    }

    protected abstract void handle(BridgeMessage request, JsResult2 response);

    /**
     * Does nothing if request or response is null. A non-null json becomes the response data. A
     * null json with needName false marks the response as a user cancel. A null json with needName
     * true sends the response as it stands. Every path that sends passes true as the flag.
     */
    protected void respond(JSONObject json, BridgeMessage request, JsResult2 response, boolean needName) {
        if (null != response && null != request) {
            if (null != json) {
                response.setData(json);
            } else if (!needName) {
                response.setSuccess(false);
                response.setError("用户取消操作");
            }
            activity.webViewController.sendResponse(request, response, true);
        }
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);
}

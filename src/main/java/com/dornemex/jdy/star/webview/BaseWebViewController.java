/*
 * Abstract base that wraps a web view of type Wv behind one set of operations: loading and
 * scripting pages, back and forward history, touch and long-click listeners, file-chooser replies
 * and a JS bridge. Only the owning activity is set here, by the constructor; resultHandler,
 * valueHolder and webView are not assigned in this class. Activity results that reach its own
 * listener method are forwarded unchanged to resultHandler. A user-agent string is composed once
 * per instance from build and device fields.
 */
package com.dornemex.jdy.star.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;

import com.dornemex.jdy.star.utils.DeviceIDManager;

/**
 * Base for web view controllers; Wv is the wrapped web view type and T receives activity results.
 */
public abstract class BaseWebViewController<Wv, T extends ActivityResultListener, V> implements ActivityResultListener {
    protected LightAppActivity activity;
    protected T resultHandler;
    protected V valueHolder;
    protected Wv webView;
    /**
     * This is built once per instance. Its fields are separated by ";" and include the device id
     * from DeviceIDManager.
     */
    protected String userAgent = "Qing/0.9.25;Android " + Build.VERSION.RELEASE + ";" + Build.BRAND + ";" + Build.MODEL
            + ";deviceId:" + DeviceIDManager.getInstance().getDeviceId()
            + ";deviceName:" + Build.BRAND + " " + Build.MODEL + ";clientId:10210"
            + ";;os:Android " + Build.VERSION.RELEASE + ";brand:" + Build.BRAND + ";model:" + Build.MODEL + ";oem:jdy;";

    public BaseWebViewController(LightAppActivity aActivity) {
        this.activity = aActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requires a subclass to have set resultHandler before any result arrives; while it is
        // null this line throws NullPointerException.
        resultHandler.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the chosen file(s) back to the page; null values report that nothing was chosen.
     */
    public abstract void showFileChooser(Uri i, Uri[] inputFiles);
    public abstract void setLongClickListener(View.OnLongClickListener listener);
    public abstract void setTouchListener(View.OnTouchListener listener);
    public abstract void setJsBridge(JsBridgeHandler bridge);
    public abstract void setPageListener(ImageCallback listener);
    public abstract void sendResponse(BridgeMessage message, JsResult2 result, boolean respond);
    public abstract void loadUrl(String s);
    public abstract void evaluateScript(String script, ValueCallback<String> valueCallback);
    public abstract void markGoingBack(boolean goingBack);
    public abstract boolean canGoBack();
    public abstract boolean initWebView(View view, int viewId, LightAppActivity activity);
    public abstract boolean canGoForward();
    public abstract void reload();
    public abstract void disableWideViewPort();
    public abstract String getUrl();
    public abstract String getTitle();
    public abstract Wv getWebView();
    public abstract void goBack();
    public abstract void goForward();
    public abstract boolean isFileChooserPending();
    public abstract void stopLoading();
    public abstract boolean hideCustomView();
    public abstract void destroy();
}

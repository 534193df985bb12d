/*
 * Routes X5 WebView navigation for a LightAppActivity and carries calls from the page to native
 * code. Any URL starting with bridgePrefix, whether seen in shouldOverrideUrlLoading or
 * onLoadResource, is handed to a fixed thread pool. There, dispatchBridgeCall parses it into a
 * BridgeMessage. It then runs either an OperationFactory operation or a XuntongJSBridge method
 * with the same name, found by reflection. sendResponse posts the JSON result back to the page's
 * XuntongJSBridge.handleMessageFromXT on the view's thread. Other URLs may open an external scheme
 * through an intent, finish the activity when an armed exit returns to the entry URL, or load
 * normally. Resource requests can be served from JsResourceCache, SSL errors prompt the user, and
 * onActivityResult goes to the last operation started.
 */
package com.dornemex.jdy.star.webview.webviewImpl;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.config.DebugConfig;
import com.dornemex.jdy.star.webview.ActivityResultListener;
import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.ImageCallback;
import com.dornemex.jdy.star.webview.JsBridgeHandler;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.JsResourceCache;
import com.dornemex.jdy.star.webview.LightAppActivity;
import com.dornemex.jdy.star.webview.WebCallbackMarker;
import com.dornemex.jdy.star.webview.XuntongJSBridge;
import com.dornemex.jdy.star.webview.bridge.BridgeOperation;
import com.dornemex.jdy.star.webview.bridge.OperationFactory;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LightAppWebViewClientX5 extends WebViewClient implements
        ActivityResultListener, WebCallbackMarker {
    /**
     * Size of the pool each instance creates in its constructor. Changing it affects only clients
     * built later.
     */
    public static int maxThreads = 20;
    /**
     * Scheme that marks a bridge call. shouldOverrideUrlLoading consumes such URLs instead of
     * loading them.
     */
    public static String bridgePrefix = "xuntong:";
    protected ExecutorService executor;
    protected WebView webView;
    private XuntongJSBridge jsBridge;
    /**
     * First non-bridge URL passed to shouldOverrideUrlLoading. It is set once, and the exit rule
     * compares against it.
     */
    private String entryUrl = null;
    private boolean firstLoad = true;
    /**
     * URL of the very first onPageStarted, captured once through firstLoad.
     */
    private String startUrl = "";
    /**
     * Armed from outside through setPendingExit. Every page finish and every override check clears
     * it, so it only affects the next navigation.
     */
    private boolean pendingExit = false;
    /**
     * Set by shouldOverrideUrlLoading and cleared by the next onPageStarted, so the title reset
     * runs once per navigation instead of in both callbacks.
     */
    private boolean titleReset = false;
    /**
     * Last operation started on a pool thread. It is volatile because onActivityResult reads and
     * clears it from another thread.
     */
    private volatile BridgeOperation activeBridgeHandler = null;
    protected LightAppActivity activity = null;
    private ImageCallback pageListener;

    public LightAppWebViewClientX5(LightAppActivity activity) {
        this.activity = activity;
        // The activity's controller must already hold its WebView when this client is built, since
        // the reference is taken here.
        this.webView = (WebView) this.activity.webViewController.getWebView();
        jsBridge = new XuntongJSBridge(this.activity);
        // A fixed pool creates threads as tasks arrive, up to maxThreads. shutdownExecutor stops
        // it.
        executor = Executors.newFixedThreadPool(maxThreads);

    }

    /**
     * Runs on a pool thread. A factory operation for the method name is preferred. Otherwise a
     * XuntongJSBridge method taking (BridgeMessage, JsResult2) is used. The result is answered
     * here unless the handler marked it handled so it can reply later itself.
     */
    private void dispatchBridgeCall(String url) {
        BridgeMessage message = new BridgeMessage();
        JsResult2 result = new JsResult2();
        BridgeOperation operation = null;

        try {
            message.parse(url);

            operation = OperationFactory.create(activity, message.getMethod());
            if (operation != null) {
                // Stored before execute, so an activity result started by this operation can find
                // it.
                activeBridgeHandler = operation;
                operation.execute(message, result);
            } else {
                // 在bridge里通过message.method查询 反射调用
                Method method = jsBridge.getClass().getDeclaredMethod(message.getMethod(), BridgeMessage.class, JsResult2.class);
                // getDeclaredMethod searches only the bridge's own class, not its superclasses. A
                // name declared nowhere there reaches the NoSuchMethodException branch.
                method.invoke(jsBridge, message, result);
            }
        } catch (NoSuchMethodException e) {
            // Unknown bridge name: the page gets a failure with error code 404 and a not-found
            // message.
            result.setSuccess(false);
            result.setErrorCode(404);
            result.setError("该桥不存在");
        } catch (Exception e) {
            // Any other failure, including one thrown inside an invoked method, becomes a failure
            // result carrying the exception's message.
            result.setFailure(e.getMessage());
        }

        // isHandled true means the handler will answer later. Passing false to sendResponse then
        // sends nothing now.
        if (!result.isHandled()) {
            sendResponse(message, result, true);
        } else {
            // 异步处理的不立即回调js函数
            sendResponse(message, result, false);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        LogUtils.log("LightAppWebViewClientX5", "onLoadResource url:" + url);
        // Bridge URLs are also caught when they come as resource loads rather than navigations.
        // Other URLs are ignored by dispatchXuntongUrl.
        dispatchXuntongUrl(url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        LogUtils.log("LightAppWebViewClientX5", "onPageFinished url:" + url);
        super.onPageFinished(webView, url);
        // A finished load disarms any exit request.
        pendingExit = false;

        if (pageListener != null) {
            pageListener.onPageFinished(webView, url);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        LogUtils.log("LightAppWebViewClientX5", "onPageStarted url:" + url);
        // Skipped right after shouldOverrideUrlLoading has already reset, then the flag is cleared
        // for the next navigation.
        if (!titleReset) {
            jsBridge.resetTitlePopAndDefBack();
        }

        titleReset = false;

        // Only the first page start is recorded as startUrl. Later starts leave it unchanged.
        if (firstLoad) {
            startUrl = url;
            firstLoad = false;
        }
        super.onPageStarted(webView, url, favicon);

        if (pageListener != null) {
            pageListener.onPageStarted(webView, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);

    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView,
                                          HttpAuthHandler httpAuthHandler, String s, String s2) {
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s2);
    }

    @Override
    public void onReceivedHttpError(WebView webView,
                                    WebResourceRequest webResourceRequest,
                                    WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest,
                webResourceResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                   SslError error) {
        if (DebugConfig.Companion.isEnabled()) {
            handler.proceed();
            return;
        }

        // Stays empty for codes not matched below. The dialog then shows only the trailing
        // continue question.
        String message = "";
        // 按 SslError 主错误码选择提示
        switch (error.getPrimaryError()) {
            case 4:
                message = "该网站的证书日期无效";
                break;
            case 1:
                message = "该网站证书已过期";
                break;
            case 2:
                message = "该网站证书的主机名不匹配";
                break;
            case 5:
                message = "该网站的证书错误";
                break;
            case 0:
                message = "该网站证书无效";
                break;
            case 3:
                message = "该网站证书颁发机构不受信任";
                break;

        }
        message += "，是否要继续访问？";

        // The user's choice settles the handler: continue calls proceed, close calls cancel and
        // finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("继续访问", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("CHECK", "Button ok pressed");
                handler.proceed();
            }
        });
        builder.setNegativeButton("关闭网页", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("CHECK", "Button cancel pressed");
                handler.cancel();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        builder.show();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only below API 21 does this overload consult the cache, passing a null request. From 21
        // on, the request-object overload does the lookup.
        if (Build.VERSION.SDK_INT < 21) {
            WebResourceResponse response = JsResourceCache.getInstance().shouldInterceptAndroid(url, (WebResourceRequest) null);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.log("LightAppWebViewClientX5", "shouldOverrideUrlLoading url:" + url);
        if (!titleReset) {
            jsBridge.resetTitlePopAndDefBack();
        }
        // Tells the following onPageStarted that the title state was already reset for this
        // navigation.
        titleReset = true;

        // Bridge URLs are consumed here and never navigated to.
        if (dispatchXuntongUrl(url)) {
            return true;
        }

        // Exit rule. Suppose entryUrl and startUrl are both A, the WebView is still on A, and
        // setPendingExit(true) was called. A navigation to A then finishes the activity instead of
        // loading.
        if (url != null && url.equals(entryUrl) && startUrl.equals(webView.getUrl())
                && pendingExit == true) {
            webView.stopLoading();
            activity.finish();
            pendingExit = false;
            return true;
        }
        // Any other navigation disarms the exit request.
        pendingExit = false;

        // Records the first navigation target reaching this point as the entry URL. Later ones
        // leave it unchanged.
        if (!url.startsWith(bridgePrefix) && entryUrl == null) {
            entryUrl = url;
        }
        // 调用系统功能，拨打电话、发送短信等
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mailto:")
                || url.startsWith("weixin:") || url.startsWith("alipays:")) {
            // Handed to whichever app handles the scheme. The URL is consumed even when no app
            // accepts it, so the WebView never tries to load it.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.e("LightAppWebViewClientX5", e.getMessage());
            }
            return true;
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }

    // 异步分发
    private boolean dispatchXuntongUrl(final String url) {
        // Returns true for every bridge URL, even when no task is queued because the pool is shut
        // down or the activity is finishing. Such calls are dropped rather than loaded.
        if (url.startsWith(bridgePrefix)) {
            try {
                if (!executor.isShutdown() && !activity.isFinishing()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            dispatchBridgeCall(url);
                        }
                    });
                }
            } catch (Exception e) {
                // A submission rejected here, for example by a concurrent shutdown, is logged, and
                // the URL still counts as handled.
                LogUtils.log("LightAppWebViewClientX5", "LightAppWebViewClient:" + e.getMessage());
            }

            return true;
        }

        return false;
    }

    @Override
    public void onReceivedError(WebView webView,
                                WebResourceRequest webResourceRequest, WebResourceError error) {
        super.onReceivedError(webView, webResourceRequest, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {

        // The request-object overload does the cache lookup on API 21 and later, falling back to
        // the default when the cache has no answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String url = request.getUrl().toString();
            WebResourceResponse response = JsResourceCache.getInstance()
                    .shouldInterceptAndroid(url, request);
            if (response != null) {
                return response;
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Does nothing when respond is false. Otherwise the callback id and result JSON are read on
     * the calling thread, and the script is posted to the view's thread, because WebView calls
     * belong on the UI thread. The id is inserted unquoted: callback id 3 and result text R give
     * javascript:XuntongJSBridge.handleMessageFromXT(3,R).
     */
    public void sendResponse(BridgeMessage message, final JsResult2 result, boolean respond) {
        if (!respond) {
            return;
        }

        final String callbackId = message.getCallbackId();
        final String resultJson = result.toJson();
        webView.post(new Runnable() {
            @Override
            public void run() {
                String callback = String.format(
                        "javascript:XuntongJSBridge.handleMessageFromXT(%s,%s)",
                        callbackId, resultJson);
                LogUtils.log("LightAppWebViewClientX5", "result:" + callback);
                webView.loadUrl(callback);
            }
        });
    }

    /**
     * The X5 overload with extra data consults the cache with no API level check.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                      WebResourceRequest webResourceRequest, Bundle bundle) {
        final String url = webResourceRequest.getUrl().toString();
        WebResourceResponse response = JsResourceCache.getInstance().shouldInterceptAndroid(url, webResourceRequest);
        if (response != null) {
            return response;
        }
        return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
    }

    /**
     * Lets queued bridge tasks finish but refuses new ones. dispatchXuntongUrl checks isShutdown
     * before submitting.
     */
    public void shutdownExecutor() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public void setPageListener(ImageCallback pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Arms the exit rule in shouldOverrideUrlLoading. The next override check or page finish
     * clears it.
     */
    public void setPendingExit(boolean pendingExit) {
        this.pendingExit = pendingExit;
    }

    public void setActivityJSBridge(JsBridgeHandler handler) {
        jsBridge.setActivityJSBridge(handler);
    }

    /**
     * The operation is taken and cleared before it is called, so each result reaches at most one
     * operation, once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BridgeOperation operation = activeBridgeHandler;
        activeBridgeHandler = null;
        if (operation != null) {
            operation.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Implements the web view controller on the Tencent X5 WebView. initWebView must run first: it
 * finds the view, creates the page client (resultHandler) and the chrome client (valueHolder), and
 * sets up the web view's settings. Many other methods use webView2 or resultHandler without a null
 * check. For file choosing, the chrome client stores the page's callback and calls
 * activity.initViews; showFileChooser later hands the chosen Uri or Uris to that callback and
 * clears it. Bridge replies, page listeners and the JS bridge are all passed on to resultHandler.
 */
package com.dornemex.jdy.star.webview.webviewImpl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.utils.UserSessionStore;
import com.dornemex.jdy.star.webview.BaseWebViewController;
import com.dornemex.jdy.star.webview.BridgeMessage;
import com.dornemex.jdy.star.webview.ImageCallback;
import com.dornemex.jdy.star.webview.JsBridgeHandler;
import com.dornemex.jdy.star.webview.JsResult2;
import com.dornemex.jdy.star.webview.LightAppActivity;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class X5WebViewImpl extends BaseWebViewController<WebView, LightAppWebViewClientX5, LightAppWebViewChromeClientX5> {

    /**
     * Set by initWebView; it stays null until that method runs.
     */
    private WebView webView2;

    /**
     * Pending file-chooser callbacks: uriCallback comes from the older openFileChooser and takes
     * one Uri, uriArrayCallback comes from onShowFileChooser. showFileChooser clears each one
     * after delivering to it.
     */
    public ValueCallback<Uri> uriCallback;
    public ValueCallback<Uri[]> uriArrayCallback;

    public X5WebViewImpl(LightAppActivity activity) {
        super(activity);
    }

    @Override
    public boolean canGoForward() {
        return webView2.canGoForward();
    }

    @Override
    public void disableWideViewPort() {
        if (null != webView2) {
            webView2.getSettings().setUseWideViewPort(false);
        }
    }

    @Override
    public String getUrl() {
        return webView2.getUrl();
    }

    @Override
    public String getTitle() {
        return webView2.getTitle();
    }

    @Override
    public void goBack() {
        webView2.goBack();
    }

    @Override
    public void goForward() {
        webView2.goForward();
    }

    @Override
    public boolean isFileChooserPending() {
        return this.uriCallback != null || uriArrayCallback != null;
    }

    @Override
    public void stopLoading() {
        // Teardown steps in order: stop loading, detach from the parent, clear history, destroy,
        // and shut down the client's executor. An exception skips the remaining steps and is only
        // printed.
        try {
            webView2.stopLoading();
            ViewGroup parent = (ViewGroup) webView2.getParent();
            if (parent != null) {
                parent.removeView(webView2);
            }
            webView2.clearHistory();
            webView2.destroy();
            resultHandler.shutdownExecutor();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public boolean hideCustomView() {
        // Returns true only when the chrome client is showing a custom video view and hides it, so
        // the caller can tell whether a view was closed.
        if (null != valueHolder && null != valueHolder.getVideoView()) {
            valueHolder.onHideCustomView();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void reload() {
        if (null != webView2) {
            webView2.reload();
        }
    }

    @Override
    public void destroy() {
        reload();
    }

    @Override
    public boolean initWebView(View view, int id, LightAppActivity activity) {
        // Throws IllegalArgumentException when no view has this id; otherwise it configures the
        // view and returns true.
        webView2 = view.findViewById(id);
        if (webView2 == null) {
            throw new IllegalArgumentException("webview can not inited, null....");
        } else {
            resultHandler = new LightAppWebViewClientX5(activity);
            //设置支持js
            webView2.getSettings().setJavaScriptEnabled(true);
            webView2.setWebViewClient(resultHandler);
            // Appends the X5 default agent to whatever userAgent already holds, so each call to
            // initWebView lengthens it again.
            userAgent += webView2.getSettings().getUserAgentString();
            webView2.getSettings().setUserAgentString(userAgent);
            webView2.getSettings().setSupportZoom(true);//是否可以缩放
            webView2.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件
            webView2.getSettings().setUseWideViewPort(true);
            webView2.getSettings().setSavePassword(false);
            webView2.setBackgroundColor(activity.getResources().getColor(R.color.white));
            webView2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            //以默认比例加载
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                //隐藏缩放按钮
                webView2.getSettings().setDisplayZoomControls(false);
                //是否移除辅助功能接口
                webView2.removeJavascriptInterface("accessibility"); // 3.0+-
                webView2.removeJavascriptInterface("accessibilityTraversal"); // 3.0+-
                webView2.removeJavascriptInterface("searchBoxJavaBridge_");
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                try {
                    webView2.getSettings().setMediaPlaybackRequiresUserGesture(true);//音频的播放需要用户手势触发
                } catch (java.lang.NoSuchMethodError ignored) {
                }
            }
            // 5.0之后不允许使用https 调用http的内容
            if (Build.VERSION.SDK_INT >= 21) {//5.0
                webView2.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            WebSettings ws = webView2.getSettings();
            ws.setMinimumFontSize(8);//设置 WebView 支持的最小字体大小，默认为 8
            //设置 WebView 支持的最小逻辑字体大小。
            ws.setMinimumLogicalFontSize(8);
            //默认字体尺寸16，范围在1-72之间。
            ws.setDefaultFontSize(16);
            //设置用于呈现等宽字体族的默认固定字体大小
            ws.setDefaultFixedFontSize(13);
            //开启 DOM storage API 功能。告诉 HTML 应用程序您想存储一些用户数据到用户本机上，以便将来保存用户的偏好设置或者其他应用程序状态
            ws.setDomStorageEnabled(true);
            //开启 Application Caches 功能。设置 Application Caches 文件的最大可用值
            ws.setAppCacheMaxSize(10 * 1024 * 1024);
            //设置 Application Caches 缓存目录。这个值所指向的绝对路径下的所有目录必须是可访问的
            String cacheDirPath = activity.getApplicationContext().getDir("lightapp", Context.MODE_PRIVATE).getPath();
            // The app cache is kept per user, for example ".../app_lightapp/42" for user id 42,
            // since getDir adds the "app_" prefix to the folder name.
            ws.setAppCachePath(cacheDirPath + File.separator + UserSessionStore.getUserId());
            //设置是否开启 Application Caches 缓存功能。
            ws.setAppCacheEnabled(true);
            //设置是否支持 WebView 使用 file: scheme 访问文件
            ws.setAllowFileAccess(true);
            // 开启 Database storage API 功能。
            ws.setDatabaseEnabled(true);
            // The geolocation database sits in a "database" folder of the same directory, shared
            // across users, unlike the app cache.
            String databasePath = cacheDirPath + File.separator + "database";
            ws.setGeolocationEnabled(true);
            //设置定位的数据库路径。Geolocation存储地理位置信息到本地数据库上。
            //这个 API 只用于 Android 平台。该数据库路径不影响 WebView 普通缓存功能的持久化。
            //该数据库路径下的所有目录必须是可访问的。该应用程序必须拥有访问地理位置 API 的权限
            ws.setGeolocationDatabasePath(databasePath);
            // Downloads are handed to whatever app handles ACTION_VIEW for the URL. Failures such
            // as no matching app are printed and ignored.
            webView2.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueHolder = new LightAppWebViewChromeClientX5(activity) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress from 0 to 100 is passed to the activity's loading indicator.
                    activity.setLoadingProgress(newProgress);

                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // A previous array callback that was never answered gets null first, so its
                    // request ends with no files instead of waiting forever.
                    if (uriArrayCallback != null) {
                        uriArrayCallback.onReceiveValue(null);
                    }
                    uriArrayCallback = filePathCallback;
                    activity.initViews();
                    // Returning true tells the web view that the app will call filePathCallback
                    // itself.
                    return true;
                }

                // 旧版内核的文件选择回调
                @Override
                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    // Stores the single-Uri callback used by older kernels, then calls
                    // activity.initViews, the same as the array form.
                    uriCallback = valueCallback;
                    activity.initViews();
                }
            };
            webView2.setWebChromeClient(valueHolder);
            return true;
        }
    }

    @Override
    public WebView getWebView() {
        return webView2;
    }

    @Override
    public void setPageListener(ImageCallback listener) {
        resultHandler.setPageListener(listener);
    }

    @Override
    public boolean canGoBack() {
        return webView2.canGoBack();
    }

    @Override
    public void evaluateScript(String script, final android.webkit.ValueCallback<String> callback) {
        // Wraps the platform callback in an X5 callback; a null callback means the script's result
        // is dropped.
        webView2.evaluateJavascript(script, new com.tencent.smtt.sdk.ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onReceiveValue(value);
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        webView2.loadUrl(url);
    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {
        webView2.setOnTouchListener(listener);
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener listener) {
        webView2.setOnLongClickListener(listener);
    }

    @Override
    public void markGoingBack(boolean goingBack) {
        if (resultHandler != null) {
            resultHandler.setPendingExit(true);
        }
    }

    @Override
    public void setJsBridge(JsBridgeHandler jsBridge) {
        resultHandler.setActivityJSBridge(jsBridge);
    }

    @Override
    public void showFileChooser(Uri uri, Uri[] data) {
        // Delivers uri to the single callback and data to the array callback, whichever are
        // waiting. Each is cleared afterwards so a later chooser starts fresh.
        if (uriCallback != null) {
            uriCallback.onReceiveValue(uri);
            uriCallback = null;
        }
        if (uriArrayCallback != null) {
            uriArrayCallback.onReceiveValue(data);
            uriArrayCallback = null;
        }
    }

    @Override
    public void sendResponse(BridgeMessage request, JsResult2 response, boolean respond) {
        // Passes the reply to the client created in initWebView, so initWebView must have run
        // before any bridge response is sent.
        resultHandler.sendResponse(request, response, respond);
    }
}

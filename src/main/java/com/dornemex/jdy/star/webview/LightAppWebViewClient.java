/*
 * Drives a light-app WebView and turns every URL that starts with SCHEME_PREFIX into a native
 * bridge call. Each call runs on a fixed thread pool: handleBridgeCall looks up an operation,
 * either through OperationFactory or by reflection on XuntongJSBridge, then sendResponse posts the
 * JSON result back to the page as a javascript: URL on the UI thread. The load-state fields
 * initialUrl, startUrl, redirecting and urlOverridden decide when title and back buttons are reset
 * and when a redirect back to the first URL closes the activity. The last factory operation is
 * kept so it can receive onActivityResult. shutdownExecutor must be called by the owner; after
 * that, bridge URLs are still consumed but no longer executed.
 */
package com.dornemex.jdy.star.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.config.DebugConfig;
import com.dornemex.jdy.star.webview.bridge.BridgeOperation;
import com.dornemex.jdy.star.webview.bridge.OperationFactory;

public class LightAppWebViewClient extends WebViewClient implements ActivityResultListener, WebCallbackMarker {
    /**
     * Mutable and shared by every instance; dispatchBridgeUrl and the initialUrl check both test
     * URLs against it with startsWith.
     */
    public static String SCHEME_PREFIX = "xuntong:";
    /**
     * Read once in the constructor, so changing it only affects clients created afterwards.
     */
    public static int THREAD_POOL_SIZE = 20;
    private ImageCallback pageListener;
    /**
     * The first URL recorded by shouldOverrideUrlLoading; once set it is never reset.
     */
    private String initialUrl = null;
    private boolean firstLoad = true;//是否第一次加载
    private String startUrl = "";//第一次加载的url
    /**
     * Raised from outside through setRedirecting, and cleared when a page finishes and on every
     * overridden navigation.
     */
    private boolean redirecting = false;
    /**
     * Set by shouldOverrideUrlLoading and cleared by onPageStarted, so a navigation that already
     * reset the buttons is not reset a second time when its page starts.
     */
    private boolean urlOverridden = false;//url是否已经跳转到另一个Url
    /**
     * Matches status strings that begin with a 4 or 5 followed by two digits; for example "404"
     * and "503" match and "302" does not.
     */
    private Pattern errorCodePattern = Pattern.compile("^[4,5]{1}[0-9]{2}");
    /**
     * volatile because handleBridgeCall writes it on a pool thread while onActivityResult reads it
     * on the main thread.
     */
    private volatile BridgeOperation activityResultHandler = null;
    protected LightAppActivity activity;

    protected ExecutorService executor;
    private XuntongJSBridge jsBridge;
    public LightAppWebViewClient(LightAppActivity lightAppActivity) {
        super();
        this.activity = lightAppActivity;
        jsBridge = new XuntongJSBridge(activity);
        // Each client owns its own pool, and the threads live until shutdownExecutor is called.
        executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    }

    /**
     * Runs on a pool thread. Operations from OperationFactory take precedence; otherwise a method
     * with the (BridgeMessage, JsResult2) signature is looked up by name. getDeclaredMethod finds
     * only methods declared in XuntongJSBridge itself, not inherited ones. A missing method yields
     * error code 404, and any other exception becomes a failure carrying the exception message.
     */
    private void handleBridgeCall(String str){
        BridgeMessage callMsg = new BridgeMessage();
        JsResult2 jsResult = new JsResult2();
        BridgeOperation operation;
        try {
            callMsg.parse(str);
            //获取原生api执行接口API跳转
            operation = OperationFactory.create(activity, callMsg.getMethod());

            if(operation != null){
                operation.execute(callMsg, jsResult);
                // Replaces any earlier operation, so only the most recent factory operation
                // receives activity results.
                activityResultHandler = operation;
            }else {
                //XuntongJSBridge中对js调用原生的方法映射
                Method method = jsBridge.getClass().getDeclaredMethod(callMsg.getMethod(),new Class[] {BridgeMessage.class, JsResult2.class});
                method.invoke(jsBridge, callMsg, jsResult);
            }
        } catch (NoSuchMethodException e) {
            jsResult.setSuccess(false);
            jsResult.setErrorCode(404);
            jsResult.setError("该桥不存在");
        } catch (Exception e) {
            LogUtils.log("LightAppWebViewClienton exception ",e.getMessage());
            jsResult.setFailure(e.getMessage());
        }
        // A result marked handled is not posted here, since respond is the negation of isHandled.
        sendResponse(callMsg, jsResult, !jsResult.isHandled());
    }


    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        LogUtils.log("LightAppWebViewClient","onLoadResource url:"+url);

        // Resource loads whose URL carries the bridge prefix are dispatched as bridge calls too;
        // the return value is ignored here.
        dispatchBridgeUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        redirecting = false;

        if (pageListener != null)
            pageListener.onPageFinished(view, url);

    }

    /**
     * 当网页开始加载时
     */
    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        // 当 跳转到其他页面就不需要重置，但是刷新当前页面就需要重置；
        if(!urlOverridden){
            // Clears the title pop-up and default back handling when the page starts without a
            // preceding overridden navigation, such as a reload.
            jsBridge.resetTitlePopAndDefBack();
        }
        urlOverridden = false;
        // startUrl captures only the very first page start of this client.
        if (firstLoad) {
            startUrl = s;
            firstLoad = false;
        }

        super.onPageStarted(webView, s, bitmap);

        if (pageListener != null)
            pageListener.onPageStarted(webView, s, bitmap);

    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        boolean errorMatch = errorCodePattern.matcher(errorCode+"").find();
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean errorMatch = errorCodePattern.matcher(errorResponse.getStatusCode()+"").find();
        }

    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError error) {

        if (DebugConfig.isDebug()) {
            sslErrorHandler.proceed();

            super.onReceivedSslError(view, sslErrorHandler, error);

        } else {
            //未添加信任则弹出对话框提示用户证书的相关信息
            String message = "";
            // An error code not listed here leaves message empty, so the dialog shows only the
            // trailing question.
            switch (error.getPrimaryError()) {
                case SslError.SSL_NOTYETVALID:
                    message = "该网站证书无效";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "该网站证书已过期";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "该网站证书的主机名不匹配";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = "该网站证书颁发机构不受信任";
                    break;
                case SslError.SSL_DATE_INVALID:
                    message = "该网站的证书日期无效";
                    break;
                case SslError.SSL_INVALID:
                    message = "该网站的证书错误";
                    break;
            }

            message += "，是否要继续访问？";

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage(message);
            // Continuing calls proceed so the page keeps loading despite the certificate error.
            builder.setPositiveButton("继续访问", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    android.util.Log.d("CHECK", "Button ok pressed");
                    sslErrorHandler.proceed();
                }
            });
            // Closing cancels the load and finishes the hosting activity.
            builder.setNegativeButton("关闭网页", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    android.util.Log.d("CHECK", "Button cancel pressed");
                    sslErrorHandler.cancel();
                    if (activity != null) {

                        activity.finish();
                    }
                }
            });


            builder.show();

        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String url = request.getUrl().toString();

            // A non-null response from the cache is served directly; null falls through to the
            // normal network load.
            WebResourceResponse webResourceResponse = JsResourceCache.getInstance().shouldInterceptAndroid(url,request);
            if(webResourceResponse != null ){
                return webResourceResponse;
            }

        }

        return super.shouldInterceptRequest(view, request);
    }
    /**
     * Order matters: reset the buttons unless the page was already overridden, mark the page
     * overridden, consume bridge URLs, check for a redirect loop, record initialUrl, hand external
     * schemes to the system, and otherwise defer to the default.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
        LogUtils.log("LightAppWebViewClient","shouldOverrideUrlLoading url:"+url);
        if(!urlOverridden){

            jsBridge.resetTitlePopAndDefBack();//重置右上角按钮和标题
        }
        // 当 跳转到其他页面就不需要重置，但是刷新当前页面就需要重置；

        urlOverridden = true;

        if (dispatchBridgeUrl(url)) {
            return true;
        }
        // Example: initialUrl and startUrl are both "A", the WebView shows "A" and
        // setRedirecting(true) was called; a navigation back to "A" then stops loading and
        // finishes the activity.
        if(url != null && url.equals(initialUrl)){
            //当url与记录的url一样、第一次加载的url和webView的url一样且正在重定向时，关闭页面
            if(startUrl.equals(webView.getUrl())){
                if(redirecting){
                    webView.stopLoading();
                    activity.finish();
                    redirecting = false;
                    return true;
                }
            }

        }
        redirecting =  false;
        if(!url.startsWith(SCHEME_PREFIX) && initialUrl == null){
            initialUrl = url;
        }

        // These schemes are sent to the system as an ACTION_VIEW intent. A failure such as having
        // no app to handle the scheme is only logged, and true is returned either way, so the
        // WebView never loads them.
        if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mailto:") || url.startsWith("weixin:") || url.startsWith("alipays:")) {
            try {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);

            } catch (Exception e) {
                Log.e("LightAppWebViewClient", e.getMessage());
            }
            return true;
        }


        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Returns true for every prefixed URL, even when the call is dropped because the pool is shut
     * down or the activity is finishing. Calls run asynchronously on up to THREAD_POOL_SIZE
     * threads, so two bridge calls may complete out of order.
     */
    private boolean dispatchBridgeUrl(final String url) {

        if(url.startsWith(SCHEME_PREFIX)) {
            //执行H5的调用原生通知(原生api处理)
            try {
                if (!executor.isShutdown() && !activity.isFinishing()) {
                    //在线程池中处理bridge事务
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            handleBridgeCall(url);
                        }
                    });
                }
            } catch (Exception e) {
                LogUtils.log("LightAppWebViewClient","LightAppWebViewClient:"+e.getMessage());
            }

            return true;

        }
        else
            return false;

    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        //判断网址请求是否拦截
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Used only below API 21, where no WebResourceRequest exists, so null is passed to the
            // cache.
            WebResourceResponse webResourceResponse = JsResourceCache.getInstance().shouldInterceptAndroid(url, (WebResourceRequest) null);
            if(webResourceResponse != null){
                return webResourceResponse;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * 将桥调用的结果回传给H5(这里包括Callback方法的回调)
     */
    public void sendResponse(BridgeMessage callMsg, JsResult2 jsResult,boolean respond) {
        if(respond) {

            // Both strings are computed on the calling thread before posting, so the UI runnable
            // uses these snapshots.
            final String callbackId = callMsg.getCallbackId();
            final String result = jsResult.toJson();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //执行js中的映射方法
                    String url = String.format("javascript:XuntongJSBridge.handleMessageFromXT(%s,%s)", callbackId, result);
                    //执行H5方法(XuntongJSBridge.js中的方法)
                    activity.webViewController.loadUrl(url);
                }
            });
        }
    }

    public void shutdownExecutor() {
        if(executor !=null){
            // shutdown lets queued calls finish but rejects new ones; dispatchBridgeUrl checks
            // isShutdown before submitting.
            executor.shutdown();
        }
    }

    public void setPageListener(ImageCallback listener) {
        this.pageListener = listener;
    }

    public void setRedirecting(boolean b) {
        this.redirecting = b;
    }
    public void setJSBridgeActivity(JsBridgeHandler activity){
        jsBridge.setActivityJSBridge(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The handler is read and cleared before use, so each stored operation receives at most
        // one result; with no pending operation the result is ignored.
        BridgeOperation operation = activityResultHandler;
        activityResultHandler = null;
        if (operation != null){
            operation.onActivityResult(requestCode,resultCode,data);
        }


    }




}

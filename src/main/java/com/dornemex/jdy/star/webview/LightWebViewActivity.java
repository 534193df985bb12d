/*
 * A web screen that stays alive in the background and reuses itself for new urls. New intents
 * replace the url and title and load through loadUrlCompat. On KitKat and later, loadUrlCompat
 * first asks the current page to redirect itself by script and falls back to a normal load; older
 * versions load directly. Back moves the task to the background, steps back once if possible and
 * loads the loading page. The lifecycle overrides only add logging around the inherited behavior.
 */
package com.dornemex.jdy.star.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;

import com.dornemex.jdy.star.utils.LogUtils;
import com.dornemex.jdy.star.utils.WebUrls;

public class LightWebViewActivity extends NewsWebViewActivity {
    // Lets the page redirect itself via window.jdyRedirectUrl when the host matches; otherwise loads the url directly
    private void redirectOrLoad(final String url) {
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
        // again; e.g. a'b becomes a\'b inside the single-quoted literal below.
        String escapedUrl = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'");
        final String js = "function test_redirect(url){" +
                "if (window.jdyRedirectUrl&&location.href.match(/.+\\.com/)&&url.match(/.+\\.com/)&&location.href.match(/.+\\.com/)[0]==url.match(/.+\\.com/)[0]){" +
                "window.jdyRedirectUrl(url);" +
                "return true;" +
                "}else{" +
                "return false;" +
                "}" +
                "}" +
                "test_redirect('" +
                escapedUrl +
                "')";

        LogUtils.log(TAG, "js:" + js);
        webViewController.evaluateScript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LogUtils.log(TAG, "js---onReceiveValue:" + s);
                // Only the exact string true counts as handled; false, null or any other result
                // falls back to loadUrl.
                if (!"true".equals(s)) {
                    webViewController.loadUrl(url);
                    LogUtils.log(TAG, "js---onReceiveValue---fail:" + url);
                }
            }
        });
    }

    private void loadUrlCompat(String url) {
        // Below KitKat no script is evaluated and the url loads directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webViewController.loadUrl(url);
        } else {
            redirectOrLoad(url);
        }
    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.log(TAG, "finish");
    }

    @Override
    public void onBackPressed() {
        LogUtils.log(TAG, "---onBackPressed---");
        // Back sends the task to the background instead of finishing, after one step back (the
        // step back is asynchronous). The loading page is then shown when the screen returns.
        moveTaskToBack(true);
        if (this.webViewController.canGoBack()) {
            LogUtils.log(TAG, "---goBack---");
            webViewController.goBack();
        }
        loadUrlCompat(WebUrls.loadingUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.log(TAG, "onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logs the previous url, since webViewUrl is overwritten next.
        LogUtils.log(TAG, "onNewIntent:" + webViewUrl);

        // The inherited webViewUrl and the title are replaced from the webviewUrl and titleName
        // extras before loading.
        webViewUrl = intent.getStringExtra("webviewUrl");
        title = intent.getStringExtra("titleName");
        titleBar.setTopTitle(title);
        loadUrlCompat(webViewUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.log(TAG, "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.log(TAG, "onStop");
    }
}

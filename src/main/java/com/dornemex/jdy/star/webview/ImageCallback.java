package com.dornemex.jdy.star.webview;

import android.graphics.Bitmap;

/**
 * Page load callbacks from the web view clients: both give back the web view and the page URL; the
 * second also carries the page's favicon.
 */
public interface ImageCallback<T> {
    public void onPageFinished(T webView, String url);

    public void onPageStarted(T webView, String url, Bitmap favicon);
}

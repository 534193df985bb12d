/*
 * Callback an H5 page handler implements to report completion through onComplete.
 */
package com.dornemex.jdy.star.webview;

/**
 * H5页面回调处理
 */
public interface WebViewCallback extends TypedCallbackMarker<Object> {


    void onComplete();
}

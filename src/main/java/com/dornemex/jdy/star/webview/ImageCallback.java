package com.dornemex.jdy.star.webview;

import android.graphics.Bitmap;

/**
 * Both methods give back the caller's handler with the image path; the second also carries the
 * decoded bitmap.
 */
public interface ImageCallback<T> {
    public void onResult(T handler, String path);

    public void onBitmapResult(T handler, String path, Bitmap bitmap);
}

/*
 * Glide app module whose two static helpers hand a URL to ProgressCache: one evicts it, and the
 * other registers a ProgressHandle for it.
 */
package com.dornemex.jdy.star;

import com.dornemex.jdy.star.view.dialog2.ProgressCache;
import com.dornemex.jdy.star.view.dialog2.ProgressHandle;

/**
 * 图片加载
 */
public class AppGlideConfiguration extends com.bumptech.glide.module.AppGlideModule {

    public static void showDialog(String url) {
        ProgressCache.evict(url);
    }

    public static void showDialog(String url, final ProgressHandle handle) {
        ProgressCache.register(url, handle);
    }
}

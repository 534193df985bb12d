/*
 * Loads images with Glide, either into an ImageView with a placeholder and optional rounded
 * corners, or as a Bitmap handed to a callback.
 */
package com.dornemex.jdy.star.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onError(String error);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholderRes) {
        loadImage(context, url, view, placeholderRes, 0);
    }

    /**
     * 占位图同时作为失败图；radiusPx 大于0时圆角
     */
    public static void loadImage(Context context, String url, ImageView view, int placeholderRes, int radiusPx) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes);
        if (radiusPx > 0) {
            // Only a positive radius adds the RoundedCorners transform; zero or a negative value
            // keeps square corners.
            builder = builder.transform(new RoundedCorners(radiusPx));
        }
        builder.into(view);
    }

    public static void loadRoundedImage(Context context, String url, ImageView view, int placeholderRes, int radiusPx) {
        // Same as the five-argument loadImage, so a radius of 0 or below gives square corners here
        // too.
        loadImage(context, url, view, placeholderRes, radiusPx);
    }

    public static void loadBitmap(String url, final BitmapCallback callback) {
        // A CustomTarget built without a size loads the image at its original size; the callback
        // gets either the bitmap or a message naming the URL.
        Glide.with(AppInfo.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onError("load failed: " + url);
            }

            // Nothing keeps the bitmap here, so there is nothing to drop when the request is
            // cleared.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}

/*
 * Wraps one JTouchImageView that fills the frame and forwards its taps and long presses to a
 * single OnImgClickListener. The listener may be set or replaced at any time, because each click
 * reads the field. The picture is fetched only when loadImage is called.
 */
package com.dornemex.jdy.star.view.touchview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;

/**
 * A gallery page: a zoomable picture loaded from a URL, reporting taps and long presses.
 */
public class JUrlTouchImageView extends FrameLayout {

    public interface OnImgClickListener {
        void onClick(View view);

        void onLongClick(View view);
    }

    private final String url;
    private final JTouchImageView imageView;
    private OnImgClickListener onImgClickListener;

    public JUrlTouchImageView(Context context, String url, ViewGroup container) {
        super(context);
        this.url = url;
        imageView = new JTouchImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clicks that arrive before a listener is set are dropped.
        imageView.setOnClickListener(v -> {
            if (onImgClickListener != null) {
                onImgClickListener.onClick(v);
            }
        });
        imageView.setOnLongClickListener(v -> {
            if (onImgClickListener != null) {
                onImgClickListener.onLongClick(v);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    /**
     * Glide loads url into the inner view, tied to this view's context.
     */
    public void loadImage() {
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void setOnImgClickListener(OnImgClickListener listener) {
        onImgClickListener = listener;
    }

    public JTouchImageView getImageView() {
        return imageView;
    }
}

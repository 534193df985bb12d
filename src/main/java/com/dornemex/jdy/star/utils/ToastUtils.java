/*
 * Shows toasts through one shared Toast, so a new message replaces the one on screen instead of
 * queueing behind it. Every call is posted to the main looper, so callers can use it from any
 * thread, and the shared toast is created and changed only inside those posted runnables. The
 * resource-id overloads resolve the text on the calling thread and then take the CharSequence
 * path.
 */
package com.dornemex.jdy.star.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.dornemex.jdy.star.R;

/**
 * 避免Toast一直显示的工具类
 */
public class ToastUtils {
    /**
     * Runnables posted here run one at a time on the main thread, which orders the updates to the
     * shared toast.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;

    public static void showToast(final Context context, final CharSequence tip) {
        showToastWithDuration(context, tip, Toast.LENGTH_SHORT);
    }

    /**
     * A null context returns silently; duration goes straight to the toast.
     */
    public static void showToastWithDuration(final Context context, final CharSequence tip, final int duration) {
        if (context == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The lock is the anonymous Runnable itself, a new object for each post.
                synchronized (this) {
                    // Any exception inside, such as a failed dimension lookup, is swallowed, so
                    // the message simply doesn't appear.
                    try {
                        if (toast == null) {
                            // Created with the first caller's application context. Later calls reuse it and
                            // only change its text, gravity and duration.
                            toast = Toast.makeText(context.getApplicationContext(), tip, duration);
                        }
                        toast.setText(tip);
                        // 显示在底部
                        toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getDimensionPixelSize(R.dimen.toast_offset_height));
                        toast.setDuration(duration);
                        toast.show();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    public static void showToast(final Context context, final int resId) {
        showToastWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(final Context context, final int resId, final int duration) {
        if (context == null) {
            return;
        }
        // getString runs on the calling thread before posting and outside the try, so an unknown
        // resId throws Resources.NotFoundException to the caller.
        showToastWithDuration(context, context.getString(resId), duration);
    }
}

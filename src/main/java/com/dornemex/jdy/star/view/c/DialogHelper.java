/*
 * Builds one cancelable Dialog whose window content is an empty focusable FrameLayout, and lets
 * BaseDialog attach its key listener through setKeyListener.
 */
package com.dornemex.jdy.star.view.c;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 创建无标题、透明背景的Dialog，并设置按键监听
 */

class DialogHelper {

    private Dialog dialog;
    private FrameLayout container;

    DialogHelper(Context context) {
        setupDialog(context);
    }

    private void setupDialog(Context context) {
        container = new FrameLayout(context);

        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);

        int currentapiVersion = Build.VERSION.SDK_INT;

        dialog = new Dialog(context);
        // Both touching outside and the back key cancel the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        // If the dialog has no window, it keeps its default look and empty content.
        if (window != null) {
            window.setWindowAnimations(2131689477);
            // Colour 0 is fully transparent, so only the content shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // requestFeature comes before setContentView, which the platform requires for window
            // features.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setContentView(container);
        }
    }

    void setKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

}

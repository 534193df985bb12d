/*
 * Hides an activity's soft keyboard and sets or clears the left drawable of a TextView.
 */
package com.dornemex.jdy.star.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 软键盘与 TextView 图标工具
 */
public class KeyboardUtils {

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies a window token, so the hide
            // request has a window to target.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts the drawable to the left of the text.
     */
    public static void setCompoundDrawable(TextView textView, int drawableResId) {
        // Resource id 0 means no drawable, so any top, right or bottom drawable is removed as
        // well.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
    }

    public static void clearCompoundDrawables(TextView textView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
}

package com.dornemex.jdy.star.utils;

import android.content.Context;

/**
 * 状态栏高度
 */
public class StatusBarHeightUtils {

    /**
     * The system status_bar_height dimension in px, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

/*
 * Makes an activity draw under a transparent status bar, and toggles dark or light status bar
 * icons by editing the decor view's system UI flags.
 */
package com.dornemex.jdy.star.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色工具：透明状态栏，深色/浅色图标
 */
public class StatusBarColorUtils {

    /**
     * Lets the content run under a transparent status bar; the page's status_bar_view fills it.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would keep a system scrim over the color, and the bar
        // background flag is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The new flags are OR-ed into the current ones, so earlier settings such as light icons
        // survive.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarDarkIcons(Activity activity) {
        // The light status bar flag exists from API 23 on, so older systems keep their icons
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarLightIcons(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

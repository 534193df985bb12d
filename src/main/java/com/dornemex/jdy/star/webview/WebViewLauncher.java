/*
 * Starts the in-app web page screens. Each method packs the URL, an optional title and
 * should_show_menu=false into intent extras under webviewUrl and titleName. It then launches
 * NewsWebViewActivity, or LightWebViewActivity for empty or site URLs.
 */
package com.dornemex.jdy.star.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dornemex.jdy.star.utils.WebUrls;

public class WebViewLauncher {

    /**
     * 跳转到新闻详情界面的方法 参数：context 当前上下文 url 地址
     */

    public static void openNewsPage(Context context, String url) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("webviewUrl", url);
        bundle.putBoolean("should_show_menu", false);
        intent.putExtras(bundle);
        // NEW_TASK lets this be called with a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, NewsWebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到新闻详情界面的方法 参数：context 当前activity上下文 string 地址 string 页面标题
     */
    public static void openNewsPageWithTitle(Context context, String url,
                                             String title) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("webviewUrl", url);
        bundle.putString("titleName", title);
        bundle.putBoolean("should_show_menu", false);
        intent.putExtras(bundle);
        // Unlike openNewsPage, no NEW_TASK flag is set here, so the context should be an Activity.
        intent.setClass(context, NewsWebViewActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开网页：空地址或站内地址用轻应用页面打开，其余用新闻详情界面打开 参数：context 当前activity上下文 string 地址 string 页面标题
     */
    public static void openWebPage(Context context, String url,
                                   String title) {
        // Empty URLs and URLs starting with the prefix WebUrls.resolve returns for an empty path
        // go to LightWebViewActivity; any other URL falls through to openNewsPageWithTitle.
        if (TextUtils.isEmpty(url) || url.startsWith(WebUrls.resolve(""))) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("webviewUrl", url);
            bundle.putString("titleName", title);
            bundle.putBoolean("should_show_menu", false);
            intent.putExtras(bundle);
            intent.setClass(context, LightWebViewActivity.class);
            // REORDER_TO_FRONT brings an existing LightWebViewActivity forward instead of stacking
            // a new one, and NEW_TASK allows a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } else {
            openNewsPageWithTitle(context, url, title);
        }
    }

    /**
     * 通过onActivityResult获取数据 参数：context 当前activity上下文 string 地址 string 页面标题
     */
    public static void openWebPageForResult(Context context, String url, String title, int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("webviewUrl", url);
        bundle.putString("titleName", title);
        bundle.putBoolean("should_show_menu", false);
        intent.putExtras(bundle);
        // The context is cast to Activity, so any other context throws ClassCastException. The
        // result arrives in that activity's onActivityResult with requestCode.
        intent.setClass(context, NewsWebViewActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}

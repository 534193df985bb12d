/*
 * Thin wrappers over android.util.Log at info, debug and error levels.
 */
package com.dornemex.jdy.star.utils;

import android.content.Context;
import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(Context context, String msg) {
        // The tag is the context's simple class name.
        log(context.getClass().getSimpleName(), msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

/*
 * Installs a default uncaught-exception handler that logs the thread name and stack trace. It then
 * passes the exception to the handler that was installed before, so that handler's behaviour still
 * follows.
 */
package com.dornemex.jdy.star.utils;

import android.app.Application;
import android.util.Log;

/**
 * 崩溃日志：未捕获的异常先写入日志，再交给原来的处理器
 */
public class CrashReporter {

    public static void initCrashReport(Application application) {
        // The old handler must be read before it is replaced, or the chain would be lost.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            LogUtils.error("CrashReporter", thread.getName() + " " + Log.getStackTraceString(e));
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}

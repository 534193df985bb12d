/*
 * Process-wide static push state, read and written by PushConnection and PushAlarms without
 * synchronization. It holds the connection status code, the reconnect attempt count, and whether
 * push is allowed at all.
 */
package com.dornemex.jdy.star.push;

import com.dornemex.jdy.star.utils.UserSessionStore;

public class PushStatus {

    // 0 已连接，1 连接中，2 未连接
    private static int status = 2;

    /**
     * Incremented on each scheduled retry and reset on open and on logout; it selects the backoff
     * delay.
     */
    private static int retryCount = 0;

    private static boolean ready = false;

    public static int getStatus() {
        return status;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static boolean isActive() {
        return isConnected() || isConnecting();
    }

    /**
     * True when the user is not logged in to home or push is switched off; it is checked before
     * connecting and sending.
     */
    public static boolean isUnable() {
        return !UserSessionStore.isLoginToHome() || !UserSessionStore.isPushEnabled();
    }

    public static boolean isConnected() {
        return getStatus() == 0;
    }

    public static boolean isConnecting() {
        return getStatus() == 1;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void resetRetryCount() {
        retryCount = 0;
    }

    public static void markConnected() {
        status = 0;
    }

    public static void markConnecting() {
        status = 1;
    }

    public static void incrementRetryCount() {

        retryCount++;
    }

    public static void markDisconnected() {
        status = 2;
    }
}

package com.dornemex.jdy.star.utils.scanner;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Hub of the PDA hardware scanner. The scanner sends each decoded code as a broadcast; the screen
 * in the foreground registers itself (onResume) and gets the codes until it unregisters (onPause).
 */
public class ActivityLifecycleHelper {

    /** Broadcast the PDA scan service sends for each decoded code, with the code in EXTRA_BARCODE. */
    public static final String ACTION_SCAN = "android.intent.ACTION_DECODE_DATA";
    public static final String EXTRA_BARCODE = "barcode_string";

    public interface BarcodeListener {
        void onBarcodeResult(String barcode);
    }

    private static final ActivityLifecycleHelper INSTANCE = new ActivityLifecycleHelper();

    public static ActivityLifecycleHelper getInstance() {
        return INSTANCE;
    }

    private Activity activity;
    private BarcodeListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String barcode = intent.getStringExtra(EXTRA_BARCODE);
            if (listener != null && !TextUtils.isEmpty(barcode)) {
                listener.onBarcodeResult(barcode.trim());
            }
        }
    };

    /** Makes activity the receiver of the scanner's codes, replacing any earlier one. */
    public void registerListener(Activity activity, BarcodeListener listener) {
        unregisterListener(this.activity);
        this.activity = activity;
        this.listener = listener;
        activity.registerReceiver(receiver, new IntentFilter(ACTION_SCAN));
    }

    /** Stops the codes going to activity; another activity's registration is left alone. */
    public void unregisterListener(Activity activity) {
        if (activity != null && activity == this.activity) {
            activity.unregisterReceiver(receiver);
            this.activity = null;
            this.listener = null;
        }
    }

    /** True while a screen in the foreground takes the scanner's codes. */
    public static boolean isAppForeground() {
        return INSTANCE.listener != null;
    }

    /** Whether the scan feedback (LoadingDialog) can run: it needs only the tone generator. */
    public static boolean isScannerAvailable() {
        return true;
    }

    /** Same as isScannerAvailable (the name the scanning screens use). */
    public static boolean isCameraSupported() {
        return isScannerAvailable();
    }

    /** Default of the PDA-scan setting: no scanner engine is known on this device. */
    public static boolean isInfraredScanDevice() {
        return false;
    }

    // Tracking of started activities, installed once through the static register(Activity).
    private static boolean registered;
    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // A screen that goes away without unregistering stops taking codes.
            INSTANCE.unregisterListener(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static boolean isRegistered() {
        return registered;
    }

    public static void register(Activity activity) {
        if (!registered) {
            activity.getApplication().registerActivityLifecycleCallbacks(CALLBACKS);
            registered = true;
        }
    }

    public static void unregister(Activity activity) {
        if (registered) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(CALLBACKS);
            registered = false;
        }
    }
}

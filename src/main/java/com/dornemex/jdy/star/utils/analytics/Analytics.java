/*
 * Wraps the Umeng analytics SDK behind a lazily created singleton. init stores the application
 * context, configures the SDK with the channel from AppInfo and automatic page collection, and
 * ties SDK logging to the debug flag. trackEvent then reports named events through that stored
 * context, so init must run first.
 */
package com.dornemex.jdy.star.utils.analytics;

import android.app.Application;
import android.content.Context;

import com.dornemex.jdy.star.utils.AppInfo;
import com.dornemex.jdy.star.utils.config.DebugConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class Analytics {
    private Context context;

    /**
     * Holder idiom: the JVM builds the instance only when getInstance first touches Holder, with
     * no locking.
     */
    private static class Holder {
        static final Analytics instance = new Analytics();
    }

    public static Analytics getInstance() {
        return Holder.instance;
    }

    private void sendEvent(String event) {
        MobclickAgent.onEvent(context, event);
    }

    public void init(Application application) {
        context = application;

        String appKey = "YOUR_UMENG_APP_KEY";
        String umChannel = AppInfo.getChannel();
        UMConfigure.init(application, appKey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setLogEnabled(DebugConfig.Companion.isEnabled());
    }

    public static void trackEvent(String event) {
        getInstance().sendEvent(event);
    }
}

package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Bundle;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.push2.PushPrefs;
import com.dornemex.jdy.star.server.StandInServer;
import com.dornemex.jdy.star.ui.activity.SplashActivity;
import com.dornemex.jdy.star.utils.prefs.PrefsFactory;
import com.dornemex.jdy.star.webview.NewsWebViewActivity;
import com.umeng.commonsdk.UMConfigure;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** Umeng is set up at start; the push token is bound to the user, a tapped notification opens its page
     *  (straight from Home, through the splash once no task of the app has Home at its base), logout unbinds. */
    @Test
    public void pushTokenNotificationAndLogout() throws Exception {
        Device device = AppSession.home();
        assertTrue(UMConfigure.getInitStatus());
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(PushPrefs.getToken().isEmpty()); // the push service's registration id, bound on the server

        List<Activity> opened = created(app, NewsWebViewActivity.class);
        List<Activity> splashes = created(app, SplashActivity.class);
        assertEquals(1, StandInServer.start().sendPush("{\"title\":\"新消息\",\"url\":\"https://portal.example/#/msg/1\"}"));
        device.settle();
        device.tap("新消息");
        assertEquals(1, opened.size());
        assertEquals("https://portal.example/#/msg/1", opened.get(0).getIntent().getStringExtra("webviewUrl"));
        assertEquals(0, splashes.size()); // Home's task runs, so the tap goes straight to the page

        assertEquals(1, StandInServer.start().sendPush("{\"title\":\"第二条\",\"url\":\"https://portal.example/#/msg/2\"}"));
        device.settle();
        PendingIntent second = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent;
        while (device.find("tv_mine") == null) device.back();
        device.tap("tv_mine");
        device.tap("tv_logout");
        assertEquals("", PushPrefs.getToken());
        device.back(); // the login screen closes: no task of the app is left
        second.send(); // the tap of the notification posted before the logout
        device.settle();
        assertEquals(1, splashes.size());
    }

    /** The activities of {@code types} that the app creates from now on. */
    static List<Activity> created(Application app, Class<?>... types) {
        List<Activity> created = new ArrayList<>();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                for (Class<?> type : types) if (type.isInstance(a)) created.add(a);
            }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
        return created;
    }

    /** After login the WebSocket channel is open: the ping alarm sends a heartbeat, which the stand-in answers, and so
     *  does a change of the clock; once the stand-in drops the socket, the reconnect alarm opens a new one, and a
     *  product-sync message from it starts a product sync. */
    @Test
    public void socketHeartbeatReconnectAndProductSync() throws Exception {
        Device device = AppSession.home();
        device.pass(20); // the ping alarm goes off 20 s after the socket opened
        long answered = heartbeatsAnswered();
        assertTrue(answered > 0);
        device.clock();
        assertEquals(answered + 1, heartbeatsAnswered());
        assertEquals(1, StandInServer.start().dropSockets());
        device.pass(3); // the reconnect alarm goes off 1 s after the socket closed; the sync on connecting is done
        PrefsFactory.getCenterPrefs().putLong("LAST_SYNC_PRODUCT_TIME", -1L); // as if never synced: the next sync is a full one
        assertEquals(1, StandInServer.start().pushProductSync());
        device.settle(3);
        long then = PrefsFactory.getCenterPrefs().getLong("LAST_SYNC_PRODUCT_TIME", -1L);
        assertTrue(then > 0);
    }

    /** The stand-in's heartbeat answers that the app's socket has heard. */
    private static long heartbeatsAnswered() {
        return ShadowLog.getLogsForTag("push---:").stream().filter(log -> log.msg.contains("\"act\":\"ws.heartbeat\"")).count();
    }
}

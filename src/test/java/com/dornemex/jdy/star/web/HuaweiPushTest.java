package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.push.huawei.JHuaWeiPushBridgeActivity;
import com.dornemex.jdy.star.push2.PushPrefs;
import com.dornemex.jdy.star.server.StandInServer;
import com.dornemex.jdy.star.webview.NewsWebViewActivity;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HuaweiPushTest {
    /** The start's setting (README): the device is a Huawei phone, reporting EMUI API level 21. */
    @BeforeClass
    public static void huaweiPhone() {
        System.setProperty("device.emui", "21");
    }

    @AfterClass
    public static void otherPhone() {
        System.clearProperty("device.emui");
    }

    /** On a Huawei phone: login binds the HMS token; a push's tap opens its page through JHuaWeiPushBridgeActivity. */
    @Test
    public void hmsTokenAndNotification() throws Exception {
        Device device = AppSession.home();
        assertFalse(PushPrefs.getToken().isEmpty()); // the token HMS handed onToken, bound on the server

        List<Activity> opened = PushTest.created(RuntimeEnvironment.getApplication(), JHuaWeiPushBridgeActivity.class, NewsWebViewActivity.class);
        assertEquals(1, StandInServer.start().sendPush("{\"title\":\"新消息\",\"url\":\"https://portal.example/#/msg/1\"}"));
        device.settle();
        device.tap("新消息");
        assertEquals(2, opened.size());
        assertEquals("https://portal.example/#/msg/1", opened.get(0).getIntent().getData().getQueryParameter("url"));
        assertEquals("https://portal.example/#/msg/1", opened.get(1).getIntent().getStringExtra("webviewUrl"));
    }
}

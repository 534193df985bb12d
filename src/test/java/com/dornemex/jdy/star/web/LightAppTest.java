package com.dornemex.jdy.star.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.webview.LightWebViewActivity;
import com.dornemex.jdy.star.webview.NewsWebViewActivity;
import java.net.URLEncoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightAppTest {
    /** Home, then the light app 销售出库 from its tile. */
    static Device openLightApp() throws Exception {
        Device device = AppSession.home();
        device.settle();
        if (device.find("tv_latest_version") != null) device.tap("btn_cancel"); // the update offer
        device.tap("销售出库");
        return device;
    }

    /** The light app's page as the app's WebView holds it (X5 over the system WebView). */
    static WebView page(Device device) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) ((NewsWebViewActivity) device.top()).webViewController.getWebView()).getView();
    }

    /** The page navigates to xuntong:method:7:json, as its XuntongJSBridge does; returns what the app loads back. */
    static String call(Device device, String method, String json) throws Exception {
        return device.page("xuntong:" + method + ":7:" + URLEncoder.encode(json, "UTF-8"));
    }

    /** A Home tile opens its light app in the in-app browser; the page calls the bridge and gets the answer
     *  (the user's login name too); back returns to Home and the tile brings the same page back; another light app
     *  loads its own page there. */
    @Test
    public void openLightAppAndCallBridge() throws Exception {
        Device device = openLightApp();
        assertEquals(LightWebViewActivity.class, device.top().getClass());
        assertEquals("https://portal.example/#/pka/pages/order/index?bill_type=sal_bill_outbound", shadowOf(page(device)).getLastLoadedUrl());
        assertEquals("javascript:XuntongJSBridge.handleMessageFromXT(7,{\"success\":\"true\",\"errorCode\":0,\"data\":{\"network_type\":\"unknow\"}})",
                call(device, "getNetworkType", "{}"));
        call(device, "setWebViewTitle", "{\"title\":\"From page\"}");
        assertTrue(device.screen(), device.screen().contains("\"From page\""));
        call(device, "setWebViewTitle", "undefined"); // no params: the title stays
        assertTrue(device.screen(), device.screen().contains("\"From page\""));
        assertTrue(call(device, "noSuch", "{}").contains("\"errorCode\":404"));
        assertTrue(call(device, "getUserLoginInfo", "{}").contains("\"data\":{\"loginName\":\"zhangsan\"}"));
        device.pda("A'1"); // a PDA's scan reaches the page's script as one string
        assertEquals("javascript:JDYV7ScanCodeByPDA(\"A'1\")", shadowOf(page(device)).getLastLoadedUrl());

        Object lightApp = device.top();
        device.back();
        assertEquals(HomeActivity.class, device.top().getClass());
        device.tap("销售出库");
        assertSame(lightApp, device.top());
        device.back();
        device.tap("tv_customer"); // another light app, from the Apps tab, in the same screen
        device.tap("调拨单");
        assertEquals("https://portal.example/#/pka/pages/order-list/index?bill_type=inv_bill_transfer", shadowOf(page(device)).getLastLoadedUrl());
    }
}

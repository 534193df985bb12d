package com.dornemex.jdy.star.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.AppEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    /** The Apps tab lists the apps by type; tapping one opens its page. */
    @Test
    public void appsTabOpensAnApp() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        device.tap("tv_customer");
        device.tap("调拨单");
        assertEquals("调拨单", HomeTabsTest.text(device, "tv_title"));
    }

    /** Editing the usual apps adds the tapped app to Home's usual apps. */
    @Test
    public void editAddsUsualApp() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        assertNull(device.find("调拨单"));
        device.tap("iv_app_edit");
        assertEquals(AppEditActivity.class, device.top().getClass());
        device.tap("调拨单");
        device.tap("tv_back");
        assertNotNull(device.screen(), device.find("调拨单"));
    }
}

/*
 * Checks the demo login path from the login screen to Home.
 */
package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.utils.UserSessionStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoLoginTest {
    /** Demo login, then its data centre, reaches Home as the demo user. */
    @Test
    public void demoLoginReachesHome() throws Exception {
        Device device = LoginOptionsTest.toLogin();
        // Demo login lists the demo data centre, which is picked here by its shown label.
        device.tap("tv_experience");
        device.tap("体验数据中心");
        assertEquals(HomeActivity.class, device.top().getClass());
        // The session store must mark the session as demo.
        assertTrue(UserSessionStore.isDemo());
    }
}

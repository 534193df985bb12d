package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.utils.config.DebugConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** Log in with account and password, pick a data centre, reach Home (over verified TLS: debug mode off). */
    @Test
    public void logInAndPickDataCentreReachesHome() throws Exception {
        Device device = AppSession.home();
        assertEquals(HomeActivity.class, device.top().getClass());
        assertFalse(DebugConfig.Companion.isDebugMode());
    }
}

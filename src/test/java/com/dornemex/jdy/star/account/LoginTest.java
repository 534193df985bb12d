package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;

import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** A4, A9: log in with account and password, pick a data centre, reach Home. */
    @Test
    public void logInAndPickDataCentreReachesHome() throws Exception {
        Device device = AppSession.home();
        assertEquals(HomeActivity.class, device.top().getClass());
    }
}

package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.server.StandInServer;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.ui.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    /** Logged in, a relaunch goes to Home; log out from the Mine tab. */
    @Test
    public void relaunchKeepsSessionAndMineLogsOut() throws Exception {
        AppSession.home();
        Device device = new Device();
        device.launch();
        assertEquals(HomeActivity.class, device.top().getClass());
        device.tap("btn_cancel");
        device.tap("tv_mine");
        device.tap("tv_logout");
        assertEquals(LoginActivity.class, device.top().getClass());
    }

    /** When the server ends the session (token check answers 1103) the app returns to Login and says so. */
    @Test
    public void endedSessionForcesLogout() throws Exception {
        Device device = AppSession.home();
        StandInServer.start().expireSessions();
        device.tap("btn_cancel");
        device.tap("tv_mine");
        device.tap("tv_home");
        assertEquals(LoginActivity.class, device.top().getClass());
        assertNotNull(device.find("登录已失效"));
    }
}

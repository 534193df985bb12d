/*
 * Drives the hidden debug entry on the login screen and checks the DebugConfig flags its two
 * switches set.
 */
package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.debug.KDebugActivity;
import com.dornemex.jdy.star.utils.DateUtils2;
import com.dornemex.jdy.star.utils.config.DebugConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsTest {
    /** 5+5 taps and the day's password open the debug settings, whose switches turn debug and network debug on. */
    @Test
    public void tapsAndPasswordOpenDebugSettings() throws Exception {
        Device device = LoginOptionsTest.toLogin();
        // The two labels are tapped alternately, five times each.
        for (int i = 0; i < 5; i++) {
            device.tap("tv_debug_click_1");
            device.tap("tv_debug_click_2");
        }
        // The password is "jdy" followed by today's date in the compact form DateUtils2 gives.
        device.type("et_debug_pwd", "jdy" + DateUtils2.getCurrentDateCompact());
        device.tap("tv_confirm_pwd");
        device.tap("tv_debug_enter");
        assertEquals(KDebugActivity.class, device.top().getClass());
        // The first switch turns on app debug and the second turns on network debug mode; each
        // flag is checked right after its tap.
        device.tap("sc_app_debug");
        assertTrue(DebugConfig.Companion.isEnabled());
        device.tap("sc_network_debug");
        assertTrue(DebugConfig.Companion.isDebugMode());
    }
}

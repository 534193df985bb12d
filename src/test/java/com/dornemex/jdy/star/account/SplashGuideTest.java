/*
 * Walks a first launch from the consent dialog through the guide pages to Login, checking the
 * activity at each hand-off.
 */
package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;

import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.GuideActivity;
import com.dornemex.jdy.star.ui.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashGuideTest {
    /** First launch: consent, then the guide pages, then Login. */
    @Test
    public void firstLaunchGoesThroughGuideToLogin() throws Exception {
        Device device = AppSession.start();
        // On a first run, agreeing to the privacy dialog leads to the guide, not to Login.
        device.tap("agree_button");
        assertEquals(GuideActivity.class, device.top().getClass());
        // Two swipes reach the page with the open-app button.
        device.swipe("viewpager_guide");
        device.swipe("viewpager_guide");
        device.tap("view_open_app");
        assertEquals(LoginActivity.class, device.top().getClass());
    }
}

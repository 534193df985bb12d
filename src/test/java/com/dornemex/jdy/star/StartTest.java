/*
 * Launches the app with no prior state and checks the application class, the first activity and
 * the privacy dialog.
 */
package com.dornemex.jdy.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.dornemex.jdy.star.dialog.PrivacyDialog;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app starts from its manifest (SophixStubApplication, then AppApplication) on the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstRunShowsSplashWithPrivacyConsent() throws Exception {
        Device device = new Device();
        device.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertEquals(SplashActivity.class, device.top().getClass());
        // ShadowDialog reports the most recently created dialog, which must be the privacy one and
        // must be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
    }
}

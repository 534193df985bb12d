/*
 * Brings a fresh app to the login screen through toLogin, which other account tests reuse, and
 * tests the country code picker.
 */
package com.dornemex.jdy.star.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginOptionsTest {
    static Device toLogin() throws Exception {
        Device device = AppSession.start();
        // Consent comes first, then two swipes through the guide before its open button.
        device.tap("agree_button");
        device.swipe("viewpager_guide");
        device.swipe("viewpager_guide");
        device.tap("view_open_app");
        assertEquals(LoginActivity.class, device.top().getClass());
        return device;
    }

    /** The picked country's code becomes the login prefix. */
    @Test
    public void countryCodePickerSetsPrefix() throws Exception {
        Device device = toLogin();
        device.tap("tv_range");
        // The country is chosen by its shown name, and the picker must then close back to Login.
        device.tap("韩国");
        assertEquals(LoginActivity.class, device.top().getClass());
        // tv_range holds the dialling code, here "+82".
        assertEquals("+82", ((TextView) device.find("tv_range")).getText().toString());
    }
}

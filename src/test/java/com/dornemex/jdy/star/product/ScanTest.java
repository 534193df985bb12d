package com.dornemex.jdy.star.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /** Home's scan button, then the camera reads {@code code}. */
    private static void scan(Device device, String code) {
        device.tap("iv_scan");
        assertEquals("CommonScanActivity", device.top().getClass().getSimpleName());
        device.scan(code);
    }

    /** Home's scan button opens the generic scan; a camera result goes back to Home, whose search opens the product found;
     *  A scanned link opens in the in-app browser, whose menu shares the page; a scan-login link gets the login token. */
    @Test
    public void scannedCodeIsSearched() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        scan(device, "6901234500011");
        assertEquals("LightWebViewActivity", device.top().getClass().getSimpleName());
        assertNotNull(device.find("商品详情"));
        while (device.find("iv_scan") == null) device.back(); // back to Home
        scan(device, "https://docs.example/help/scan");
        device.tap("btn_popup");
        device.tap("分享");
        assertNotNull(device.screen(), device.find("QQ"));

        // a scan-login code sends the login token only to the passport that issued it
        while (device.find("iv_scan") == null) device.back();
        scan(device, "https://other.example/login?jdyScanLogin=true");
        assertFalse(device.top().getIntent().getStringExtra("webviewUrl").contains("token="));
        while (device.find("iv_scan") == null) device.back();
        scan(device, "https://passport.vendor.example/qrlogin?jdyScanLogin=true");
        assertTrue(device.top().getIntent().getStringExtra("webviewUrl").contains("&token="));
    }
}

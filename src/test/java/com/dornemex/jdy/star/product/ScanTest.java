package com.dornemex.jdy.star.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.huawei.hms.hmsscankit.RemoteView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /** D1: Home's scan button opens the generic scan; a camera result goes back to Home, whose search opens the product found. */
    @Test
    public void scannedCodeIsSearched() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        device.tap("iv_scan");
        assertEquals("CommonScanActivity", device.top().getClass().getSimpleName());
        ((RemoteView) ((ViewGroup) device.find("rim")).getChildAt(0)).deliverResult("6901234500011");
        device.settle();
        assertEquals("LightWebViewActivity", device.top().getClass().getSimpleName());
        assertNotNull(device.find("商品详情"));
    }
}

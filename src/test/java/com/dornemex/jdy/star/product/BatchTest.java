package com.dornemex.jdy.star.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;
import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BatchTest {
    /** Scanning a batch product opens the batch picker with the product's stock batches; a batch counted there is added to the bill, one without shelf life on the bill's batch line. */
    @Test
    public void batchPicker() throws Exception {
        Device device = CheckScanTest.scanScreen("B区1排1层");
        device.scan("6901234500035");
        assertEquals("ChooseBatchActivity", device.top().getClass().getSimpleName());
        assertNotNull(device.find("B2401"));
        device.tap("iv_plus_num");
        assertEquals("共1件", ((TextView) device.find("tv_total")).getText().toString());
        device.tap("tv_confirm");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // SP005's batch L2401 (no shelf life) is counted on the bill's L2401 line, not on a second one.
        device.scan("6901234500073");
        device.tap("iv_plus_num");
        device.tap("tv_confirm");
        device.back();
        CheckScanTest.showLastLine(device);
        assertNotNull(device.screen(), device.find("盘点数：1个（1个）"));
    }

    /** The batch picker's keypad takes a backspace after a subtraction below zero; minus on a count below 1 is refused. */
    @Test
    public void keypadAndMinusBelowOne() throws Exception {
        Device device = CheckScanTest.scanScreen("B区1排1层");
        device.scan("6901234500035");
        device.tap("tv_qty");
        for (String key : new String[] {"3", "-", "5", "iv_delete", "iv_delete", ".", "5", "确认"}) device.tap(key);
        assertEquals(device.screen(), "0.5", ((TextView) device.find("tv_qty")).getText().toString());
        device.tap("iv_minus_num");
        assertEquals("盘点数量不能小于0", ShadowToast.getTextOfLatestToast());
        assertEquals("0.5", ((TextView) device.find("tv_qty")).getText().toString());
    }
}

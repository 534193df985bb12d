package com.dornemex.jdy.star.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.huawei.hms.hmsscankit.RemoteView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BatchTest {
    /** D6: scanning a batch product opens the batch picker with the product's stock batches; a batch counted there is added to the bill, one without shelf life on the bill's batch line. */
    @Test
    public void batchPicker() throws Exception {
        Device device = AppSession.checkBills();
        device.tap("PD-0001");
        device.tap("tv_bottom_center");
        device.tap("view_scan_product");
        device.tap("tv_storage_position");
        device.tap("B区1排1层");
        ((RemoteView) ((ViewGroup) device.find("rim")).getChildAt(0)).deliverResult("6901234500035");
        device.settle();
        assertEquals("ChooseBatchActivity", device.top().getClass().getSimpleName());
        assertNotNull(device.find("B2401"));
        device.tap("iv_plus_num");
        assertEquals("共1件", ((TextView) device.find("tv_total")).getText().toString());
        device.tap("tv_confirm");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // SP005's batch L2401 (no shelf life) is counted on the bill's L2401 line, not on a second one.
        ((RemoteView) ((ViewGroup) device.find("rim")).getChildAt(0)).deliverResult("6901234500073");
        device.settle();
        device.tap("iv_plus_num");
        device.tap("tv_confirm");
        device.back();
        RecyclerView list = (RecyclerView) device.find("rv_pd_edit_entry");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
        assertNotNull(device.screen(), device.find("盘点数：1个（1个）"));
    }
}

package com.dornemex.jdy.star.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import java.util.Arrays;

import android.view.ViewGroup;
import android.widget.TextView;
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
public class CheckScanTest {
    /** D2: in a seeded bill's counting screen, scanning a product's barcode counts it into the bill. */
    @Test
    public void scannedBarcodeIsCounted() throws Exception {
        Device device = AppSession.checkBills();
        device.tap("PD-0001");
        device.tap("tv_bottom_center");
        device.tap("view_scan_product");
        assertEquals("CheckScanActivity", device.top().getClass().getSimpleName());
        device.tap("tv_storage_position");
        device.tap("A区1排1层");
        ((RemoteView) ((ViewGroup) device.find("rim")).getChildAt(0)).deliverResult("6901234500011");
        device.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        device.back();
        device.settle();
        assertEquals("119", ((TextView) device.find("tv_check_num")).getText().toString());
    }

    /** D3: the product picker for a scanned barcode lists the matching product's SKU and returns the picked one. */
    @Test
    public void pickProductForBarcode() throws Exception {
        Device device = AppSession.checkBills();
        ARouter.getInstance().build("/main/selectProduct").withSerializable("KEY_PRODUCT_IDS", new ArrayList<>(Arrays.asList("2004")))
                .withString("KEY_BARCODE", "6901234500059").navigation(device.top(), 1);
        device.settle();
        assertNotNull(device.find("搜索出对应商品1种"));
        device.tap("暖衣纯棉T恤");
        device.tap("tv_confirm");
        assertEquals("CheckBillListActivity", device.top().getClass().getSimpleName());
    }
}

package com.dornemex.jdy.star.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import com.alibaba.android.arouter.launcher.ARouter;
import java.util.ArrayList;
import java.util.Arrays;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.view.custom.JCustomPreferenceTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CheckScanTest {
    /** PD-0001's counting screen, from the check-bill list. */
    static Device countScreen() throws Exception {
        Device device = AppSession.checkBills();
        device.tap("PD-0001");
        device.tap("tv_bottom_center");
        return device;
    }

    /** PD-0001's scan screen, from the check-bill list, with the storage position picked. */
    static Device scanScreen(String position) throws Exception {
        Device device = countScreen();
        device.tap("view_scan_product");
        assertEquals("CheckScanActivity", device.top().getClass().getSimpleName());
        device.tap("tv_storage_position");
        device.tap(position);
        return device;
    }

    /** Scrolls the bill's counting screen to its last line (a line saved from the count screen comes last). */
    static void showLastLine(Device device) {
        RecyclerView list = (RecyclerView) device.find("rv_pd_edit_entry");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.settle();
    }

    /** In a seeded bill's counting screen, scanning a product's barcode counts it into the bill. */
    @Test
    public void scannedBarcodeIsCounted() throws Exception {
        Device device = scanScreen("A区1排1层");
        device.scan("6901234500011");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // a barcode typed in the dialog is counted at the position picked there, not on the line above
        device.tap("tv_input_code");
        device.tap("tv_storage_position");
        device.tap("A区1排2层");
        device.type("et_barcode", "6901234500011");
        device.tap("tv_confirm");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        device.back();
        device.back();
        device.settle();
        assertEquals("119", ((TextView) device.find("tv_check_num")).getText().toString());
    }

    /** In manual mode a scanned product opens the count screen, whose count (once a position is picked) lands on the bill's line there. */
    @Test
    public void manualScanCountsBillLine() throws Exception {
        Device device = scanScreen("A区1排1层");
        device.tap("tv_change_mode");
        device.scan("6901234500011");
        device.tap("iv_plus_num");
        device.tap("tv_confirm");
        assertEquals("请选择仓位", ShadowToast.getTextOfLatestToast());
        device.tap("cs_storage_position");
        device.tap("A区1排1层");
        device.tap("tv_confirm");
        device.back();
        showLastLine(device);
        assertNotNull(device.screen(), device.find("119"));
        assertEquals("已盘点：4种", ((TextView) device.find("tv_total_entry")).getText().toString());
    }

    /** In serial mode a serial of another warehouse is refused; one of the bill's warehouse is counted directly. */
    @Test
    public void scannedSerialIsCheckedAndCounted() throws Exception {
        Device device = scanScreen("A区1排1层");
        device.tap("tv_scan_serial");
        device.scan("SNX1000004");
        assertEquals("当前序列号不属于所盘点的仓库，保存失败", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the camera takes one result a second
        device.scan("SNX1000006");
        assertEquals("CheckScanActivity", device.top().getClass().getSimpleName());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /** A serial product's barcode opens the serial picker, which adds a serial typed with the keyboard's done key. */
    @Test
    public void serialPickerAddsTypedSerial() throws Exception {
        Device device = scanScreen("A区1排1层");
        device.scan("6901234500042");
        device.type("et_search", "SNX1000005");
        device.enter("et_search");
        assertEquals(device.screen(), "共1", ((TextView) device.find("tv_total")).getText().toString());
    }

    /** On the counting screen the employee picker sets the bill's counter and the remark editor its remark. */
    @Test
    public void pickCounterAndEditRemark() throws Exception {
        Device device = countScreen();
        device.tap("盘点人");
        device.tap("赵六");
        device.tap("备注");
        device.type("et_remark", "复盘A区货架");
        device.tap("tv_save");
        assertEquals("CheckBillEditActivity", device.top().getClass().getSimpleName());
        assertEquals("赵六", ((JCustomPreferenceTextView) device.find("cp_check_emp")).getContent());
        assertEquals("复盘A区货架", ((JCustomPreferenceTextView) device.find("cp_remark")).getContent());
    }

    /** The product picker for a scanned barcode lists the matching product's SKU and returns the picked one. */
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

/*
 * Drives a signed-in session from the check-bill list through sync, routing and bill actions. It
 * checks that the session's own database holds the pushed products with sync finished, then opens
 * bills through ARouter routes. The detail bill's buttons, found by their visible text, unaudit
 * and delete it. Each navigation is followed by device.settle() before the screen or the latest
 * toast is read, and every step depends on the state the previous one left.
 */
package com.dornemex.jdy.star.checkbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.db.AppDatabase;
import com.dornemex.jdy.star.db.SyncProductUtils;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.checkbill.CheckBillEditActivity;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /** The push channel syncs products into the user's and centre's own DB; a web page jumps to a bill;
     *  an audited bill is unaudited, then deleted. */
    @Test
    public void syncJumpUnauditDelete() throws Exception {
        Device device = AppSession.checkBills();
        AppDatabase db = AppDatabase.Companion.getDatabase();
        assertEquals("app_database_1000101_1550001.db", db.getOpenHelper().getDatabaseName());
        // The DAO query runs on a single worker thread, because Room refuses queries on the main
        // thread by default; get() blocks until the list is back.
        List<String> ids = Executors.newSingleThreadExecutor().submit(() -> db.getProductDao().getAllProductIds()).get();
        assertEquals(6, ids.size());
        // A delta of 0 demands exactly 100.0, so a sync that is still running fails here.
        assertEquals(100.0, SyncProductUtils.Companion.getInstance().getProgress().getValue(), 0);
        ARouter.getInstance().build("/check/jump").withString("KEY_DATA", "5002").navigation();
        device.settle();
        assertNotNull(device.find("孙七"));
        // The jump route must land on the edit screen itself, not on a list in front of it.
        assertEquals(CheckBillEditActivity.class, device.top().getClass());
        ARouter.getInstance().build("/check/detail").withString("KEY_DATA", "5003").navigation();
        device.settle();
        device.tap("反审核");
        device.settle();
        assertEquals("反审核成功", ShadowToast.getTextOfLatestToast());
        device.tap("删除");
        // This confirms the delete prompt; one settle afterwards covers both taps.
        device.tap("确定");
        device.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Once the bill is deleted its detail screen is gone, leaving the edit screen from the
        // jump on top.
        assertEquals(CheckBillEditActivity.class, device.top().getClass());
    }
}

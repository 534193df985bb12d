/*
 * Runs the check-bill flows on the seeded bills: counting entries in PD-0001, saving, auditing and
 * gain/loss processing, and searching the list by bill number. Each test starts from
 * AppSession.checkBills, so the product sync has ended before any tap. Views are found by id name
 * or by shown text.
 */
package com.dornemex.jdy.star.checkbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.R;
import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The 1600dp-tall screen lays out more rows. plus needs its row laid out, since
 * findViewHolderForAdapterPosition returns null for any row that is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CheckBillTest {
    /** Open a seeded bill, count two entries, save, reopen and see the counts; audit it, process gain/loss, see its state in the list. */
    @Test
    public void countSaveReopenAndAudit() throws Exception {
        Device device = AppSession.checkBills();
        device.tap("PD-0001");
        device.tap("tv_bottom_center");
        // Positions 1 and 2 are adapter positions, counted from 0.
        plus(device, 1);
        plus(device, 2);
        device.tap("tv_save");
        assertNotNull(device.find("保存成功"));
        device.tap("tv_check_list");
        device.tap("PD-0001");
        // The reopened bill must show the saved counts and three entries not yet counted.
        assertNotNull(device.find("盘点数：119瓶（119瓶）"));
        assertNotNull(device.find("盘点数：0瓶"));
        assertNotNull(device.find("未盘（3）"));
        device.tap("tv_bottom_right");
        device.tap("rl_zero_qty");
        device.tap("tv_select");
        device.settle();
        // The left button's changed label shows that the bill was audited.
        assertEquals("反审核", ((TextView) device.find("tv_bottom_left")).getText().toString());
        device.tap("tv_bottom_right");
        device.settle();
        device.back();
        // The list row is found as the parent of its bill-number text, and its status views are
        // then read from that row.
        View row = (View) device.find("单据编号：PD-0001").getParent();
        assertEquals("盈亏处理中", ((TextView) row.findViewById(R.id.tv_pd_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_check_status).getVisibility());
    }

    /** A bill number typed in the list's search box filters the list; one that matches nothing shows none. */
    @Test
    public void typedSearchFiltersList() throws Exception {
        Device device = AppSession.checkBills();
        device.type("et_search", "PD-0001");
        assertEquals("共 1 笔 ", ((TextView) device.find("tv_total_num")).getText().toString());
        assertNotNull(device.find("单据编号：PD-0001"));
        device.type("et_search", "PD-9999");
        assertEquals("共 0 笔 ", ((TextView) device.find("tv_total_num")).getText().toString());
        assertNull(device.find("单据编号：PD-0001"));
    }

    /**
     * Taps the plus button in the entry row at the given adapter position, then lets the app
     * settle so the change is applied before the next step.
     */
    private static void plus(Device device, int position) {
        RecyclerView list = (RecyclerView) device.find("rv_pd_edit_entry");
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_num_plus).performClick();
        device.settle();
    }
}

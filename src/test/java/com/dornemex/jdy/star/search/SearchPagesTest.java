/*
 * Tests two pages of the combined search, each opened for a named user through SearchTest.open and
 * queried through SearchTest.search. The @After hook backs out towards Home through
 * SearchTest.leave after every test, so each test starts from a fresh screen stack.
 */
package com.dornemex.jdy.star.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.dornemex.jdy.star.host.Device;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {
    private Device device;

    @After
    public void leave() {
        SearchTest.leave(device);
    }

    /** The customer page finds a customer and its phone dials. */
    @Test
    public void customerSearchFindsAndDials() throws Exception {
        device = SearchTest.open("zhangsan", "Zhang2024", "tv_search_customer");
        SearchTest.search(device, "136000000");
        assertNotNull(device.screen(), device.find("新街口商场"));
        assertNull(device.find("惠民便利店"));
        device.tap("txt_phone");
        device.tap("拨打");
        Intent started = null;
        // This drains every intent started so far and keeps the last dial intent, because opening
        // the pages also starts activities.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) if (Intent.ACTION_DIAL.equals(i.getAction())) started = i;
        // The query "136000000" is a prefix of the customer's number, so the dialled URI must
        // start with tel:1360000000.
        assertTrue(device.screen(), started != null && started.getData().toString().startsWith("tel:1360000000"));
    }

    /** The sale-bill page finds the bills by their number. */
    @Test
    public void saleBillSearchFindsBill() throws Exception {
        device = SearchTest.open("zhangsan", "Zhang2024", "tv_search_sale_bill");
        // The prefix "XSCK-000" matches XSCK-0004 but not a return bill such as XSTH-0001.
        SearchTest.search(device, "XSCK-000");
        assertNotNull(device.screen(), device.find("XSCK-0004"));
        assertNull(device.find("XSTH-0001"));
    }
}

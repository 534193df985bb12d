package com.dornemex.jdy.star.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProductListTest {
    /** PD-0001's product list, from its counting screen. */
    static Device productListScreen() throws Exception {
        Device device = CheckScanTest.countScreen();
        device.tap("view_choose_product");
        assertEquals("ChooseProductActivity", device.top().getClass().getSimpleName());
        return device;
    }

    /** The product list from a bill's counting screen lists the products with the bill's counts and total, and filters them by a typed word. */
    @Test
    public void productList() throws Exception {
        Device device = productListScreen();
        assertNotNull(device.find("脆香薯片原味70g"));
        assertEquals("118", ((TextView) device.find("tv_qty")).getText().toString());
        assertEquals("177.00件", ((TextView) device.find("tv_total_num")).getText().toString());
        device.type("et_search", "矿泉水");
        assertNull(device.find("脆香薯片原味70g"));
        assertNotNull(device.find("清泉矿泉水550ml"));
    }

    /** Tapping a product's picture in the product list opens the picture viewer on its one picture. */
    @Test
    public void productPicture() throws Exception {
        Device device = productListScreen();
        device.tap("iv_product");
        assertEquals("ShowBigPicActivity", device.top().getClass().getSimpleName());
        assertEquals("1/1", ((TextView) device.find("tv_indicator")).getText().toString());
    }
}

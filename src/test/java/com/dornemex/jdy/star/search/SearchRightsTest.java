package com.dornemex.jdy.star.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchRightsTest {
    /** A user without the customer right gets the page's notice, and no search box. */
    @Test
    public void customerSearchNeedsItsRight() throws Exception {
        Device device = SearchTest.open("wangwu", "Wangwu2024", "tv_search_customer");
        assertNotNull(device.screen(), device.find("你木有客户查询的权限，请联系管理员开通！"));
        assertFalse(device.find("et_search").isEnabled());
    }
}

package com.dornemex.jdy.star.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Device device;

    /** Backs out to Home, so that the search pages hand back the scanner (a static of the app) before the next test. */
    static void leave(Device device) {
        for (int i = 0; device != null && i < 4 && !(device.top() instanceof HomeActivity); i++) device.back();
    }

    @After
    public void leave() {
        leave(device);
    }

    /** Opens the combined search from Home, then the page {@code page} (or none). */
    static Device open(String user, String pwd, String page) throws Exception {
        Device device = AppSession.home(user, pwd, "总部账套");
        device.tap("btn_cancel");
        device.tap("tv_search");
        if (page != null) device.tap(page);
        return device;
    }

    static void search(Device device, String word) {
        device.type("et_search", word);
        device.enter("et_search");
    }

    /** The combined search finds the matching products; a new search shows only its own results and both stay in the history. */
    @Test
    public void combinedSearchShowsOnlyNewResults() throws Exception {
        device = open("zhangsan", "Zhang2024", null);
        search(device, "星耀");
        assertNotNull(device.screen(), device.find("星耀手机X1"));
        assertNotNull(device.find("星耀Type-C数据线"));
        assertNull(device.find("华联超市"));
        search(device, "华联");
        assertNotNull(device.screen(), device.find("华联超市"));
        assertNull(device.screen(), device.find("星耀手机X1"));
        device.type("et_search", "");
        assertNotNull(device.screen(), device.find("星耀"));
    }

    /** A PDA's scan on the search page searches the scanned code: its one product opens. */
    @Test
    public void pdaScanIsSearched() throws Exception {
        device = open("zhangsan", "Zhang2024", null);
        device.pda("6901234500042");
        assertNotNull(device.screen(), device.find("商品详情"));
    }

    /** The product page searches products only. */
    @Test
    public void productSearchFindsProducts() throws Exception {
        device = open("zhangsan", "Zhang2024", "tv_search_inventory");
        search(device, "星耀");
        assertNotNull(device.screen(), device.find("星耀手机X1"));
        assertNotNull(device.find("星耀Type-C数据线"));
        assertNull(device.find("脆香薯片原味70g"));
    }
}

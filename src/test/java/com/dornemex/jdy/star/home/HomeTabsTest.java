package com.dornemex.jdy.star.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    static String text(Device device, String id) {
        return String.valueOf(((TextView) device.find(id)).getText());
    }

    /** The shell switches between its tabs; Analyse shows the month's figures, Mine the user. */
    @Test
    public void tabsShowAnalyseFiguresAndMine() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        device.tap("tv_analyse");
        assertEquals("2,147", text(device, "tv_analyse_sale"));
        assertEquals("25,680", text(device, "tv_analyse_purchase"));
        device.tap("tv_mine");
        assertEquals("张三", text(device, "tv_name"));
        assertEquals("总部账套", text(device, "tv_content"));
        device.tap("tv_home");
        assertTrue(device.find("tv_mine").isSelected() == false && device.find("tv_home").isSelected());
    }

    /** The sales board of this month (net sales, return and profit rates) and a to-do tile opening its page. */
    @Test
    public void homeTabShowsBoardAndOpensTodo() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        assertEquals("￥2,147.00", text(device, "tv_sale"));
        assertEquals("0.60%", text(device, "tv_return_rate"));
        assertEquals("26.26%", text(device, "tv_profit_rate"));
        RecyclerView todos = (RecyclerView) device.find("home_todo_list");
        for (int i = 0; i < 20 && todos.getChildCount() == 0; i++) device.settle(1);
        todos.getChildAt(0).performClick();
        device.settle();
        assertEquals("待审销售订单", text(device, "tv_title"));
    }

    /** Home's back key moves the app to the back, where it keeps running; its icon brings Home back, with no splash. */
    @Test
    public void backKeyMovesAppBehindAndIconBringsHomeBack() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        Activity home = device.top();
        device.back();
        assertNull(device.screen(), device.top());
        assertSame(home, device.launch());
    }
}

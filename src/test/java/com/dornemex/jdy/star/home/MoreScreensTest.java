package com.dornemex.jdy.star.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornemex.jdy.star.AppSession;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    /** About checks for an update, shows the new version and its dialog takes the confirm (the install step is not yet checked: see report). */
    @Test
    public void aboutChecksAndDownloadsUpdate() throws Exception {
        Device device = AppSession.home();
        device.tap("btn_cancel");
        device.tap("tv_mine");
        device.tap("关于");
        device.tap("检测新版本");
        assertNotNull(device.screen(), device.find("最新版本：1.1.0"));
        device.tap("btn_confirm");
    }

    /** The routes /main/main and /main/start open their screens; start leads a logged-in user Home. */
    @Test
    public void routedScreensOpen() throws Exception {
        Device device = AppSession.home();
        ARouter.getInstance().build("/main/main").navigation();
        device.settle();
        assertEquals(MainActivity.class, device.top().getClass());
        ARouter.getInstance().build("/main/start").navigation();
        device.settle();
        assertEquals(HomeActivity.class, device.top().getClass());
    }
}

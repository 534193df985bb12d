package com.dornemex.jdy.star;

import com.dornemex.jdy.star.db.SyncProductUtils;
import com.dornemex.jdy.star.host.Device;
import com.dornemex.jdy.star.server.StandInServer;
import com.dornemex.jdy.star.ui.activity.GuideActivity;
import com.dornemex.jdy.star.ui.activity.HomeActivity;
import com.dornemex.jdy.star.ui.activity.LoginActivity;
import com.dornemex.jdy.star.ui.activity.SelectFDBActivity;

/** Test helper: the app started from its launcher against the stand-in server, driven as a user would. */
public final class AppSession {
    private AppSession() {
    }

    /** Starts the stand-in server and the app from its manifest's launcher. */
    public static Device start() throws Exception {
        StandInServer.start();
        Device device = new Device();
        device.launch();
        return device;
    }

    /** Goes from the start through consent, guide and login to Home, with the data centre picked. */
    public static Device home(String user, String password, String dataCentre) throws Exception {
        Device device = start();
        for (int step = 0; step < 12 && !(device.top() instanceof HomeActivity); step++) {
            if (device.find("agree_button") != null) {
                device.tap("agree_button");
            } else if (device.find("btn_cancel") != null && device.find("tv_latest_version") != null) {
                device.tap("btn_cancel"); // the update offer: later
            } else if (device.top() instanceof GuideActivity) {
                device.swipe("viewpager_guide");
                device.tap("view_open_app");
            } else if (device.top() instanceof LoginActivity && device.find("iv_check") != null) {
                device.type("et_username", user);
                device.type("et_password", password);
                if (!device.find("iv_check").isSelected()) device.tap("iv_check");
                device.tap("tv_login");
            } else if (device.top() instanceof SelectFDBActivity) {
                device.tap(dataCentre);
                if (device.top() instanceof SelectFDBActivity) device.tap("tv_enter");
            } else {
                device.settle();
            }
        }
        if (!(device.top() instanceof HomeActivity)) throw new AssertionError("not at Home:\n" + device.screen());
        return device;
    }

    /** Home, then its check-bill list, once the product sync that opening the list starts has ended. */
    public static Device checkBills() throws Exception {
        Device device = home();
        device.tap("btn_cancel");
        device.tap("库存盘点");
        for (int i = 0; i < 20 && SyncProductUtils.Companion.getInstance().getSyncing().get(); i++) device.settle(1);
        return device;
    }

    /** zhangsan's main data centre, which holds the seeded bills and products. */
    public static Device home() throws Exception {
        return home("zhangsan", "Zhang2024", "总部账套");
    }
}

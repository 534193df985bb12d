/*
 * Provides one lazily created instance through double-checked locking. getDeviceId loads the id
 * from default prefs on first use. If none is stored, it generates a random UUID and saves it,
 * then keeps the id in memory for later calls.
 */
package com.dornemex.jdy.star.utils;

import android.text.TextUtils;

import com.dornemex.jdy.star.utils.prefs.PrefsFactory;

import java.util.UUID;

/**
 * 设备唯一标识（uqKey），首次生成后保存在偏好设置中
 */
public class DeviceIDManager {

    /**
     * volatile makes sure that double-checked locking never hands out a partly constructed
     * instance.
     */
    private static volatile DeviceIDManager instance;

    private String deviceId;

    public static DeviceIDManager getInstance() {
        if (instance == null) {
            synchronized (DeviceIDManager.class) {
                if (instance == null) {
                    instance = new DeviceIDManager();
                }
            }
        }
        return instance;
    }

    /**
     * The lock stops two threads from each generating and saving a different UUID.
     */
    public synchronized String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = PrefsFactory.getDefaultPrefs().getString("jdy_device_id");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                PrefsFactory.getDefaultPrefs().putString("jdy_device_id", deviceId);
            }
        }
        return deviceId;
    }
}

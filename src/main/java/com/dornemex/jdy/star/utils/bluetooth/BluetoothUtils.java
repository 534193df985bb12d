/*
 * Finds bonded Bluetooth devices by MAC address and converts hex strings to bytes. It stores the
 * chosen default printer in the app's default SharedPreferences under sp_default_printer and
 * sp_default_printer_name. Switching the default to a different address first releases the shared
 * BluetoothPrinter connection.
 */
package com.dornemex.jdy.star.utils.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dornemex.jdy.star.AppApplication;

import java.util.Set;

public class BluetoothUtils {

    /**
     * Returns null if there is no adapter or if no bonded device matches the saved address.
     */
    public static BluetoothDevice getDefaultPrinter() {
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppApplication.appContext);
            String address = prefs.getString("sp_default_printer", "");
            if (devices != null) {
                for (BluetoothDevice d : devices) {
                    if (address.equals(d.getAddress())) {
                        return d;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses base 16 into an int and keeps the low 8 bits, so "ff" becomes -1. Non-hex text throws
     * NumberFormatException.
     */
    public static byte parseHexByte(String hexString) {
        return (byte) Integer.parseInt(hexString, 16);
    }

    /**
     * Odd-length input gets one leading zero, so "abc" becomes "0abc" and yields {0x0a, (byte)
     * 0xbc}. Each pair of characters then fills the next byte.
     */
    public static byte[] hexToBytes(String hexString) {
        int a = hexString.length();
        byte[] bytes = null;
        if (a % 2 == 1) {
            bytes = new byte[(a + 1) / 2];
            hexString = "0" + hexString;
            a++;
        } else {
            bytes = new byte[(a) / 2];
        }
        for (int j = 0, i = 0; j < a; i++, j = j + 2) {
            bytes[i] = parseHexByte(hexString.substring(j, j + 2));
        }
        return bytes;
    }

    public static BluetoothDevice findDeviceByAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            Set<BluetoothDevice> devices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
            if (devices != null) {
                for (BluetoothDevice d : devices) {
                    if (address.equals(d.getAddress())) {
                        return d;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the old default before overwriting it, so release happens only when a different
     * address replaces a bonded previous printer. commit writes synchronously.
     */
    public static void saveDefaultPrinter(String address, String name) {
        BluetoothDevice lastDefaultDevice = BluetoothUtils.getDefaultPrinter();
        // 设置新的打印机前，如果先前有设置过
        if (lastDefaultDevice != null && !TextUtils.isEmpty(lastDefaultDevice.getAddress()) && !address.equals(lastDefaultDevice.getAddress())) {
            BluetoothPrinter.release();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppApplication.appContext);
        SharedPreferences.Editor et = prefs.edit();
        et.putString("sp_default_printer", address);
        et.putString("sp_default_printer_name", name);
        et.commit();
    }
}

/*
 * encode writes Base64 on a single line (NO_WRAP). decode reads standard Base64 and returns an
 * empty array for null input.
 */
package com.dornemex.jdy.star.utils;

import android.util.Base64;

/**
 * Base64编解码（不换行）
 */
public class Base642 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return new byte[0];
        }
        return Base64.decode(str, Base64.DEFAULT);
    }
}

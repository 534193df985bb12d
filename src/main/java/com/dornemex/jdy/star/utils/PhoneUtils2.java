/*
 * Prefixes a country code other than +86 to a phone number, and tests whether strings consist only
 * of the ASCII digits 0-9.
 */
package com.dornemex.jdy.star.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneUtils2 {

    /**
     * 处理手机号的国家区号
     *
     * @param nationalCode 国家区号，形似"+86"
     */
    public static String formatPhoneNumber(String nationalCode, String url)
    {
        nationalCode=TextUtils.isEmpty(nationalCode)?"":nationalCode;
        if (TextUtils.isEmpty(nationalCode) || "+86".equals(nationalCode)) {
            return url;
        }
        // An empty or "+86" code leaves the number unchanged, as does a number that already starts
        // with "+"; "+852" with "12345678" gives "+852-12345678".
        return (url != null && !url.startsWith("+")) ? nationalCode + "-" + url : url;
    }

    /**
     * 字符串是否全部是数字
     */
    public static boolean isAllDigits(String str) {
        if (str == null) {
            return false;
        }
        // matches() requires the whole string to be digits, so "" and "12a" both give false.
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

    public static boolean isNonEmptyDigits(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return isAllDigits(str);
    }
}

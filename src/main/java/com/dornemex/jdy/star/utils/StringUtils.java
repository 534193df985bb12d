/*
 * Provides string checks that accept null, plus a helper that copies text to the clipboard. The
 * checks build on isNotEmpty, which tests length only, and isBlank, which tests the trimmed
 * length. They differ in how they treat whitespace and the literal null: isBlankOrNullLiteral
 * matches "null" exactly, while isEmptyOrNullText ignores case but treats whitespace-only text as
 * not empty.
 */
package com.dornemex.jdy.star.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.dornemex.jdy.star.R;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 复制文字到剪切板
     * @param context
     * @param copyText
     */
    public static void copyToClipboard(Context context, String copyText) {
        // Null text returns without copying or a toast; empty text is still copied.
        if (copyText == null) {
            return;
        }
        // API level 11 and above use android.content.ClipboardManager, and older releases use
        // android.text.ClipboardManager; both paths then show the copy-success string through
        // ToastUtilsKt.showToast.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 11) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(copyText);
        } else {
            android.text.ClipboardManager clipboardManager =  (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(copyText);
        }
        ToastUtilsKt.showToast(context, R.string.bd_copySuccess);
    }

    /**
     * Whitespace-only text counts as not empty here, unlike isBlank.
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    public static String emptyIfBlank(String s) {
        return isBlank(s) ? "" : s;
    }

    /**
     * trim removes every character up to U+0020, so tabs and newlines count as blank, but a
     * non-breaking space does not.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        String s = str.trim();
        return s.length() == 0;
    }

    /**
     * Only an exact "0" matches; "0.0", "00" and " 0" return false.
     */
    public static boolean isBlankOrZero(String str) {
        if (isBlank(str)) {
            return true;
        } else if ("0".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * The null check is case-sensitive, so "NULL" returns false.
     */
    public static boolean isBlankOrNullLiteral(String str) {
        return isBlank(str) || "null".equals(str);
    }



    /**
     * true if text is empty or equals "null" (ignoring case)
     *
     * @param text
     * @return
     */
    public static boolean isEmptyOrNullText(String text) {
        if (!isNotEmpty(text)) {
            return true;
        } else if (text.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }

    /**
     * Tests each UTF-16 char against U+4E00 to U+9FA5. Blank input returns false, and any other
     * char (a digit, a Latin letter, punctuation or half of a surrogate pair) ends the loop with
     * false.
     */
    public static boolean isAllChinese(String str) {
        boolean isAllChinese = true;
        if (StringUtils.isBlank(str)) {
            isAllChinese = false;
        } else {
            for (int i = 0; i < str.length(); i++) {
                String substring = str.substring(i, i + 1);
                // Pattern.matches compiles the expression again for every character.
                boolean chinese = Pattern.matches("[\u4e00-\u9fa5]", substring);
                if (!chinese) {
                    isAllChinese = false;
                    break;
                }
            }
        }
        return isAllChinese;
    }
}

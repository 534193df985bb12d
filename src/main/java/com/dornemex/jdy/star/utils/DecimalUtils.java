/*
 * Provides BigDecimal arithmetic, comparison and formatting that tolerate missing or junk input.
 * Most string inputs go through parseBigDecimal, which turns empty text, the literal null forms
 * and anything unparseable into zero, and most BigDecimal helpers treat a null operand as zero.
 * multiplyStrings and normalizeString build BigDecimal directly instead and can throw. Division
 * rounds HALF_UP and returns zero for a zero or null divisor, while the DecimalFormat-based
 * formatters use that class's default HALF_EVEN rounding and the default locale's symbols.
 */
package com.dornemex.jdy.star.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtils {

    public static BigDecimal parseBigDecimal(String bigDecimalString) {

        BigDecimal defaultValue = BigDecimal.ZERO;

        // Besides null and "", the text null and the same text wrapped in double quotes map to
        // zero. The match is case-sensitive, so NULL reaches the constructor, fails there, and
        // also yields zero.
        if (TextUtils.isEmpty(bigDecimalString) || "null".equals(bigDecimalString)
                || "\"null\"".equals(bigDecimalString)) {
            return defaultValue;
        }

        // Any parse failure, such as "abc" or "1,000" with a grouping comma, prints a stack trace
        // and returns zero rather than throwing.
        try {
            return new BigDecimal(bigDecimalString);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }

    }

    private static final BigDecimal H = new BigDecimal(100);
    private static final BigDecimal WAN = new BigDecimal(10000);
    private static final BigDecimal NINE_NINE = new BigDecimal(99);

    public static final BigDecimal addStrings(String decimalLeft, String decimalRight) {
        return parseBigDecimal(decimalLeft).add(parseBigDecimal(decimalRight));
    }

    public final static BigDecimal subtractStrings(String s1, String s2) {
        return parseBigDecimal(s1).subtract(parseBigDecimal(s2));
    }

    public static final BigDecimal subtractStrings2(String s1, String s2) {
        return subtract2(parseBigDecimal(s1), parseBigDecimal(s2));
    }

    /**
     * Always gives two decimals: 2.345 becomes "2.34" under HALF_EVEN, and 3 becomes "3.00".
     */
    public static String formatTwoDecimals(BigDecimal number) {
        return formatWithPattern(number, "0.00");
    }

    public static String formatWithPattern(BigDecimal number, String pattern) {
        if (number == null) {
            number = BigDecimal.ZERO;
        }

        // Each call gets its own instance, so applyPattern changes no other caller's formatter;
        // separators follow the default locale.
        final DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance();
        format.applyPattern(pattern);
        return format.format(number);
    }


    /**
     * compareTo ignores scale, so null, 0 and 0.00 all give "0". Other values lose trailing zeros,
     * and toPlainString undoes the exponent form that stripTrailingZeros can produce: 1000 becomes
     * 1E+3 and then "1000", and 12.500 becomes "12.5".
     */
    public static String toPlainStringIfNonZero(BigDecimal bigDecimal) {
        if (bigDecimal == null || BigDecimal.ZERO.compareTo(bigDecimal) == 0) {
            return "0";
        }
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    /**
     * Null or empty gives "0" directly; other text goes through parseBigDecimal, so "null" or
     * unparseable input also ends as "0".
     */
    public static String toPlainStringOrZero(String decimalString) {
        if (TextUtils.isEmpty(decimalString)) {
            return "0";
        }
        return parseBigDecimal(decimalString).stripTrailingZeros().toPlainString();
    }

    public static BigDecimal parseWithScale(String decimalString) {
        if (decimalString == null || decimalString.length() == 0) {
            return null;
        }
        String[] decimals = decimalString.split(".");
        if (decimals.length == 2) {
            setScale(new BigDecimal(decimalString), decimals[1].length());
            return null;
        } else {
            return new BigDecimal(decimalString);
        }
    }

    /**
     * Groups digits in threes with exactly two decimals: 1234567.8 becomes "1,234,567.80" and null
     * becomes "0.00".
     */
    public static String formatMoney(BigDecimal number) {
        if (number == null) {
            number = BigDecimal.ZERO;
        }
        final DecimalFormat format = moneyFormat();
        return format.format(number);
    }

    public static String formatDecimal(BigDecimal number) {
        if (number == null) {
            number = BigDecimal.ZERO;
        }
        final DecimalFormat format = decimalFormat();
        return format.format(number);
    }

    public static DecimalFormat moneyFormat() {
        return new DecimalFormat("###,###,###,###,###,###,###,###,###,##0.00");
    }

    /**
     * Returns −1, 0 or 1 for negative, zero or positive, and empty or unparseable text counts as
     * zero.
     */
    public static int signumOfString(String number) {
        return parseBigDecimal(number).compareTo(BigDecimal.ZERO);
    }

    public static int compareStrings(String s1, String s2) {
        return parseBigDecimal(s1).compareTo(parseBigDecimal(s2));
    }

    public static String formatInt(int number) {
        final DecimalFormat format = decimalFormat();
        return format.format(number);
    }

    /**
     * Keeps at most two decimals and drops trailing zeros: 1234.567 becomes "1,234.57" and 1234.50
     * becomes "1,234.5".
     */
    public static DecimalFormat decimalFormat() {
        return new DecimalFormat("###,###,###,###,###,###,###,###,###,###.##");
    }

    /**
     * Only null and "" are defaulted to "0"; unlike parseBigDecimal, "null" or non-numeric text
     * throws NumberFormatException here.
     */
    public static final BigDecimal multiplyStrings(String decimalLeft, String decimalRight) {
        if (TextUtils.isEmpty(decimalLeft)) {
            decimalLeft = "0";
        }
        if (TextUtils.isEmpty(decimalRight)) {
            decimalRight = "0";
        }
        return multiply2(new BigDecimal(decimalLeft), new BigDecimal(decimalRight));
    }

    public static final BigDecimal multiply2(BigDecimal decimal1, BigDecimal decimal2) {
        if (decimal1 == null) {
            decimal1 = BigDecimal.ZERO;
        }
        if (decimal2 == null) {
            decimal2 = BigDecimal.ZERO;
        }
        return decimal1.multiply(decimal2);
    }

    public static final BigDecimal subtract2(BigDecimal x, BigDecimal y) {
        if (x == null) {
            x = BigDecimal.ZERO;
        }
        if (y == null) {
            y = BigDecimal.ZERO;
        }
        return x.subtract(y);
    }

    public static final BigDecimal add2(BigDecimal x, BigDecimal y) {
        if (x == null) {
            x = BigDecimal.ZERO;
        }
        if (y == null) {
            y = BigDecimal.ZERO;
        }
        return x.add(y);
    }

    /**
     * A null divisor, or one equal to zero by compareTo (so 0.00 too), returns zero instead of the
     * ArithmeticException that divide would throw. Examples: 2 ÷ 3 at scale 2 is 0.67, and 10 ÷ 4
     * is 2.50.
     */
    public static final BigDecimal divideWithScale(BigDecimal n, BigDecimal d, int scale) {
        if (n == null) {
            n = BigDecimal.ZERO;
        }
        if (d == null || d.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return n.divide(d, scale, BigDecimal.ROUND_HALF_UP);
    }

    public static final BigDecimal divide(BigDecimal n, BigDecimal d) {
        return divideWithScale(n, d, 2);
    }

    /**
     * 10 ÷ 4 gives 2.50 and then "2.5"; 6 ÷ 3 gives 2.00 and then "2".
     */
    public static final String divideToPlainString(BigDecimal n, BigDecimal d) {
        return divideWithScale(n, d, 2).stripTrailingZeros().toPlainString();
    }

    /**
     * bigData must be non-null. Rounds HALF_UP, so 2.345 at scale 2 becomes 2.35, and raising the
     * scale pads with zeros.
     */
    public static BigDecimal setScale(BigDecimal bigData, int scale) {
        return bigData.setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Null counts as zero, so null compares equal to 0.00.
     */
    public static int compareNullSafe(BigDecimal x, BigDecimal y) {
        if (x == null) {
            x = BigDecimal.ZERO;
        }
        if (y == null) {
            y = BigDecimal.ZERO;
        }
        return x.compareTo(y);
    }

    public static int signum(BigDecimal x) {
        if (x == null) {
            x = BigDecimal.ZERO;
        }
        return x.compareTo(BigDecimal.ZERO);
    }

    /**
     * Keeps the scale, so 1.50 gives "1.50", and null gives "0".
     */
    public static String toPlainString2(BigDecimal x) {
        if (x == null) {
            x = BigDecimal.ZERO;
        }
        return x.toPlainString();
    }

    /**
     * 用于处理类似 0.4000 的字符串
     */
    public static String normalizeString(String numberString) {
        BigDecimal number = BigDecimal.ZERO;
        // Null or empty gives "0"; any other text must be a valid number, and the constructor
        // throws NumberFormatException on "null" or junk.
        if (!TextUtils.isEmpty(numberString)) {
            number = new BigDecimal(numberString);
        }
        // "100" stays "100" because toPlainString expands the 1E+2 that stripTrailingZeros
        // produces.
        return number.stripTrailingZeros().toPlainString();
    }

}

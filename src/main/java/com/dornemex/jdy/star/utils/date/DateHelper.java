/*
 * Small date helpers: month lengths under the Gregorian leap-year rule, plus zero-padding to two
 * digits and parsing that padding back.
 */
package com.dornemex.jdy.star.utils.date;

import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.List;

/**
 * <p>日期辅助工具类</p>
 */
public class DateHelper extends DateUtils {

    /**
     * 获取对应年份的月的天数
     *
     * @param year  年份
     * @param month 月份{1月-12月}
     */
    public static int getDaysInMonth(int year, int month) {
        String[] month_d_31 = {"1", "3", "5", "7", "8", "10", "12"};
        String[] month_d_30 = {"4", "6", "9", "11"};
        //大月数组
        List<String> monthList31 = Arrays.asList(month_d_31);
        //小月数组
        List<String> monthList30 = Arrays.asList(month_d_30);

        // Months are matched as strings. Any month in neither list, including 2 and out-of-range
        // values such as 0 or 13, falls through to the February rules.
        if (monthList31.contains(String.valueOf(month))) {
            return 31;
        } else if (monthList30.contains(String.valueOf(month))) {
            return 30;
        } else if (year <= 0) {
            return 29;
        } else {
            // Example: 2000 and 2024 give 29, while 1900 and 2023 give 28.
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
                return 29;
            } else {
                return 28;
            }
        }
    }

    public static String padTwoDigits(int _num) {
        //不足两位则补零
        return _num < 10 ? "0" + _num : String.valueOf(_num);
    }

    public static int parseZeroPaddedInt(String _num) {
        // Only one leading zero is removed, so "07" and "007" both give 7. A bare "0" leaves an
        // empty string, which Integer.parseInt rejects.
        return _num.startsWith("0") ? Integer.parseInt(_num.substring(1)) : Integer.parseInt(_num);
    }
}

/*
 * Holds numeric period codes and their Chinese labels for two pickers. The long arrays repeat the
 * four short entries (today, yesterday, this month, last month) and add this year and last year.
 */
package com.dornemex.jdy.star.utils.constants;

public class DateRangeOptions {
    public static int[] shortPeriodCodes = new int[]{
            4,
            8,
            2,
            10,};
    public static String[] shortPeriodLabels = new String[]{
            "今日", "昨日", "本月", "上月"};

    public static int[] longPeriodCodes = new int[]{
            4,
            8,
            2,
            10,
            3,
            11};
    public static String[] longPeriodLabels = new String[]{
            "今日", "昨日", "本月", "上月", "今年", "去年"};

    public static int defaultPeriodIndex = 1;
}

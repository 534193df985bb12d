/*
 * Computes calendar boundaries (start and end of week, month, quarter and year, and of the
 * previous ones) and formats dates as strings. Most no-argument String getters take
 * Calendar.getInstance() and pass it to a matching *Of method. That method copies the time into a
 * fresh GregorianCalendar, moves the date, and sets the clock to 00:00:00.000 for a start or
 * 23:59:59.999 for an end; the getter then formats the millis with defaultPattern through
 * formatTime. The two moveTo* week methods change the calendar they receive, and the
 * last-day-of-week methods pass their own argument into them. The public SimpleDateFormat fields
 * are single static instances shared by every caller.
 */
package com.dornemex.jdy.star.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MM月", Locale.getDefault());
    /**
     * 日期
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * 日期格式的紧凑写法, eg. 20160705
     */
    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private static final SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    private static final SimpleDateFormat dateFormat5 = new SimpleDateFormat("MM.dd", Locale.getDefault());
    private static final SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private static final  SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    /**
     * 时间格式
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
    private static final Calendar mCalendar = Calendar.getInstance();

    /**
     * Pattern used by every no-argument boundary getter from getLastDayOfMonth through
     * getLastDayOfLastWeek; it is a non-final static, so reassigning it changes all of their
     * outputs at once.
     */
    private static String defaultPattern = "yyyy-MM-dd";

    /**
     * Formats the current instant in the device's default time zone as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return dateFormat.format(System.currentTimeMillis());
    }

    public static String getCurrentDateCompact() {
        return compactDateFormat.format(System.currentTimeMillis());
    }

    /**
     * Gives a 17-digit timestamp with milliseconds, in the device's default time zone.
     */
    public static String getCurrentDateTimeCompact() {
        return compactDateTimeFormat.format(System.currentTimeMillis());
    }

    public static String getLastDayOfMonth() {
        return formatTime(getLastDayOfMonthOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getLastDayOfQuarter() {
        return formatTime(getLastDayOfQuarterOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getFirstDayOfQuarter() {
        return formatTime(getFirstDayOfQuarterOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getLastDayOfYear() {
        return formatTime(getLastDayOfYearOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getFirstDayOfYear() {
        return formatTime(getFirstDayOfYearOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getLastDayOfLastYear() {
        return formatTime(getLastDayOfLastYearOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getFirstDayOfLastYear() {
        return formatTime(getFirstDayOfPreviousYear(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getLastDayOfLastMonth() {
        return formatTime(getLastDayOfLastMonthOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getFirstDayOfLastMonth() {
        return formatTime(getFirstDayOfLastMonthOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    public static String getFirstDayOfMonth() {
        return formatTime(getFirstDayOfMonthOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    // 本周的开始时间
    public static String getFirstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        moveToFirstDayOfWeek(calendar);
        return formatTime(calendar.getTimeInMillis(), defaultPattern);
    }

    public static String getLastDayOfWeek() {
        return formatTime(getLastDayOfWeekOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    // 上周的开始时间
    public static String getFirstDayOfLastWeek() {
        Calendar calendar = Calendar.getInstance();
        moveToFirstDayOfLastWeek(calendar);
        return formatTime(calendar.getTimeInMillis(), defaultPattern);
    }

    public static String getLastDayOfLastWeek() {
        return formatTime(getLastDayOfLastWeekOf(Calendar.getInstance()).getTimeInMillis(), defaultPattern);
    }

    // 以当前时间为准计算，不使用传入的日历
    public static Calendar getFirstDayOfLastMonthOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        // The month is stepped back and the day is forced to 1 before any field is read again, so
        // a 31st never spills into the next month. In January the month becomes -1, which the
        // lenient calendar turns into December of the previous year.
        calendarCopy.set(Calendar.MONTH, calendarCopy.get(Calendar.MONTH) - 1);
        int firstday = 1;
        calendarCopy.set(Calendar.DAY_OF_MONTH, firstday);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 0);
        calendarCopy.set(Calendar.MINUTE, 0);
        calendarCopy.set(Calendar.SECOND, 0);
        calendarCopy.set(Calendar.MILLISECOND, 0);
        return calendarCopy;
    }


    public static Calendar getLastDayOfLastMonthOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        // add clamps the day to the shorter month, so March 31 becomes February 28 or 29 rather
        // than rolling into March. getActualMaximum then reads the length of that earlier month.
        calendarCopy.add(Calendar.MONTH, -1);
        calendarCopy.set(Calendar.DAY_OF_MONTH, calendarCopy.getActualMaximum(Calendar.DATE));
        calendarCopy.set(Calendar.HOUR_OF_DAY, 23);
        calendarCopy.set(Calendar.MINUTE, 59);
        calendarCopy.set(Calendar.SECOND, 59);
        calendarCopy.set(Calendar.MILLISECOND, 999);
        return calendarCopy;
    }

    public static Calendar getFirstDayOfMonthOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        int firstday = 1;
        calendarCopy.set(Calendar.DAY_OF_MONTH, firstday);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 0);
        calendarCopy.set(Calendar.MINUTE, 0);
        calendarCopy.set(Calendar.SECOND, 0);
        calendarCopy.set(Calendar.MILLISECOND, 0);
        return calendarCopy;
    }

    public static Calendar getLastDayOfMonthOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        // getActualMaximum gives 28 to 31 depending on the month and leap year. The time is set to
        // the last millisecond so the result works as an inclusive upper bound.
        calendarCopy.set(Calendar.DAY_OF_MONTH, calendarCopy.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendarCopy.set(Calendar.HOUR_OF_DAY, 23);
        calendarCopy.set(Calendar.MINUTE, 59);
        calendarCopy.set(Calendar.SECOND, 59);
        calendarCopy.set(Calendar.MILLISECOND, 999);
        return calendarCopy;
    }

    // start 为 true 时返回季度的第一个月，否则返回季度的最后一个月
    private static int getQuarterStartMonth(int month, boolean start) {
        if (month >= Calendar.APRIL && month <= Calendar.JUNE) {
            return start ? Calendar.APRIL : Calendar.JUNE;
        }
        if (month >= Calendar.JULY && month <= Calendar.SEPTEMBER) {
            return start ? Calendar.JULY : Calendar.SEPTEMBER;
        }
        if (month >= Calendar.OCTOBER && month <= Calendar.DECEMBER) {
            return start ? Calendar.OCTOBER : Calendar.DECEMBER;
        }
        return start ? Calendar.JANUARY : Calendar.MARCH;
    }

    public static Calendar getFirstDayOfQuarterOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        // Only the month, day and clock change, so the year stays the input's; a day in May
        // becomes April 1 at 00:00:00.000.
        calendarCopy.set(Calendar.MONTH, getQuarterStartMonth(calendarCopy.get(Calendar.MONTH), true));
        calendarCopy.set(Calendar.DAY_OF_MONTH, 1);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 0);
        calendarCopy.set(Calendar.MINUTE, 0);
        calendarCopy.set(Calendar.SECOND, 0);
        calendarCopy.set(Calendar.MILLISECOND, 0);
        Log.d("DateUtils", "getFirstDayInQuarter:" + dateTimeFormat.format(calendarCopy.getTime()));
        return calendarCopy;
    }

    public static Calendar getLastDayOfQuarterOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        // The quarter's end month plus one is the month after the quarter. For the fourth quarter,
        // DECEMBER + 1 is 12, which the lenient calendar rolls to January of the next year; day 0
        // below then steps back to December 31 of the input year.
        calendarCopy.set(Calendar.MONTH, getQuarterStartMonth(calendar.get(Calendar.MONTH), false) + 1);
        // 下个月的第 0 天即本季度最后一天
        calendarCopy.set(Calendar.DAY_OF_MONTH, 0);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 23);
        calendarCopy.set(Calendar.MINUTE, 59);
        calendarCopy.set(Calendar.SECOND, 59);
        calendarCopy.set(Calendar.MILLISECOND, 999);
        Log.d("DateUtils", "getLastDayInQuarter:" + dateTimeFormat.format(calendarCopy.getTime()));
        return calendarCopy;
    }


    public static Calendar getFirstDayOfYearOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        calendarCopy.set(Calendar.DAY_OF_YEAR, 1);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 0);
        calendarCopy.set(Calendar.MINUTE, 0);
        calendarCopy.set(Calendar.SECOND, 0);
        calendarCopy.set(Calendar.MILLISECOND, 0);
        return calendarCopy;
    }

    public static Calendar getLastDayOfYearOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        // set(year, month, date) fixes all three date fields in one call; December always has 31
        // days, so nothing rolls over.
        calendarCopy.set(calendarCopy.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 23);
        calendarCopy.set(Calendar.MINUTE, 59);
        calendarCopy.set(Calendar.SECOND, 59);
        calendarCopy.set(Calendar.MILLISECOND, 999);
        return calendarCopy;
    }

    public static Calendar getFirstDayOfPreviousYear(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        // DAY_OF_YEAR is set to 1 before any recompute, so an input on February 29 still resolves
        // to January 1 of the previous year.
        calendarCopy.set(Calendar.YEAR, calendarCopy.get(Calendar.YEAR) - 1);
        calendarCopy.set(Calendar.DAY_OF_YEAR, 1);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 0);
        calendarCopy.set(Calendar.MINUTE, 0);
        calendarCopy.set(Calendar.SECOND, 0);
        calendarCopy.set(Calendar.MILLISECOND, 0);
        return calendarCopy;
    }

    public static Calendar getLastDayOfLastYearOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        calendarCopy.setTime(calendar.getTime());
        // December 31 is set for the copy's year, and the next line replaces YEAR with the input's
        // year minus one, giving December 31 of the previous year.
        calendarCopy.set(calendarCopy.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        calendarCopy.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 23);
        calendarCopy.set(Calendar.MINUTE, 59);
        calendarCopy.set(Calendar.SECOND, 59);
        calendarCopy.set(Calendar.MILLISECOND, 999);
        return calendarCopy;
    }

    /**
     * Mutates and returns the calendar passed in, moving it to Monday 00:00:00.000 of its week
     * whatever the locale's first day of week is. DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY =
     * 7, so subtracting 1 numbers Monday 1 through Saturday 6.
     */
    public static Calendar moveToFirstDayOfWeek(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Sunday would be 0; remapping it to 7 makes Sunday the last day of the week, so it moves
        // back 6 days to Monday.
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        // Example: a Wednesday is 4 − 1 = 3, and adding −3 + 1 = −2 days reaches Monday.
        calendar.add(Calendar.DATE, -dayOfWeek + 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Uses the same Monday-based numbering as moveToFirstDayOfWeek with 7 more days subtracted,
     * and it also mutates its argument. For example, a Sunday moves back 13 days to the Monday of
     * the previous week.
     */
    public static Calendar moveToFirstDayOfLastWeek(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        calendar.add(Calendar.DATE, -dayOfWeek + 1 - 7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The passed calendar itself is moved to Monday 00:00 by moveToFirstDayOfWeek before the copy
     * is taken, so callers see their argument changed. The copy then moves 6 days ahead to Sunday
     * and takes the last millisecond of that day.
     */
    public static Calendar getLastDayOfWeekOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        Calendar tempCalendar = moveToFirstDayOfWeek(calendar);
        calendarCopy.setTimeInMillis(tempCalendar.getTimeInMillis());
        // Adding to DAY_OF_WEEK moves by whole days and crosses month and year boundaries as
        // needed.
        calendarCopy.add(Calendar.DAY_OF_WEEK, 6);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 23);
        calendarCopy.set(Calendar.MINUTE, 59);
        calendarCopy.set(Calendar.SECOND, 59);
        calendarCopy.set(Calendar.MILLISECOND, 999);
        return calendarCopy;
    }

    /**
     * Works like getLastDayOfWeekOf but starts from the previous week's Monday, giving the Sunday
     * just before the current week; the argument is likewise mutated.
     */
    public static Calendar getLastDayOfLastWeekOf(Calendar calendar) {
        Calendar calendarCopy = new GregorianCalendar();
        Calendar tempCalendar = moveToFirstDayOfLastWeek(calendar);
        calendarCopy.setTimeInMillis(tempCalendar.getTimeInMillis());
        calendarCopy.add(Calendar.DAY_OF_WEEK, 6);
        calendarCopy.set(Calendar.HOUR_OF_DAY, 23);
        calendarCopy.set(Calendar.MINUTE, 59);
        calendarCopy.set(Calendar.SECOND, 59);
        calendarCopy.set(Calendar.MILLISECOND, 999);
        return calendarCopy;
    }

    /**
     * Counts by stepping calendarStart forward one day at a time until it is no longer before
     * calendarEnd, so calendarStart ends on or after calendarEnd. A start at or after the end
     * gives 0, and partial days round up: from 10:00 on one day to 09:00 two days later, the loop
     * runs twice and returns 2.
     */
    public static int daysBetween(Calendar calendarStart, Calendar calendarEnd) {
        int count = 0;
        while (calendarStart.before(calendarEnd)) {
            calendarStart.add(Calendar.DAY_OF_MONTH, 1);
            count++;
        }
        return count;
    }

    /**
     * 按指定格式以 GMT+8 时区解析日期
     *
     * @param date
     * @param pattern
     * @return
     * @throws ParseException
     */
    public static Date parseDate(String date, String pattern) throws ParseException {
        // Builds a new formatter on every call, so no shared instance is touched; only the time
        // zone is fixed, and the locale stays the device default. If the start of the text doesn't
        // match the pattern, parse throws ParseException to the caller.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatter.parse(date);
    }

    public static String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Stepping DAY_OF_MONTH back crosses month and year boundaries, so January 1 gives
        // December 31 of the previous year.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        //设置为一天的开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return dateFormat.format(calendar.getTime());
    }

    /**
     * Builds a new formatter per call with Locale.CHINA and the device's default time zone, so the
     * same epoch millis in lastTime2 can render as different dates on devices in different zones.
     */
    public static String formatTime(long lastTime2 , String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = new Date(lastTime2);
        return format.format(date);
    }

    /**
     * 获取若干天前的日期（当天算作第一天）
     * @param days
     * @return
     */
    public static String getDateDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The offset is 1 − days because today counts as the first day. So days = 1 gives today,
        // days = 7 gives six days back, and days = 0 gives tomorrow.
        calendar.add(Calendar.DATE ,  1 - days);
        //设置为一天的开始时间
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return dateFormat.format(calendar.getTime());
    }
}

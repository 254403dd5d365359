package com.dalsalor.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Date part of the texts the game lists show, e.g. "2018年05月20日 10:00:00". */
    private static final String DAY_PATTERN = "yyyy年MM月dd日";

    /** Whether a time text like "2018年05月20日 10:00:00" falls on today. */
    public static boolean IsToday(String day) throws ParseException {
        // Only the leading date part is parsed; the time after it is ignored. Text that does not
        // start with that date throws ParseException.
        return isToday(new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).parse(day).getTime());
    }

    /** Whether a time text like "2018年05月21日 10:00:00" falls on tomorrow. */
    public static boolean IsTomorrow(String day) throws ParseException {
        return isTomorrow(new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).parse(day).getTime());
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, 0);
    }

    public static boolean isTomorrow(long millis) {
        return isSameDay(millis, 1);
    }

    /** Whether millis falls on the day that is dayOffset days from today. */
    private static boolean isSameDay(long millis, int dayOffset) {
        // Calendar.add rolls over the year, so on 31 Dec an offset of 1 gives 1 Jan of the next
        // year.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, dayOffset);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // Both year and day of year must match; the day of year alone would also match the same
        // date in other years. Both calendars use the default time zone.
        return day.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }

    /** Parses time with format; null when it does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        // Any failure gives null instead of an exception, including a null time. Callers must
        // check for null.
        try {
            return format.parse(time);
        } catch (Exception e) {
            LogUtils.e("TimeUtils", "string2Date: " + e.getMessage());
            return null;
        }
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}

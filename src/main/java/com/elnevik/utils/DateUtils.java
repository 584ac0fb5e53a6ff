/*
 * Turns epoch milliseconds into Calendars and display text, and parses form text for comparison or
 * for re-formatting to SERVER_PATTERN. Calendars and formatters are created per call in the
 * device's default time zone, formatters with Locale.CHINA, so every result follows the device's
 * zone.
 */
package com.elnevik.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the lists (today / yesterday headers, relative times) and of the visitor form.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /** How the server takes a time from the visitor form. */
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** A time the server gave, as a Calendar. */
    public static Calendar getServerCalendar(long millis) {
        // A fresh Calendar on each call, so callers may change it freely.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** The device's time, as a Calendar. */
    public static Calendar getLocalCalendar(long millis) {
        return getServerCalendar(millis);
    }

    /** The start (00:00) of the day before the given time, so any time of yesterday is after it. */
    public static Calendar getYestDayCalendar(long millis) {
        Calendar calendar = getServerCalendar(millis);
        // Calendar.add rolls over the month and year, e.g. the first day of a month moves to the
        // last day of the previous one before the time is zeroed.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** How long ago the time was: 刚刚, N分钟前, N小时前, N天前 within 30 days, else the date. */
    public static String compareWithLocalTime(long millis) {
        // A time in the future gives a negative difference and so 刚刚.
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Division truncates: 150 seconds ago gives 2分钟前, and 119 minutes ago reaches the next
            // branch and gives 1小时前.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return long2StringTime(millis, "yyyy-MM-dd");
    }

    public static String long2HHmm(long millis) {
        return long2StringTime(millis, "HH:mm");
    }

    public static String long2StringTime(long millis, String pattern) {
        // A new SimpleDateFormat on each call, since that class is not thread-safe and none is
        // shared here.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Two digits: 5 gives "05". */
    public static String fillZero(int n) {
        // Numbers of 10 and above pass through unchanged, e.g. 123 stays "123".
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** 13812345678 gives 138****5678; anything not 11 characters long is shown as it is. */
    public static String hidePhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Keeps the first three and the last four characters; any 11 characters are masked, digits
        // or not, and null gives "".
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** Whether the first time is before the second; false when either does not parse. */
    public static boolean firstBeforeSecond(String first, String second, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Equal times give false; SimpleDateFormat is lenient by default, so an out-of-range
            // field such as month 13 rolls over instead of failing the parse.
            return format.parse(first).before(format.parse(second));
        } catch (ParseException e) {
            return false;
        }
    }

    /** The text (in the pattern) in the server's format, or "" when it does not parse. */
    public static String formatDate(String text, String pattern) {
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            // Fields missing from the input pattern take their defaults, e.g. a minute-precision
            // input comes out with seconds 00 in the server text.
            return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}

package com.garvora.k9charge.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times from the service are China time written "yyyy-MM-dd HH:mm:ss", and are shown in China
 * time too.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A new format is made on each call because SimpleDateFormat is not safe to share between
     * threads.
     */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // With the zone fixed, results do not depend on the device's time zone.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format;
    }

    /**
     * Gives null both for null and for text that does not match the pattern.
     */
    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return format(PATTERN).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Month, day and time of day, "MM-dd HH:mm"; a text that is not a service time is shown as it
     * is, null as "".
     */
    public static String getMonth1(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return format("MM-dd HH:mm").format(date);
    }

    /**
     * The service time the given number of minutes later, in the same form; "" when the text is
     * not a service time.
     */
    public static String getMinute(String time, int minutes) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        // The minutes are turned into milliseconds as a long, so 90 adds 5,400,000 ms and large
        // counts cannot overflow an int.
        return format(PATTERN).format(new Date(date.getTime() + minutes * 60000L));
    }

    /**
     * Milliseconds since 1970 of a service time; 0 when the text is not one.
     */
    public static long dateToStamplong(String time) {
        Date date = parse(time);
        // A time that cannot be read gives 0, the 1970 start, not an error.
        return date == null ? 0 : date.getTime();
    }

    public static long getNowStamp() {
        return System.currentTimeMillis();
    }
}

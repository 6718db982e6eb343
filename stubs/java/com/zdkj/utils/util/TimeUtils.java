// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode plus the maker's own
// helpers): not served; written from its callers.
package com.zdkj.utils.util;

import org.joda.time.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, format("yyyy-MM-dd HH:mm:ss"));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    public static String getHHmm(long millis) {
        return millis2String(millis, format("HH:mm"));
    }

    /** a time given as text: epoch milliseconds, or "yyyy-MM-dd HH:mm:ss"; "" when neither */
    public static String getHHmm(String time) {
        if (time == null) return "";
        try {
            return getHHmm(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            long millis = getStringToDate(time);
            return millis == 0 ? "" : getHHmm(millis);
        }
    }

    /** departure time as shown in the order lists */
    public static String getFormatStr2(DateTime time) {
        return time.toString("MM月dd日 HH:mm", Locale.getDefault());
    }

    /** 1 when the first date is later, -1 when earlier, 0 when the same */
    public static int compareDate(Date first, Date second) {
        return Integer.signum(first.compareTo(second));
    }

    /** a date read from a document ("20150310", "2015-03-10", "2015.03.10", "2015年03月10日") to epoch millis; 0 if unreadable */
    public static long getStringToLong(String date) {
        if (date == null) return 0;
        for (String pattern : new String[]{"yyyyMMdd", "yyyy-MM-dd", "yyyy.MM.dd", "yyyy年MM月dd日", "yyyy/MM/dd"}) {
            SimpleDateFormat f = format(pattern);
            f.setLenient(false);
            try {
                return f.parse(date.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch millis; 0 if unreadable */
    public static long getStringToDate(String time) {
        try {
            return format("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static int getCurMonthNum() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurYearNum() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}

/*
 * Counts whole calendar days from today's local date to the time's date and picks a word for 0, 1
 * or 2, otherwise a month-day label.
 */
package com.dravibex.driver.utils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 出发时间显示：今天 / 明天 / 后天 HH:mm，其余为 MM月dd日 HH:mm。
 */
public class DateFormatter {

    public static String formatDateTime(DateTime time) {
        // Negative for past dates, so yesterday falls through to the month-day form, which never
        // shows a year.
        int days = Days.daysBetween(new LocalDate(), time.toLocalDate()).getDays();
        String day = days == 0 ? "今天" : days == 1 ? "明天" : days == 2 ? "后天" : time.toString("MM月dd日");
        return day + " " + time.toString("HH:mm");
    }
}

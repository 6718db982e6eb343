/*
 * Formats a time relative to today. It picks one of four patterns by comparing the date's year and
 * day of year with today's and yesterday's, formats with a new SimpleDateFormat, and puts the
 * result into the template with String.format.
 */
package com.dravibex.driver.format;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新头的“上次更新”时间：按模板（如 "更新于 %s"）填入“今天 HH:mm”“昨天 HH:mm”“MM-dd HH:mm”或“yyyy-MM-dd HH:mm”。
 */
public class UpdateTimeFormat extends DateFormat {
    private final String template;

    public UpdateTimeFormat(String template) {
        this.template = template;
        // Fills DateFormat's own fields, which inherited methods such as equals and hashCode read.
        // format builds its own calendars instead.
        calendar = Calendar.getInstance(Locale.CHINA);
        numberFormat = NumberFormat.getInstance(Locale.CHINA);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance(Locale.CHINA);
        Calendar then = Calendar.getInstance(Locale.CHINA);
        then.setTime(date);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        // The yesterday test comes first so it holds across a year change: on the first day of a
        // year, a time from the last day of the previous year reads as yesterday, not as a full
        // date.
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            pattern = "昨天 HH:mm";
        } else if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "今天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return toAppendTo.append(String.format(template, new SimpleDateFormat(pattern, Locale.CHINA).format(date)));
    }

    /** 只用于显示，不解析。 */
    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}

package com.nornenix.roadpatrol.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * daysAgo天前的00:00:00
     */
    public static Date getDayBegin(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return dayBegin(c);
    }

    /**
     * 今天23:59:59
     */
    public static Date getDayEnd() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /**
     * 本月第一天00:00:00
     */
    public static Date getMonthBegin() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return dayBegin(c);
    }

    /**
     * 本季度第一天00:00:00
     */
    public static Date getQuarterStart() {
        Calendar c = Calendar.getInstance();
        // Months are 0-based: 0-2 give 0, 3-5 give 3, and so on.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        return dayBegin(c);
    }

    private static Date dayBegin(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}

package com.lorvavex.mirotapp.util.common;

/**
 * Hour texts of the schedule screens.
 */
public class DateUtil {

    /**
     * 24-hour hour (0-23) as 12-hour text with its half of the day, e.g. 0 -> "12 AM",
     * 13 -> "01 PM".
     */
    public static String getHourAmPm(int hour) {
        int hour12 = hour % 12;
        if (hour12 == 0)
            hour12 = 12;

        return getHour(hour12) + (hour < 12 ? " AM" : " PM");
    }

    /**
     * Hour as two digits, e.g. 1 -> "01".
     */
    public static String getHour(int hour) {
        return TextUtil.getNumtoString(hour);
    }
}

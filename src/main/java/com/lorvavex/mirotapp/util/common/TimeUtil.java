package com.lorvavex.mirotapp.util.common;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * A time whose Date in the device time zone shows, in its local fields (getHours, getDay...),
     * the UTC clock of the given time. Built from the UTC fields rather than by subtracting the
     * offset, so a daylight-saving switch between the two moments does not move the hour.
     */
    public static long convertLocalTimeToUTC(long localTime) {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(localTime);
        Calendar local = new GregorianCalendar();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DATE),
                utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND));
        return local.getTimeInMillis();
    }
}

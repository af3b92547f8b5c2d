package com.lorvavex.mirotapp.util.common;

import java.util.TimeZone;

public class TimeUtil {

    /**
     * Shifts a time by the device time zone's offset at that moment, so that a Date made from the
     * result shows, in local fields (getHours, getDate...), the UTC clock of the given time.
     */
    public static long convertLocalTimeToUTC(long localTime) {
        return localTime - TimeZone.getDefault().getOffset(localTime);
    }
}

package com.lorvavex.mirotapp.util.common;

import java.util.Locale;

public class TextUtil {

    /**
     * Number as at least two digits, e.g. 5 -> "05", 35 -> "35".
     */
    public static String getNumtoString(int num) {
        return String.format(Locale.US, "%02d", num);
    }
}

/*
 * Reads and writes single values in SharedPreferences, with the caller passing the file name and
 * the key on every call. The string constants hold names that callers pass in. The getters open
 * the file with MODE_PRIVATE and the setters with MODE_MULTI_PROCESS. Each setter writes through
 * commit, so its boolean result reports whether the write was saved.
 */
package com.lorvavex.mirotapp.util.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareData {
    /**
     * 공유 개인정보
     */
    public static final String M_MYINFO = "myinfo";
    /**
     * Key values are case-sensitive, so "PUSH_YN" and a lowercase "push_yn" would be separate
     * entries in the same file.
     */
    public static final String S_ID = "id";
    public static final String S_PASS = "pass";
    public static final String S_EMAIL  = "email";
    public static final String S_AGE = "age";
    public static final String S_SEX = "sex";
    public static final String S_NATION = "nation";
    public static final String S_REGION = "region";
    public static final String S_CHILDREN = "children";
    public static final String S_CHILDREN_AGE = "children_age";
    public static final String S_RECV_NOTI = "recv_noti";
    public static final String S_PUSH_YN = "PUSH_YN";
    public static final String S_AREA = "area";
    public static final String S_NTN_NAME = "ntn_name";
    public static final String S_AREA_NAME = "area_name";

    public static final String DEVELOPER_MODE = "DEVELOPER_MODE";   /* 개발 버전 유무 */
    public static final String LOGIN_TYPE = "type_login";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String MAIN_AGREE_DLG = "MAIN_AGREE_DLG";
    public static final String SUB_AGREE_DLG = "SUB_AGREE_DLG";
    public static final String SHOW_AUTO_POPUP = "SHOW_AUTO_POPUP";
    public static final String SHOW_FANGUIDE_POPUP = "SHOW_FANGUIDE_POPUP";

    public static final String WIDGET_MODE = "WIDGET_MODE";     /* 위젯 모드 */
    public static final String THEME_MODE = "THEME_MODE";       /* 테마 모드 */
    public static final String THEME_IMAGE = "THEME_IMAGE";     /* 테마 이미지 */
    public static final String MAIN_HUMDI = "MAIN_HUMDI";       /* 습도 */

    public static final String SUB_CTRL_PAGE = "ctrl_page";     /* 컨트롤 페이지 */
    public static final String SUB_HUMDI_LC = "SUB_HUMDI_LC";   /* 습도 */
    public static final String SUB_HUMDI_LM = "SUB_HUMDI_LM";   /* 습도 */
    public static final String SUB_TEMPHUMDI_LC = "SUB_TEMP_HUMDI_LC";   /* 온습도 */


    public static final String SUB_DB_VER = "SUB_DB_VER";   /* DB 버전 */

    public static final String MAIN_DB_VER = "MAIN_DB_VER"; /* DB 버전 */

    public static final String AccessToken = "AccessToken"; /* Access Token */

    /**
     * Returns "" instead of null for a missing key, so a missing entry and a stored empty string
     * look the same. SharedPreferences throws ClassCastException if the key holds a value of
     * another type.
     */
    public static String getSharString(Context context, String file, String key) {
        SharedPreferences prefs = context.getSharedPreferences(file,Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }
    /**
     * commit blocks the calling thread until the write finishes and returns false if it could not
     * be saved.
     */
    public static boolean setSharString(Context context, String file, String key, String value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(file, Context.MODE_MULTI_PROCESS).edit();
        prefs.putString(key, value);
        return prefs.commit();
    }
    /**
     * Returns defv only when the key is absent from the file.
     */
    public static int getSharInt(Context context, String file, String key, int defv) {
        SharedPreferences prefs = context.getSharedPreferences(file,Context.MODE_PRIVATE);
        return prefs.getInt(key, defv);
    }
    /**
     * Same as the four-argument form with a default of 0, so a stored 0 cannot be told apart from
     * a missing key.
     */
    public static int getSharInt(Context context, String file, String key) {
        SharedPreferences prefs = context.getSharedPreferences(file,Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    /**
     * Each setter opens its own editor and commits one value, so saving several keys means several
     * separate synchronous writes.
     */
    public static boolean setSharInt(Context context, String file, String key, int value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(file, Context.MODE_MULTI_PROCESS).edit();
        prefs.putInt(key, value);
        return prefs.commit();
    }

    public static long getSharLong(Context context, String file, String key, long defv) {
        SharedPreferences prefs = context.getSharedPreferences(file,Context.MODE_PRIVATE);
        long lng = prefs.getLong(key, defv);
        return lng;
    }
    /**
     * Defaults to 0 when the key is absent; pass a default to the four-argument form to detect a
     * missing entry.
     */
    public static long getSharLong(Context context, String file, String key) {
        SharedPreferences prefs = context.getSharedPreferences(file,Context.MODE_PRIVATE);
        long lng = prefs.getLong(key, 0l);
        return lng;
    }
    public static boolean setSharLong(Context context, String file, String key, long value) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(file, Context.MODE_MULTI_PROCESS).edit();
        prefs.putLong(key, value);
        return prefs.commit();
    }
    public static boolean getSharBoolean(Context context, String file, String key, boolean defv) {
        SharedPreferences prefs = context.getSharedPreferences(file,Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defv);
    }
    /**
     * Defaults to false, so an unset flag reads the same as one explicitly saved as false.
     */
    public static boolean getSharBoolean(Context context, String file, String key) {
        SharedPreferences prefs = context.getSharedPreferences(file,Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }
    /**
     * Like the other setters, this returns the commit result; a false return means the value may
     * not have been saved.
     */
    public static boolean setSharBoolean(Context context, String file, String key, boolean val) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(file, Context.MODE_MULTI_PROCESS).edit();
        prefs.putBoolean(key, val);
        return prefs.commit();
    }
}

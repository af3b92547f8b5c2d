/*
 * Holds app-wide settings as static fields: theme mode, log tag, package name, reply wait time,
 * storage path and version, plus the ThemeMode enum numbering each theme.
 */
package com.lorvavex.mirotapp.base;

import android.os.Environment;

public class BaseConfig {

    /**************************************************************************
     * 환경설정
     *
     ***************************************************************************/
    // 테마 모드
    public static ThemeMode THEME_MODE = ThemeMode.white;

    // 로그 태그 이름
    public final static String APPTAG = "MiroWifi";

    // 패키지
    public static final String PACAGE = "com.lorvavex.mirotapp";

    // 응답 기다리는 시간
    public final static  long MSG_WAIT_TIME = 3000;

    // APP 경로
    public static final String APP_PATH =  Environment.getExternalStorageDirectory() + "/Android/data/"+PACAGE+"/";

    // APP Version
    public static final Integer APP_VERSION = 1;












    public enum  ThemeMode{

        /**
         * white maps to 0 and black to 1, the same numbers as BaseActivity's THEME_WHITE and
         * THEME_BLACK.
         */
        white(0),black(1);

        private int value;

        ThemeMode(int v) {
            value = v;
        }

        public int value() {
            return this.value;
        }

    };
}

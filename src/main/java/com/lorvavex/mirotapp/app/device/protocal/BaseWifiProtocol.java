package com.lorvavex.mirotapp.app.device.protocal;

/**
 * Fields are instance fields, not constants, so a subclass constructor can overwrite them. The
 * values set here are the default codes for each setting.
 */
public class BaseWifiProtocol {
    // 파워
    public int VAL_PWR_OFF = 0;     // 전원 Off
    public int VAL_PWR_ON = 1;      // 전원 On

    // 모드
    public int VAL_MOD_OFF = 0;     // Mode Off
    public int VAL_MOD_L = 1;       // Mode L
    public int VAL_MOD_M = 2;       // Mode M
    public int VAL_MOD_H = 3;       // Mode H

    // 타이머
    public int VAL_TMR_OFF = 0;     // 타이머 OFF 0시간
    public int VAL_TMR_1H = 1;      // 타이머 1시간
    public int VAL_TMR_4H = 4;      // 타이머 4시간
    public int VAL_TMR_8H = 8;      // 타이머 8시간

    //무드등
    public int VAL_MOOD_OFF = 0;    // 무드 OFF
    public int VAL_MOOD_ON_RANDOM = 1;     // 무드 ON Random
    public int VAL_MOOD_ON_FIXED = 2;      // 무드 ON 고정
    public int VAL_MOOD_ON_SELECTED = 3;   // 무드 ON 선택
    public int VAL_MOOD_LC = 0;
    /**
     * Brightness levels are stored in reverse order: level 1 is 5 and level 5 is 1.
     */
    public int VAL_MOOD_LB_1 = 5;
    public int VAL_MOOD_LB_2 = 4;
    public int VAL_MOOD_LB_3 = 3;
    public int VAL_MOOD_LB_4 = 2;
    public int VAL_MOOD_LB_5 = 1;

    // 음소거 ON, OFF
    public int VAL_MUTE_ON = 1;
    public int VAL_MUTE_OFF = 0;

    // 물통 상태
    public int VAL_WTR_NORMAL = 0;
    public int VAL_WTR_NONE = 1;

    // Light Set
    public int VAL_LT_SET = 1;
}

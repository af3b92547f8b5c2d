/*
 * Reassigns the inherited mode, timer and mood-light codes in its constructor, so this protocol
 * sends shifted values. Power, mute, water, brightness and light-set codes keep their base values.
 */
package com.lorvavex.mirotapp.app.device.protocal;

public class PreWifiProtocol extends BaseWifiProtocol {
    public PreWifiProtocol() {
        VAL_MOD_OFF             = 1 ;
        VAL_MOD_L               = 2 ;
        VAL_MOD_M               = 3 ;
        VAL_MOD_H               = 4 ;

        VAL_TMR_OFF             = 1 ;
        VAL_TMR_1H              = 2 ;
        VAL_TMR_4H              = 3 ;
        VAL_TMR_8H              = 4 ;

        //무드등
        VAL_MOOD_OFF = 4;    // 무드 OFF
        VAL_MOOD_ON_RANDOM = 5;     // 무드 ON Random
        VAL_MOOD_ON_FIXED = 2;      // 무드 ON 고정
        VAL_MOOD_ON_SELECTED = 3;   // 무드 ON 선택
        VAL_MOOD_LC = 1;
    }
}

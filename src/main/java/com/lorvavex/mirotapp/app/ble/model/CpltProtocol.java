package com.lorvavex.mirotapp.app.ble.model;

public class CpltProtocol extends BaseProtocol {

    /**
     * CPLT uses ':' for both delimiters and header index 3. Its request key and value are swapped,
     * and its HC, timer and mood codes differ from the base.
     */
    public CpltProtocol() {

        DELIM_DATA = ":";
        DELIM_KEYVAL  = ":";
        HEADER_INDEX = 3;

        VAL_DEVICAE_NAME = "CPLT";

        KEY_REQUEST            = "ALL";
        VAL_ALL             = "REQ";

        VAL_HC_OFF             = "1";
        VAL_HC_L               = "2";
        VAL_HC_M               = "3";
        VAL_HC_H               = "4";

        VAL_TMR_OFF            = "1";
        VAL_TMR_1H            = "2";
        VAL_TMR_4H            = "3";
        VAL_TMR_8H            = "4";

        //:: Mood
        VAL_MOOD_OFF           = "4"	;
        VAL_MOOD_ON_RANDOM     = "5"	;          //: Mood 색 랜덤 모드 (랜덤한 순서로 각 색을 가장 밝은 상태로 한 번씩 동작함)
        VAL_MOOD_ON_FIXED      = "2"	;          //: Mood 단일 색 모드 (한 색만 지정한 지속시간 동안 동작함)
        VAL_MOOD_ON_SELECTED   = "3"	;          //: Mood 선택 색 모드 (지정한 (색-시간) 순서대로 각 단일 색을 순차적으로 동작함)

        //:: Lighting Color
        VAL_MOOD_LC             = "1";

        KEY_MOOD_RED   = "R";
        KEY_MOOD_GREEN   = "G";
        KEY_MOOD_BLUE   = "B";

    }
}

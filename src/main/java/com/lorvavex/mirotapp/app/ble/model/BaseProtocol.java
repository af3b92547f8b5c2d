package com.lorvavex.mirotapp.app.ble.model;

/*----------------------------------------
    Protocol for BLE Communicator
 ----------------------------------------*/
public class BaseProtocol {

    /**
     * Defaults shared by every device. Subclass constructors overwrite these public fields, so
     * only MR_PREFIX is final.
     */
    public String   TAG = "MRProtocol";

    /**
     * The only final field, so every device protocol uses the same prefix.
     */
    public final String MR_PREFIX = "#";
    public          String POSTFIX = ";";

    public          String CMD_CONTROL = "C" ;          //: Control
    public          String CMD_STATE   = "S" ;          //: State
    public          String CMD_EVENT   = "E" ;          //: Event

    public          String CMD_MANAGE    = "M" ;         //: Manage

    public          String VAL_COMMON_DN= "ANY"  ;

    //:: Manage Command
    public          String KEY_REQ_DINFO  = "WHO";
    public          String VAL_REQ_DINFO  = "?";

    public          String VAL_RES_DINFO  = "IAM";

    /**
     * CpltProtocol swaps KEY_REQUEST and VAL_ALL to "ALL" and "REQ". Build requests from these
     * fields, not from literals.
     */
    public          String KEY_REQUEST            = "REQ"	;

    public          String KEY_PWR                = "PWR";
    public          String KEY_HC                 = "HC";
    public          String KEY_TMR                = "TMR";
    public          String KEY_MOOD               = "LM";
    public          String KEY_MOOD_LC        = "LC";
    public          String KEY_MOOD_LB        = "LB";
    public          String KEY_MUTE               = "MU";
    public          String KEY_WATER              = "WTR";
    public          String KEY_LONGTIME           = "LT";
    public          String KEY_TIMEREND           = "TMREND";
    public          String KEY_MOD                = "MOD";
    public          String KEY_HUMI               = "HUMI";
    public          String KEY_TEMP               = "TEMP";
    public          String KEY_REQSPONSE          = "RES";

    public          String KEY_TILT               = "TILT";
    public          String KEY_PA               = "PA";

    // Common Values
    public          String VAL_ALL                = "ALL"	;           // : update by device type

    public          String VAL_PWR_OFF            = "0"	;
    public          String VAL_PWR_ON             = "1"	;

    /**
     * CpltProtocol shifts these codes up by one, from 0..3 to 1..4.
     */
    public          String VAL_HC_OFF             = "0"	;             // : update by device type
    public          String VAL_HC_L               = "1"	;             // : update by device type
    public          String VAL_HC_M               = "2"	;             // : update by device type
    public          String VAL_HC_H               = "3"	;             // : update by device type

    public          String VAL_TMR_OFF            = "0"   ;          // : update by device type
    public          String VAL_TMR_1H            = "1"   ;          // : update by device type
    public          String VAL_TMR_4H            = "4"   ;          // : update by device type
    public          String VAL_TMR_8H            = "8"   ;          // : update by device type
    /**
     * These extra timer values keep their base codes in every subclass shown.
     */
    public          String VAL_TMR_2H               = "2"	;
    public          String VAL_TMR_3H               = "3"   ;
    public          String VAL_TMR_5H               = "5"	;
    public          String VAL_TMR_6H               = "6"	;
    public          String VAL_TMR_7H               = "7"	;
    public          String VAL_TMR_9H               = "9"	;

    //:: Mood
    public          String VAL_MOOD_OFF           = "0"	;           // : update by device type
    public          String VAL_MOOD_ON_RANDOM     = "1"	;          //: Mood 색 랜덤 모드 (랜덤한 순서로 각 색을 가장 밝은 상태로 한 번씩 동작함)
    public          String VAL_MOOD_ON_FIXED      = "2"	;          //: Mood 단일 색 모드 (한 색만 지정한 지속시간 동안 동작함)
    public          String VAL_MOOD_ON_SELECTED   = "3"	;          //: Mood 선택 색 모드 (지정한 (색-시간) 순서대로 각 단일 색을 순차적으로 동작함)

    //:: Lighting Color
    public          String VAL_MOOD_LC             = "0";

    /**
     * The brightness order is reversed: LB_1 sends "5" and LB_5 sends "1".
     */
    public          String VAL_MOOD_LB_1          = "5"	;       //: Mood 색 밝기  '5'
    public          String VAL_MOOD_LB_2          = "4"	;       //: Mood 색 밝기  '4'
    public          String VAL_MOOD_LB_3          = "3" ;           //: Mood 색 밝기  '3'
    public          String VAL_MOOD_LB_4          = "2" ;           //: Mood 색 밝기  '2'
    public          String VAL_MOOD_LB_5          = "1" ;           //: Mood 색 밝기  '1'

    public          String VAL_MUTE_ON            = "1"	;
    public          String VAL_MUTE_OFF           = "0"   ;

    public          String VAL_WTR_NORMAL         = "0"	;
    public          String VAL_WTR_NONE           = "1"   ;

    public          String VAL_LT_SET             = "1"	;

    public          String KEY_MOOD_RED   = "R";
    public          String KEY_MOOD_GREEN   = "G";
    public          String KEY_MOOD_BLUE   = "B";

    // set by each device protocol
    public          String DELIM_DATA;
    /**
     * These stay null until a subclass constructor assigns them, so a plain BaseProtocol has no
     * delimiters.
     */
    public          String DELIM_KEYVAL;

    public String VAL_DEVICAE_NAME;

    /**
     * Defaults to 5. CpltProtocol sets it to 3.
     */
    public int HEADER_INDEX = 5;

    public String VAL_MOD_OFF = "0";
    public String VAL_MOD_ON = "1";

    public String VAL_TILT_OFF = "0";
    public String VAL_TILT_ON = "1";


}

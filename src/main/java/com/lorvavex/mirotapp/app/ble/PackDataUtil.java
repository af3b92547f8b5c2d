/*
 * Builds the text command packets sent to a device over BLE and parses its reply packets into a
 * DataInfo. A static current protocol object supplies every key, value, delimiter and postfix the
 * code uses, so the same builder produces different wire text depending on which device was last
 * selected. That object is chosen by setProtocol(int, DataInfo), either directly or through the
 * device name the parser finds in an incoming packet. Builders join a header from makeHeader, one
 * or more key/value pairs and the protocol postfix. The parser strips noise, locates the payload
 * and walks the key/value tokens into DataInfo setters, persisting some mood values through
 * ShareData with the Context given to setContext.
 */
package com.lorvavex.mirotapp.app.ble;

import android.content.Context;

import com.lorvavex.mirotapp.app.ble.model.Ar05Protocol;
import com.lorvavex.mirotapp.app.ble.model.BaseProtocol;
import com.lorvavex.mirotapp.app.ble.model.CpltProtocol;
import com.lorvavex.mirotapp.app.ble.model.DataInfo;
import com.lorvavex.mirotapp.app.ble.model.Nr07Protocol;
import com.lorvavex.mirotapp.app.ble.model.Nr08Protocol;
import com.lorvavex.mirotapp.util.app.util.ShareData;

/**
 * All members are static and there is no instance state, so one protocol selection and one Context
 * are shared by every caller in the process.
 */
public class PackDataUtil {

    /*
     * 지원 감지기 타입 구분
     * */
    //CPLT
    public static final int TYPE_CPLT = 0 ;
    //NR08
    public static final int TYPE_NE08 = 1 ;
    //NR07
    public static final int TYPE_NR07 = 2;
    //AR05
    public static final int TYPE_AR05 = 3;

    /**
     * Starts as a plain BaseProtocol rather than one of the four device protocols, so builders
     * called before any setProtocol use BaseProtocol's strings.
     */
    private static BaseProtocol sProtocol = new BaseProtocol();
    /**
     * The four device protocol objects are created once and reused; setProtocol only moves the
     * sProtocol reference between them, and the parser reads their VAL_DEVICAE_NAME directly to
     * detect the device whatever is currently selected.
     */
    private static CpltProtocol mCpltProtocol = new CpltProtocol();
    private static Nr08Protocol mNr08Protocol = new Nr08Protocol();
    private static Nr07Protocol mNr07Protocol = new Nr07Protocol();
    private static Ar05Protocol mAr05Protocol = new Ar05Protocol();

    //감지기 Type 구분, 0 : CPLT, 1 : NR08, 2 : NR07, 3 : AR05
    private static int snProtocol = 0;
    //감지기 버전
    private static String DEV_VER = "000";

    // 전체 상태 응답 수신 여부
    public static  boolean sbSetting = false;

    /**
     * Used only when the parser persists mood values through ShareData.
     */
    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * Returns the TYPE_ constant last passed to setProtocol, which is 0 (CPLT) before any
     * selection even though sProtocol is still the BaseProtocol then.
     */
    public static int getProtocalType(){
        return snProtocol;
    }

    public static BaseProtocol getProtocol(){
        return sProtocol;
    }

    /**
     * The type is stored before it is matched, so a type outside 0..3 is kept in snProtocol while
     * sProtocol stays on its previous object.
     */
    public static void setProtocol(int type, DataInfo dataInfo){
        snProtocol = type;
        if(snProtocol == TYPE_CPLT){
            sProtocol = mCpltProtocol;
        }
        else if(snProtocol == TYPE_NE08){
            sProtocol = mNr08Protocol;
        }
        else if(snProtocol == TYPE_NR07){
            sProtocol = mNr07Protocol;
        }
        else if(snProtocol == TYPE_AR05){
            sProtocol = mAr05Protocol;
            // Only AR05 changes dataInfo on selection, marking it powered with tilt 1; a null
            // dataInfo skips this step.
            if(dataInfo != null){
                dataInfo.setPWR(true);
                dataInfo.setTILT(1);
            }
        }
    }

    public static String getPostFix(){
        return sProtocol.POSTFIX;
    }

    //Start Packet.
    private static String makeHeader(String cmd,int count) {
        // Writing d for DELIM_DATA, CPLT gives "#<name>d<cmd>d", while other devices add version
        // and pair count, e.g. count 3 gives "#<name>d000d<cmd>d3d".
        String packet = "#" + sProtocol.VAL_DEVICAE_NAME + sProtocol.DELIM_DATA;

        if(snProtocol == TYPE_CPLT)
            packet += cmd;
        else
            packet += DEV_VER + sProtocol.DELIM_DATA + cmd + sProtocol.DELIM_DATA + count;

        // The trailing delimiter lets callers append their key/value text directly after the
        // header.
        packet += sProtocol.DELIM_DATA;
        return packet;
    }

    private static String makekeyValPair(String key, String val)
    {
        return key + sProtocol.DELIM_KEYVAL + val;
    }

    /**
     * Keys, ":" and "," are literals here rather than protocol delimiters; e.g. (1, 2, 3, 0) gives
     * "PWR:1,MOD:2,HC:3,TMR:0".
     */
    private static String makekeyValPair(int pwr, int mod, int hc, int tmr)
    {
        return String.format("PWR:%d,MOD:%d,HC:%d,TMR:%d",pwr,mod,hc,tmr);
    }

    /**
     * Same literal format with two pairs; e.g. (0, 2) gives "MOD:0,HC:2".
     */
    private static String makekeyValPair(int mod, int hc)
    {
        return String.format("MOD:%d,HC:%d",mod,hc);
    }

    /**
     * count only reaches the header for non-CPLT devices; callers pass how many pairs params
     * holds, e.g. 4 for the four-pair NR07 power command and 3 for getMoodCmd.
     */
    private static String makeControlCmd(String params, int count){
        String packet = makeHeader(sProtocol.CMD_CONTROL,count);
        packet += params + sProtocol.POSTFIX;
        return packet;
    }
    private static String makeControlCmd(String params, int count, int pwr, int mod, int hc, int tmr, String model){
        String packet = makeHeader(sProtocol.CMD_CONTROL,count);
        packet += params + sProtocol.POSTFIX;
        return packet;
    }

    //device 모델 정보 요청.
    static String getDevInfoCmd() {
        String packet;
        // Unlike makeHeader, this header uses VAL_COMMON_DN instead of the device name and literal
        // commas, and always includes version and count 1, even when CPLT is selected.
        packet = "#"+sProtocol.VAL_COMMON_DN + "," + DEV_VER + "," + sProtocol.CMD_STATE + ",1," + sProtocol.KEY_REQ_DINFO + sProtocol.DELIM_KEYVAL + sProtocol.VAL_REQ_DINFO + sProtocol.POSTFIX;
        return packet;
    }

    //모든상태 요청
    static String getReqAllStateCmd(){
        // A single request pair asking for VAL_ALL; the packet is also echoed to standard output.
        String packet = makeHeader(sProtocol.CMD_STATE,1);
        packet += makekeyValPair(sProtocol.KEY_REQUEST,sProtocol.VAL_ALL);
        packet += sProtocol.POSTFIX;
        System.out.println(packet);
        return packet;
    }

    //전원 설정
    static String getPowerCmd(int pwrStatus,int mod, int hc, int tmr, String devStatus){
        String power;
        // Any pwrStatus other than 1 is treated as off.
        if(pwrStatus == 1)
            power = sProtocol.VAL_PWR_ON;
        else
            power = sProtocol.VAL_PWR_OFF;

        // A null devStatus falls back to the single PWR pair used for devices other than nr07 and
        // ar05.
        if(devStatus != null) {
            if (devStatus.equalsIgnoreCase("nr07")) {
                // VAL_PWR_ON and VAL_PWR_OFF must be numeric for the current protocol; otherwise
                // parseInt throws to the caller, since nothing here catches it. tmr is the timer
                // index 0..3, sent as its code as getTimerCmd sends it.
                return makeControlCmd(makekeyValPair(Integer.parseInt(power), mod, hc, Integer.parseInt(new String[]{sProtocol.VAL_TMR_OFF, sProtocol.VAL_TMR_1H, sProtocol.VAL_TMR_4H, sProtocol.VAL_TMR_8H}[tmr])), 4);
            } else if (devStatus.equalsIgnoreCase("ar05")) {
                // For ar05 the power state travels in the HC field of the MOD/HC pair, e.g.
                // pwrStatus 1 and mod 2 give "MOD:2,HC:1" with count 2, and the power string
                // chosen above is not used.
                int powerNum = 0;
                if(pwrStatus == 1) {
                    powerNum = 1;
                    return makeControlCmd(makekeyValPair(mod, powerNum), 2);
                }
                else
                    return makeControlCmd(makekeyValPair(mod, powerNum), 2);
            } else
                return makeControlCmd(makekeyValPair(sProtocol.KEY_PWR, power), 1);
        }
        else {
            return makeControlCmd(makekeyValPair(sProtocol.KEY_PWR, power), 1);
        }
    }

    //습도 설정
    static String getHumidCmd(int humStatus, int modType, String devStatus){
        // hc stays "" for humStatus outside 0..3; in the nr07/ar05 branch below, parseInt("") then
        // throws NumberFormatException to the caller.
        String hc = "";
        switch (humStatus){
            case 0:
                hc = sProtocol.VAL_HC_OFF;
                break;
            case 1:
                hc = sProtocol.VAL_HC_L;
                break;
            case 2:
                hc = sProtocol.VAL_HC_M;
                break;
            case 3:
                hc = sProtocol.VAL_HC_H;
                break;
        }

        // nr07 and ar05 send the combined MOD/HC pair with count 2, which needs the VAL_HC_* codes
        // to be numeric; other devices send only the HC pair.
        if(devStatus != null && (devStatus.equalsIgnoreCase("nr07") || devStatus.equalsIgnoreCase("ar05"))){
            return makeControlCmd(makekeyValPair(modType, Integer.parseInt(hc)), 2);
        } else {
            return makeControlCmd(makekeyValPair(sProtocol.KEY_HC, hc), 1);
        }
    }

    //모드설정
    static String getModCmd(int modType, String devStatus){

        // On ar05, mode 0 is sent as the combined pair with HC 0, while every other mode value is
        // sent as a single MOD pair holding the number as text.
        if(devStatus!= null && devStatus.equalsIgnoreCase("ar05")) {
            if(modType==0){
                return makeControlCmd(makekeyValPair(modType, 0), 2);
            }else {
                return makeControlCmd(makekeyValPair(sProtocol.KEY_MOD, "" + modType), 1);
            }
        } else{
            return makeControlCmd(makekeyValPair(sProtocol.KEY_MOD, "" + modType), 1);
        }

    }

    //무음설정
    static String getMuteCmd(int muPtatus){
        String mute;
        // The mapping is inverted: status 1 sends VAL_MUTE_OFF, matching the parser, which sets MU
        // true when it reads VAL_MUTE_OFF.
        if(muPtatus == 1)
            mute = sProtocol.VAL_MUTE_OFF;
        else
            mute = sProtocol.VAL_MUTE_ON;

        return makeControlCmd(makekeyValPair(sProtocol.KEY_MUTE, mute),1);
    }

    //타이머 설정
    static String getTimerCmd(int tmrType, String devStatus){
        String tmr = "";

        // ar05 indexes ten codes, 0..9 for off and 1 to 9 hours, while other devices index four,
        // so tmrType 2 sends VAL_TMR_2H on ar05 but VAL_TMR_4H elsewhere; an index outside the
        // range sends an empty value.
        if(devStatus != null && devStatus.equalsIgnoreCase("ar05")) {
            switch (tmrType) {
                case 0:
                    tmr = sProtocol.VAL_TMR_OFF;
                    break;
                case 1:
                    tmr = sProtocol.VAL_TMR_1H;
                    break;
                case 2:
                    tmr = sProtocol.VAL_TMR_2H;
                    break;
                case 3:
                    tmr = sProtocol.VAL_TMR_3H;
                    break;
                case 4:
                    tmr = sProtocol.VAL_TMR_4H;
                    break;
                case 5:
                    tmr = sProtocol.VAL_TMR_5H;
                    break;
                case 6:
                    tmr = sProtocol.VAL_TMR_6H;
                    break;
                case 7:
                    tmr = sProtocol.VAL_TMR_7H;
                    break;
                case 8:
                    tmr = sProtocol.VAL_TMR_8H;
                    break;
                case 9:
                    tmr = sProtocol.VAL_TMR_9H;
                    break;
            }
        } else {
            switch (tmrType) {
                case 0:
                    tmr = sProtocol.VAL_TMR_OFF;
                    break;
                case 1:
                    tmr = sProtocol.VAL_TMR_1H;
                    break;
                case 2:
                    tmr = sProtocol.VAL_TMR_4H;
                    break;
                case 3:
                    tmr = sProtocol.VAL_TMR_8H;
                    break;
            }
        }

        return makeControlCmd(makekeyValPair(sProtocol.KEY_TMR, tmr), 1);
    }

    //무드등 설정
    static String getMoodCmd(boolean bOn, int type, int lb, String lc){
        String packet;
        String moodVal;

        // When on, the mood value is the caller's type number as text; when off it is
        // VAL_MOOD_OFF.
        if(bOn)
            moodVal = type + "";
        else
            moodVal = sProtocol.VAL_MOOD_OFF;


        packet = makekeyValPair(sProtocol.KEY_MOOD, moodVal) +sProtocol.DELIM_DATA;
        // Both branches append the same LC pair, so lc is sent whatever bOn and the device type
        // are.
        if(!bOn && snProtocol != TYPE_CPLT)
            packet += makekeyValPair(sProtocol.KEY_MOOD_LC, lc);
        else
            packet += makekeyValPair(sProtocol.KEY_MOOD_LC, lc);

        // lb is the step 1..5 the screen shows; the wire runs backwards (VAL_MOOD_LB_1 = "5"), as
        // getMoodColorCmd sends it and the parser reads it.
        packet +=  sProtocol.DELIM_DATA + makekeyValPair(sProtocol.KEY_MOOD_LB,String.valueOf(6 - lb));
        // Count 3 covers the MOOD, LC and LB pairs.
        return makeControlCmd(packet, 3);
    }

    //무드등색상 설정
    static String getMoodColorCmd(boolean bOn, int typePos, int lightPos, String lc){
        String packet;
        String moodVal = "";

        if(bOn){
            // typePos 0 selects random mode; any other position selects FIXED on CPLT and SELECTED
            // on the other devices, the codes the parser maps back into LM and getLMState reports
            // as 1.
            if(typePos == 0)
                moodVal = sProtocol.VAL_MOOD_ON_RANDOM;
            else {
                if(snProtocol == TYPE_CPLT)
                    moodVal = sProtocol.VAL_MOOD_ON_FIXED;
                else
                    moodVal = sProtocol.VAL_MOOD_ON_SELECTED;
            }
        }
        else
            moodVal = sProtocol.VAL_MOOD_OFF;

        packet = makekeyValPair(sProtocol.KEY_MOOD, moodVal) +sProtocol.DELIM_DATA;
        // The LC pair carries the fixed VAL_MOOD_LC, and lc is then appended raw after a
        // delimiter, so the caller must pass text already in wire form.
        packet +=makekeyValPair(sProtocol.KEY_MOOD_LC,sProtocol.VAL_MOOD_LC);
        packet += sProtocol.DELIM_DATA;
        packet += lc;

        String lightVal;
        // lightPos 0..4 maps to LB_1..LB_5, and any other value falls back to LB_1.
        switch (lightPos){
            case 0 : lightVal = sProtocol.VAL_MOOD_LB_1; break;
            case 1 : lightVal = sProtocol.VAL_MOOD_LB_2; break;
            case 2 : lightVal = sProtocol.VAL_MOOD_LB_3; break;
            case 3 : lightVal = sProtocol.VAL_MOOD_LB_4; break;
            case 4 : lightVal = sProtocol.VAL_MOOD_LB_5; break;
            default :
                lightVal = sProtocol.VAL_MOOD_LB_1; break;
        }
        packet +=  sProtocol.DELIM_DATA + makekeyValPair(sProtocol.KEY_MOOD_LB,lightVal);
        return makeControlCmd(packet, 2);
    }


    /**
     * Parses one received packet into dataInfo and may reselect the protocol. Every path returns
     * -1, so results reach the caller only through dataInfo, sbSetting and the static protocol
     * state; a null spack changes nothing.
     */
    static int setProtocol(String spack, DataInfo dataInfo){
        if(spack != null) {
            try {
                String rawPack = spack;
                // The postfix removed is that of the protocol selected before this packet, because
                // detection from the device name happens only after this cleanup.
                spack = spack.replace(sProtocol.POSTFIX, "");
                spack = spack.replace("\t", "");
                spack = spack.replace("\n", "");
                spack = spack.replace("\r", "");
                spack = spack.replace("\0", "");

                String reData = "";
                // Names are tested in this order and the first match wins; a packet carrying none
                // of the four names keeps the current protocol.
                if (spack.contains(mCpltProtocol.VAL_DEVICAE_NAME)) {
                    setProtocol(TYPE_CPLT, dataInfo);
                } else if (spack.contains(mNr08Protocol.VAL_DEVICAE_NAME)) {
                    setProtocol(TYPE_NE08, dataInfo);
                } else if (spack.contains(mNr07Protocol.VAL_DEVICAE_NAME)) {
                    setProtocol(TYPE_NR07, dataInfo);
                } else if (spack.contains(mAr05Protocol.VAL_DEVICAE_NAME)) {
                    setProtocol(TYPE_AR05, dataInfo);
                }

                // A full-state response sets sbSetting, and the text before the first response key
                // must split into 3 or 4 pieces whose first is "#" plus the device name, otherwise
                // the packet is dropped with -1 before any field is read.
                if (spack.contains(sProtocol.KEY_REQSPONSE) && spack.contains("ALL")) {
                    sbSetting = true;
                    String[] header = spack.split(sProtocol.KEY_REQSPONSE + sProtocol.DELIM_KEYVAL);

                    String[] header_data = header[0].split(sProtocol.DELIM_KEYVAL);
                    if (header_data.length != 4 && header_data.length != 3)
                        return -1;
                    if (!header_data[0].equals("#" + sProtocol.VAL_DEVICAE_NAME))
                        return -1;
                    // The payload is only the text between the first and second occurrences of the
                    // response key and its separator.
                    reData = header[1];
                } else if (spack.toLowerCase().contains("cplt") || spack.toLowerCase().contains("nr08")) {

                    // CPLT and NR08 packets split on DELIM_DATA, and the tokens from HEADER_INDEX
                    // - 1 onward are rejoined with DELIM_KEYVAL so the split below yields one flat
                    // key, value, key, value sequence; e.g. with HEADER_INDEX 3 the first two
                    // tokens are dropped.
                    String[] spliteData = spack.split(sProtocol.DELIM_DATA);
                    //헤더의 값이  길이보다 크다면 잘못된 패킷입니다.
                    if (sProtocol.HEADER_INDEX > spliteData.length) {
                        System.out.println("spliteData 길이 오류 data - " + rawPack + "reData - " + spack);
                        return -1;
                    }

                    //데이터 추출
                    for (int j = sProtocol.HEADER_INDEX - 1; j < spliteData.length; j++) {
                        reData += spliteData[j] + sProtocol.DELIM_KEYVAL; //Data 뽑아서 헤더 다음것 부터.
                    }
                } else{
                    // Other devices split on a literal comma with no length check; a HEADER_INDEX
                    // past the end simply leaves reData empty.
                    String[] spliteData = spack.split(",");

                    for(int j=sProtocol.HEADER_INDEX-1 ; j<spliteData.length ;j++){
                        reData += spliteData[j] + sProtocol.DELIM_KEYVAL;
                    }
                }

                // A reply may hold several concatenated "#CPLT:C:" segments, and each one is
                // walked separately.
                String[] complex_reData = reData.split("#CPLT:C:");
                for(int i=0 ; i<complex_reData.length ; i++) {

                    String[] keyValue = complex_reData[i].split(sProtocol.DELIM_KEYVAL);
                    //KeyValue 페어
                    for (int k = 0; k < keyValue.length; k++) {

                        // k advances one token at a time, so each token is tried as a key with its
                        // successor as value, and the last token, which has no successor, is
                        // skipped.
                        if (k + 1 < keyValue.length) {
                            System.out.println("key - " + keyValue[k] + " value - " + keyValue[k + 1]);
                            if (keyValue[k].equals(sProtocol.KEY_PWR)) {
                                if (keyValue[k + 1].equals(sProtocol.VAL_PWR_ON)) {
                                    // A power-on report also forces the humidity level to 1.
                                    dataInfo.setPWR(true);
                                    dataInfo.setHC(1);
                                } else if (keyValue[k + 1].equals(sProtocol.VAL_PWR_OFF)) {
                                    dataInfo.setPWR(false);
                                }
                            } else if (keyValue[k].equals(sProtocol.KEY_HC)) {
                                if (keyValue[k + 1].equals(sProtocol.VAL_HC_OFF)) {
                                    dataInfo.setHC(0);
                                    // The model comes from an earlier VAL_RES_DINFO pair, in this
                                    // or a previous packet; on AR05, humidity off also clears the
                                    // timer.
                                    if (dataInfo.getModel() != null && dataInfo.getModel().equals("AR05")) {
                                        dataInfo.setTMR(0);
                                    }
                                } else if (keyValue[k + 1].equals(sProtocol.VAL_HC_L))
                                    dataInfo.setHC(1);
                                else if (keyValue[k + 1].equals(sProtocol.VAL_HC_M))
                                    dataInfo.setHC(2);
                                else if (keyValue[k + 1].equals(sProtocol.VAL_HC_H))
                                    dataInfo.setHC(3);
                            } else if (keyValue[k].equals(sProtocol.KEY_TMR)) {
                                // The decoding mirrors getTimerCmd, but it chooses the AR05 table
                                // by the stored model name rather than by the selected protocol;
                                // elsewhere it uses the four-code table, e.g. VAL_TMR_8H becomes
                                // 3.
                                if (dataInfo.getModel() != null && dataInfo.getModel().equals("AR05")) {
                                    if (keyValue[k + 1].equals(sProtocol.VAL_TMR_OFF)) {
                                        dataInfo.setTMR(0);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_1H)) {
                                        dataInfo.setTMR(1);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_2H)) {
                                        dataInfo.setTMR(2);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_3H)) {
                                        dataInfo.setTMR(3);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_4H)) {
                                        dataInfo.setTMR(4);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_5H)) {
                                        dataInfo.setTMR(5);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_6H)) {
                                        dataInfo.setTMR(6);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_7H)) {
                                        dataInfo.setTMR(7);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_8H)) {
                                        dataInfo.setTMR(8);
                                    }
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_9H)) {
                                        dataInfo.setTMR(9);
                                    }
                                } else {
                                    if (keyValue[k + 1].equals(sProtocol.VAL_TMR_OFF))
                                        dataInfo.setTMR(0);
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_1H))
                                        dataInfo.setTMR(1);
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_4H))
                                        dataInfo.setTMR(2);
                                    else if (keyValue[k + 1].equals(sProtocol.VAL_TMR_8H))
                                        dataInfo.setTMR(3);
                                }
                            } else if (keyValue[k].equals(sProtocol.KEY_MOOD)) {
                                // Each mood code sets LIGHT and stores the code's numeric value in
                                // LM, which requires the VAL_MOOD_* codes to be numeric.
                                if (keyValue[k + 1].equals(sProtocol.VAL_MOOD_OFF)) {
                                    dataInfo.setLIGHT(false);
                                    dataInfo.setLM(Integer.parseInt(sProtocol.VAL_MOOD_OFF));
                                } else if (keyValue[k + 1].equals(sProtocol.VAL_MOOD_ON_RANDOM)) {
                                    dataInfo.setLIGHT(true);
                                    dataInfo.setLM(Integer.parseInt(sProtocol.VAL_MOOD_ON_RANDOM));
                                } else if (keyValue[k + 1].equals(sProtocol.VAL_MOOD_ON_FIXED)) {
                                    dataInfo.setLIGHT(true);
                                    dataInfo.setLM(Integer.parseInt(sProtocol.VAL_MOOD_ON_FIXED));
                                } else if (keyValue[k + 1].equals(sProtocol.VAL_MOOD_ON_SELECTED)) {
                                    dataInfo.setLIGHT(true);
                                    dataInfo.setLM(Integer.parseInt(sProtocol.VAL_MOOD_ON_SELECTED));
                                }
                                // An unmatched mood value leaves LM as it was, and whatever LM
                                // holds is persisted here unless it equals the off code.
                                if (dataInfo.getLM() != Integer.parseInt(sProtocol.VAL_MOOD_OFF)){
                                    ShareData.setSharInt(mContext, "MAIN_HUMDI", "SUB_HUMDI_LM", dataInfo.getLM());
                                }

                            } else if (keyValue[k].equals(sProtocol.KEY_MOOD_LC)) {
                                // An empty LC gives 0; non-CPLT devices store and persist the
                                // number, while CPLT derives LC from the RGB values dataInfo holds
                                // at this point, whether they came from earlier packets or from
                                // earlier in this one.
                                if (keyValue[k + 1].equals("")) {
                                    dataInfo.setLC(0);
                                } else {
                                    if (snProtocol != TYPE_CPLT) {
                                        dataInfo.setLC(Integer.parseInt(keyValue[k + 1]));
                                        if(dataInfo.getLC()!=0){
                                            ShareData.setSharInt(mContext, "MAIN_HUMDI", "SUB_HUMDI_LC", dataInfo.getLC());
                                        }
                                    }else{
                                        dataInfo.setLC(getColor(dataInfo.getColorR(), dataInfo.getColorG(), dataInfo.getColorB()));
                                    }
                                }
                            } else if (keyValue[k].equals(sProtocol.KEY_MOOD_LB)) {
                                // Every '0' is removed, not just leading ones, so "05" becomes "5"
                                // and "10" becomes "1" before being compared with the LB codes.
                                String lb = keyValue[k + 1].replace("0", "");
                                if (lb.equals(sProtocol.VAL_MOOD_LB_1))
                                    dataInfo.setLB(0);
                                else if (lb.equals(sProtocol.VAL_MOOD_LB_2))
                                    dataInfo.setLB(1);
                                else if (lb.equals(sProtocol.VAL_MOOD_LB_3))
                                    dataInfo.setLB(2);
                                else if (lb.equals(sProtocol.VAL_MOOD_LB_4))
                                    dataInfo.setLB(3);
                                else if (lb.equals(sProtocol.VAL_MOOD_LB_5))
                                    dataInfo.setLB(4);
                            } else if (keyValue[k].equals("RES")) {
                                // Any RES key toggles MU, whatever its value.
                                dataInfo.setMU(!dataInfo.isMU());
                            } else if (keyValue[k].equals(sProtocol.KEY_MUTE)) {
                                if (keyValue[k + 1].equals(sProtocol.VAL_MUTE_ON))
                                    dataInfo.setMU(false);
                                else if (keyValue[k + 1].equals(sProtocol.VAL_MUTE_OFF))
                                    dataInfo.setMU(true);
                            } else if (keyValue[k].equals(sProtocol.KEY_WATER)) {
                                // A water value that is neither normal nor none is treated as
                                // normal.
                                if (keyValue[k + 1].equals(sProtocol.VAL_WTR_NORMAL))
                                    dataInfo.setWTR(true);
                                else if (keyValue[k + 1].equals(sProtocol.VAL_WTR_NONE))
                                    dataInfo.setWTR(false);
                                else {
                                    dataInfo.setWTR(true);
                                }
                            } else if (keyValue[k].equals(sProtocol.VAL_RES_DINFO)) {
                                // The key here is compared with VAL_RES_DINFO, and the token after
                                // it becomes the model that the AR05 checks above read.
                                dataInfo.setModel(keyValue[k + 1]);
                            } else if (keyValue[k].equals(sProtocol.KEY_MOOD_RED)) {    // 무드등 색상
                                // A red component also switches LM to the selected mode, so any
                                // explicit RGB report implies the selected colour mode.
                                dataInfo.setLM(Integer.parseInt(sProtocol.VAL_MOOD_ON_SELECTED));
                                dataInfo.setColorR(keyValue[k + 1]);
                            } else if (keyValue[k].equals(sProtocol.KEY_MOOD_GREEN)) {    // 무드등 색상
                                dataInfo.setColorG(keyValue[k + 1]);
                            } else if (keyValue[k].equals(sProtocol.KEY_MOOD_BLUE)) {    // 무드등 색상
                                dataInfo.setColorB(keyValue[k + 1]);
                            } else if (keyValue[k].equals(sProtocol.KEY_MOD)) {    // 모드 설정
                                if (keyValue[k + 1].equals(sProtocol.VAL_MOD_ON))
                                    dataInfo.setMod(true);
                                else if (keyValue[k + 1].equals(sProtocol.VAL_MOD_OFF))
                                    dataInfo.setMod(false);
                            } else if (keyValue[k].equals(sProtocol.KEY_TILT)) {
                                if (keyValue[k + 1].equals(sProtocol.VAL_TILT_ON)) {
                                    dataInfo.setTILT(1);
                                } else if (keyValue[k + 1].equals(sProtocol.VAL_TILT_OFF)) {
                                    dataInfo.setTILT(0);
                                }
                            } else if (keyValue[k].equals(sProtocol.KEY_PA)) {
                                // PA reuses the tilt on/off codes.
                                if (keyValue[k + 1].equals(sProtocol.VAL_TILT_ON)) {
                                    dataInfo.setPA(1);
                                } else if (keyValue[k + 1].equals(sProtocol.VAL_TILT_OFF)) {
                                    dataInfo.setPA(0);
                                }
                            } else if (keyValue[k].equals(sProtocol.KEY_HUMI)) {
                                // An empty value, as when two separators follow each other, takes
                                // the next token instead; a missing or non-numeric token throws
                                // and is caught below.
                                String humi = keyValue[k+1];
                                if(humi.equals("")) humi = keyValue[k+1+1];
                                dataInfo.setHumi(Integer.parseInt(humi));
                            } else if (keyValue[k].equals(sProtocol.KEY_TEMP)) {
                                String temp = keyValue[k+1];
                                if(temp.equals("")) temp = keyValue[k+1+1];
                                dataInfo.setTemp(Integer.parseInt(temp));
                            }
                        }
                    }
                }
            }catch (Exception e){
                // Any exception, from parsing or indexing, is printed and swallowed, and fields
                // set before the failure keep their new values.
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Random mode gives 0, fixed or selected gives 1, and anything else, including the off code,
     * gives -1.
     */
    public static int getLMState(int lm){
        if(lm == Integer.parseInt(sProtocol.VAL_MOOD_ON_RANDOM))
            return 0;
        else if(lm ==  Integer.parseInt(sProtocol.VAL_MOOD_ON_FIXED) || lm ==  Integer.parseInt(sProtocol.VAL_MOOD_ON_SELECTED)) {
            return 1;
        }
        return -1;
    }

    /**
     * Formats the three components as "R:%s:G:%s:B:%s" and returns the 1-based index of the
     * matching preset; e.g. ("100", "50", "50") matches the ninth entry and returns 9, and null
     * components are formatted as "null".
     */
    public static int getColor(String r ,String g ,String b){
        String[] COLOR = {
                "R:60:G:80:B:30","R:100:G:100:B:30", "R:60:G:85:B:10","R:65:G:100:B:5",
                "R:50:G:100:B:50","R:10:G:60:B:30","R:20:G:90:B:70", "R:55:G:50:B:50",
                "R:100:G:50:B:50","R:100:G:100:B:40", "R:100:G:50:B:10","R:100:G:70:B:0"
        };

        String color = String.format("R:%s:G:%s:B:%s",r,g,b);

        // Without a match the result is 1, the same value the first preset returns.
        int position = 1;
        for(int i=0; i<COLOR.length; i++){
            if(COLOR[i].equals(color)){
                position = i+1;
                break;
            }
        }
        return position;
    }
}

/*
 * Holds the last known state of one BLE device: identity, firmware versions, colours, sensor
 * readings and one field per protocol key such as PWR, HC, TMR, WTR or DC. Its accessors are plain
 * gets and sets. The model string is the only input to getDeviceType, and that type chooses the
 * rule getDeviceStatus uses to combine DC, PWR, HC and WTR into one status. isSupportedSensors and
 * isFan also branch on the type. Two static helpers build the fan speed and angle choices as
 * UIListItem lists. The class implements Serializable, so a whole instance can be written out or
 * passed in a Bundle or an Intent extra.
 */
package com.lorvavex.mirotapp.app.ble.model;

import com.lorvavex.mirotapp.app.data.DeviceItem;
import com.lorvavex.mirotapp.base.ctrl.UIListItem;

import java.io.Serializable;
import java.util.ArrayList;

public class DataInfo implements Serializable {

    /**
     * Passed to DeviceItem.EDeviceType.toEnum on every type check, so changing it changes the
     * status rules, sensor support and fan checks at once.
     */
    private String  model;
    private String  serialno;
    private String  alias;
    private String dev_loc_idx;
    private boolean alexa_connect;

    private String MiroFWver;
    private String HostFWver;



    private String      uuid;

    //:: colors
    private String      colorR;
    /**
     * Red, green and blue are kept as strings beside colorR, not as numbers.
     */
    private String      colorG;
    private String      colorB;

    private int          temp;
    private int          humi;

    private boolean         mod;

    /**
     * A new instance starts with power off, HC 1, LC 1 and every other flag false or 0. For nr08
     * that reads as waiting (power off); for ar05 it reads as working (HC 1).
     */
    private boolean         PWR   = false;         // PWR
    private int             HC   = 1;           // HC
    private boolean         LIGHT  = false;         // Light
    private int             LM   = 0;           // LM
    private int             LC   = 1;           // LC
    private int             LB   = 0;           // LB
    private int             TMR   = 0;           // TMR
    private boolean         MU   = false;           // MU
    private boolean         WTR  = false;        // WTR
    private boolean         LB_ON  = false;        // LB_ON

    /**
     * A separate flag for whether BLE data has arrived, so a caller can tell received state apart
     * from these defaults.
     */
    private boolean         RECV_DATA  = false;      // received  data from BLE

    private int LT;
    private int RB;
    private int RC;
    private int RL;
    /**
     * getDeviceStatus treats DC equal to 1 as disconnected for each of the four device types it
     * checks.
     */
    private int DC;

    private int TILT;

    private int ANGC;
    private int FAN;
    private int ROTA;
    private int SPIN;
    private int LOCK;

    private int PA;

    private int REQ;

    public boolean isPWR() {
        return PWR;
    }

    public void setPWR(boolean PWR) {
        this.PWR = PWR;
    }

    public int getHC() {
        return HC;
    }

    public void setHC(int HC) {
        this.HC = HC;
    }

    public boolean isLIGHT() {
        return LIGHT;
    }

    public void setLIGHT(boolean LIGHT) {
        this.LIGHT = LIGHT;
    }

    public int getLM() {
        return LM;
    }

    public void setLM(int LM) {
        this.LM = LM;
    }

    public int getLC() {
        return LC;
    }

    public void setLC(int LC) {
        this.LC = LC;
    }

    public int getLB() {
        return LB;
    }

    public void setLB(int LB) {
        this.LB = LB;
    }

    public int getTMR() {
        return TMR;
    }

    public void setTMR(int TMR) {
        this.TMR = TMR;
    }

    public boolean isMU() {
        return MU;
    }

    public void setMU(boolean MU) {
        this.MU = MU;
    }

    public boolean isWTR() {
        return WTR;
    }

    public void setWTR(boolean WTR) {
        this.WTR = WTR;
    }

    public boolean isLB_ON() {
        return LB_ON;
    }

    public void setLB_ON(boolean LB_ON) {
        this.LB_ON = LB_ON;
    }

    public boolean isRECV_DATA() {
        return RECV_DATA;
    }

    public void setRECV_DATA(boolean RECV_DATA) {
        this.RECV_DATA = RECV_DATA;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isAlexa_connect() {
        return alexa_connect;
    }

    public void setAlexa_connect(boolean alexa_connect) {
        this.alexa_connect = alexa_connect;
    }

    public String getDev_loc_idx() {
        return dev_loc_idx;
    }

    public void setDev_loc_idx(String dev_loc_idx) {
        this.dev_loc_idx = dev_loc_idx;
    }

    public int getLT() {
        return LT;
    }

    public void setLT(int LT) {
        this.LT = LT;
    }

    public int getRB() {
        return RB;
    }

    public void setRB(int RB) {
        this.RB = RB;
    }

    public int getRC() {
        return RC;
    }

    public void setRC(int RC) {
        this.RC = RC;
    }

    public int getRL() {
        return RL;
    }

    public void setRL(int RL) {
        this.RL = RL;
    }

    public int getDC() {
        return DC;
    }

    public void setDC(int DC) {
        this.DC = DC;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMiroFWver() {
        return MiroFWver;
    }

    public void setMiroFWver(String miroFWver) {
        MiroFWver = miroFWver;
    }

    public String getHostFWver() {
        return HostFWver;
    }

    public void setHostFWver(String hostFWver) {
        HostFWver = hostFWver;
    }

    public String getColorR() {
        return colorR;
    }

    public void setColorR(String colorR) {
        this.colorR = colorR;
    }

    public String getColorG() {
        return colorG;
    }

    public void setColorG(String colorG) {
        this.colorG = colorG;
    }

    public String getColorB() {
        return colorB;
    }

    public void setColorB(String colorB) {
        this.colorB = colorB;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getHumi() {
        return humi;
    }

    public void setHumi(int humi) {
        this.humi = humi;
    }

    public boolean isMod() {
        return mod;
    }

    public void setMod(boolean mod) {
        this.mod = mod;
    }

    public int getTILT() {
        return TILT;
    }

    public void setTILT(int TILT) {
        this.TILT = TILT;
    }

    /**
     * Starts from disconnect and overwrites it only for nr08, nr07, ar05 and mf01, so any other
     * type, including an unknown model, reports disconnect. In every branch DC == 1 is checked
     * first and wins over all other fields.
     */
    public DeviceItem.EDeviceStatus getDeviceStatus() {

        DeviceItem.EDeviceType deviceType = getDeviceType();

        DeviceItem.EDeviceStatus eStatus = DeviceItem.EDeviceStatus.disconnect;

        int hc = getHC();

        // nr08 and nr07: HC 0 or power off gives waiting, and HC 1 or more with power on gives
        // working. Example: DC 0, PWR true, HC 3 gives working; the same with PWR false gives
        // waiting.
        if (deviceType == DeviceItem.EDeviceType.nr08) {

            if(getDC() == 1) {                                         // DC
                eStatus = DeviceItem.EDeviceStatus.disconnect;
            } else if( getHC() == 0 || !isPWR()) {                      // idle
                eStatus = DeviceItem.EDeviceStatus.waiting;
            } else {
                if( hc >= 1) {                                          // Running
                    eStatus = DeviceItem.EDeviceStatus.working;
                } else {
                    if(isWTR()) {                                       // Water Empty
                        eStatus = DeviceItem.EDeviceStatus.empty_water;
                    }
                }
            }
        } else if (deviceType == DeviceItem.EDeviceType.nr07) {
            if(getDC() == 1) {                                         // DC
                eStatus = DeviceItem.EDeviceStatus.disconnect;
            } else if( getHC() == 0 || !isPWR()) {                      // idle
                eStatus = DeviceItem.EDeviceStatus.waiting;
            } else {
                if( hc >= 1) {                                          // Running
                    eStatus = DeviceItem.EDeviceStatus.working;
                } else if( isPWR() ) {
                    if(isWTR()) {                                       // Water Empty
                        eStatus = DeviceItem.EDeviceStatus.empty_water;
                    }
                }
            }
        } else if (deviceType == DeviceItem.EDeviceType.ar05) {
            if(getDC() == 1) {                                         // DC
                eStatus = DeviceItem.EDeviceStatus.disconnect;
            } else {
                // ar05 looks only at HC and ignores PWR: HC 0 gives waiting even with PWR true,
                // and HC 2 gives working even with PWR false.
                if( hc == 0  ) {                                        // idle means off
                    eStatus = DeviceItem.EDeviceStatus.waiting;
                } else if(hc >= 1) {
                    eStatus = DeviceItem.EDeviceStatus.working;
                } else if(isWTR()) {                                       // Water Empty
                    eStatus = DeviceItem.EDeviceStatus.empty_water;
                }
            }
        } else if (deviceType == DeviceItem.EDeviceType.mf01) {
            if(getDC() == 1) {                                         // DC
                eStatus = DeviceItem.EDeviceStatus.disconnect;
            } else {
                // mf01 looks only at PWR: off gives waiting, on gives working, whatever HC holds.
                if( !isPWR()  ) {                                        // idle means off
                    eStatus = DeviceItem.EDeviceStatus.waiting;
                } else if(isPWR()) {
                    eStatus = DeviceItem.EDeviceStatus.working;
                }
            }
        }

        return eStatus;
    }

    public DeviceItem.EDeviceType getDeviceType() {
        return DeviceItem.EDeviceType.toEnum(model);
    }

    public int getPA() {
        return PA;
    }

    public void setPA(int PA) {
        this.PA = PA;
    }

    /**
     * True for ar05 and nr07 only; every other type, whatever toEnum gives for the model, returns
     * false.
     */
    public boolean isSupportedSensors() {
        DeviceItem.EDeviceType deviceType = getDeviceType();

        if (deviceType == DeviceItem.EDeviceType.ar05 || deviceType == DeviceItem.EDeviceType.nr07) {
            return true;
        }

        return false;
    }

    /**
     * Only mf01 counts as a fan, and that is also the only type whose status depends on PWR alone.
     */
    public boolean isFan() {
        DeviceItem.EDeviceType deviceType = getDeviceType();

        return deviceType == DeviceItem.EDeviceType.mf01;
    }

    public int getFAN() {
        return FAN;
    }

    public void setFAN(int FAN) {
        this.FAN = FAN;
    }

    public int getROTA() {
        return ROTA;
    }

    public void setROTA(int ROTA) {
        this.ROTA = ROTA;
    }

    public int getSPIN() {
        return SPIN;
    }

    public void setSPIN(int SPIN) {
        this.SPIN = SPIN;
    }

    public int getANGC() {
        return ANGC;
    }

    public void setANGC(int ANGC) {
        this.ANGC = ANGC;
    }

    /**
     * Builds eleven speed choices that together cover 1 to 100 with no gaps: "1" covers 1 to 4,
     * then "10" through "100" each cover a band of ten values.
     */
    public static ArrayList<UIListItem> getFanSpeedValues() {
        ArrayList<UIListItem> list = new ArrayList<>();

        UIListItem item = new UIListItem();
        item.setText("1");
        item.setValue(1);
        item.setMin(1);
        item.setMax(4);
        list.add(item);

        // min/max range for each speed step 10..100
        int[][] ranges = new int[][]{
                {5, 14},
                {15, 24},
                {25, 34},
                {35, 44},
                {45, 54},
                {55, 64},
                {65, 74},
                {75, 84},
                {85, 94},
                {95, 100}
        };
        // The table row is i / 10 - 1, so i = 10 reads row 0 and i = 100 reads row 9. Example: i =
        // 30 reads row 2, giving the item "30" with min 25 and max 34.
        for (int i = 10; i <= 100; i += 10) {
            UIListItem stepItem = new UIListItem();
            stepItem.setText(String.valueOf(i));
            stepItem.setValue(i);
            stepItem.setMin(ranges[i / 10 - 1][0]);
            stepItem.setMax(ranges[i / 10 - 1][1]);
            list.add(stepItem);
        }

        return list;
    }

    /**
     * Builds five angle choices; each text is the number with a degree sign, and each value is the
     * number itself.
     */
    public static ArrayList<UIListItem> getFanAngleValues() {
        ArrayList<UIListItem> list = new ArrayList<>();

        int[] angles = new int[]{0, 30, 60, 90, 120};

        for (int i = 0; i < angles.length; i++) {
            UIListItem item = new UIListItem();
            item.setText(angles[i] + "°");
            item.setValue(angles[i]);
            list.add(item);
        }

        return list;
    }

    public int getLOCK() {
        return LOCK;
    }

    public void setLOCK(int LOCK) {
        this.LOCK = LOCK;
    }

    public int getREQ() {
        return REQ;
    }

    public void setREQ(int REQ) {
        this.REQ = REQ;
    }

    /**
     * Only the value 1 counts as rotating; 0, 2 or any other value returns false.
     */
    public boolean isRotate() {
        return ROTA == 1;
    }

    /**
     * Only the value 1 counts as locked; any other stored value returns false.
     */
    public boolean isLock() {
        return LOCK == 1;
    }

}

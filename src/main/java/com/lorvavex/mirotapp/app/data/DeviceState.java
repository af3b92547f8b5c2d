/*
 * Plain holder for a device's reported state. Every field is kept as the raw string it arrived
 * with, so an absent field stays null and numeric fields are parsed by callers. Getters return the
 * stored value with no defaulting, and setters accept null. DeviceItem reads DC, PWR, HC, WTR and
 * MOD to derive connection status, power, auto mode and natural-wave mode.
 */
package com.lorvavex.mirotapp.app.data;

public class DeviceState {

    private String LM;
    private String MU;
    private String LT;
    /**
     * Power flag; DeviceItem treats only "1" as on and "0" as waiting.
     */
    private String PWR;
    private String RB;
    private String RC;
    /**
     * Water flag; "1" reports empty water in getDeviceStatus.
     */
    private String WTR;
    private String LB;
    private String LC;
    private String TMR;
    private String TMRRT;
    private String RL;
    /**
     * Kept as text; DeviceItem parses it and treats null or non-numeric text as 0.
     */
    private String HC;
    /**
     * Connection flag; "1" means disconnect for every model, and null makes getDeviceStatus return
     * null.
     */
    private String DC;
    /**
     * Mode flag; DeviceItem reads "1" as auto on ar05 and "5" as natural wave on mf01.
     */
    private String MOD;
    private String REQ;


    //mf01
    private String FAN;
    private String ROTA;
    private String SPIN;
    private String ANGC;
    private String LOCK;


    public String getLM() {
        return LM;
    }

    public void setLM(String LM) {
        this.LM = LM;
    }


    public String getMU() {
        return MU;
    }

    public void setMU(String MU) {
        this.MU = MU;
    }

    public String getLT() {
        return LT;
    }

    public void setLT(String LT) {
        this.LT = LT;
    }

    public String getPWR() {
        return PWR;
    }

    public void setPWR(String PWR) {
        this.PWR = PWR;
    }

    public String getRB() {
        return RB;
    }

    public void setRB(String RB) {
        this.RB = RB;
    }

    public String getRC() {
        return RC;
    }

    public void setRC(String RC) {
        this.RC = RC;
    }

    public String getWTR() {
        return WTR;
    }

    public void setWTR(String WTR) {
        this.WTR = WTR;
    }

    public String getLB() {
        return LB;
    }

    public void setLB(String LB) {
        this.LB = LB;
    }

    public String getLC() {
        return LC;
    }

    public void setLC(String LC) {
        this.LC = LC;
    }

    public String getTMR() {
        return TMR;
    }

    public void setTMR(String TMR) {
        this.TMR = TMR;
    }

    public String getTMRRT() {
        return TMRRT;
    }

    public void setTMRRT(String TMRRT) {
        this.TMRRT = TMRRT;
    }

    public String getRL() {
        return RL;
    }

    public void setRL(String RL) {
        this.RL = RL;
    }

    public String getHC() {
        return HC;
    }

    public void setHC(String HC) {
        this.HC = HC;
    }

    public String getDC() {
        return DC;
    }

    public void setDC(String DC) {
        this.DC = DC;
    }

    public String getMOD() {
        return MOD;
    }

    public void setMOD(String MOD) {
        this.MOD = MOD;
    }

    public String getREQ() {
        return REQ;
    }

    public void setREQ(String REQ) {
        this.REQ = REQ;
    }

    public String getFAN() {
        return FAN;
    }

    public void setFAN(String FAN) {
        this.FAN = FAN;
    }

    public String getROTA() {
        return ROTA;
    }

    public void setROTA(String ROTA) {
        this.ROTA = ROTA;
    }

    public String getSPIN() {
        return SPIN;
    }

    public void setSPIN(String SPIN) {
        this.SPIN = SPIN;
    }

    public String getANGC() {
        return ANGC;
    }

    public void setANGC(String ANGC) {
        this.ANGC = ANGC;
    }

    public String getLOCK() {
        return LOCK;
    }

    public void setLOCK(String LOCK) {
        this.LOCK = LOCK;
    }



}

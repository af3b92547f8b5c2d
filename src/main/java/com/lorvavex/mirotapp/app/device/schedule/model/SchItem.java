/*
 * Holds one device schedule entry as a plain bean: each field has a matching getter and setter
 * that store and return the value unchanged, with no validation or derived values. It implements
 * Serializable, so every field, including the three command strings and the delete flag, is
 * carried along when an instance is serialized.
 */
package com.lorvavex.mirotapp.app.device.schedule.model;

import java.io.Serializable;

public class SchItem implements Serializable {
    private int sch_idx;    // 스케줄 식별자
    private String serialno;    // 디바이스 식별자
    private String local_day;   // 실행 주기
    /**
     * Kept separately from local_day; nothing here converts between the two, so callers must set
     * both and keep them consistent.
     */
    private String univ_day;
    private String local_time;  // 실행 시간
    /**
     * Like univ_day, stored independently of local_time and never recomputed when local_time
     * changes.
     */
    private String univ_time;
    private String command_1;   // 제어 커맨드
    private String command_2;   // 제어 커맨드
    private String command_3;   // 제어 커맨드
    /**
     * Plain int with no range check; any value passed to setOnoff is stored as is.
     */
    private int onoff;
    private int use_yn;  // 활성/비활성화 상태
    /**
     * False for a new instance until setDelete is called, since nothing else in this class assigns
     * it.
     */
    private boolean delete;

    public int getSch_idx() {
        return sch_idx;
    }

    public void setSch_idx(int sch_idx) {
        this.sch_idx = sch_idx;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getLocal_day() {
        return local_day;
    }

    public void setLocal_day(String local_day) {
        this.local_day = local_day;
    }

    public String getUniv_day() {
        return univ_day;
    }

    public void setUniv_day(String univ_day) {
        this.univ_day = univ_day;
    }

    public String getLocal_time() {
        return local_time;
    }

    public void setLocal_time(String local_time) {
        this.local_time = local_time;
    }

    public String getUniv_time() {
        return univ_time;
    }

    public void setUniv_time(String univ_time) {
        this.univ_time = univ_time;
    }

    public String getCommand_1() {
        return command_1;
    }

    public void setCommand_1(String command_1) {
        this.command_1 = command_1;
    }

    public String getCommand_2() {
        return command_2;
    }

    public void setCommand_2(String command_2) {
        this.command_2 = command_2;
    }

    public String getCommand_3() {
        return command_3;
    }

    public void setCommand_3(String command_3) {
        this.command_3 = command_3;
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getUse_yn() {
        return use_yn;
    }

    public void setUse_yn(int use_yn) {
        this.use_yn = use_yn;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}

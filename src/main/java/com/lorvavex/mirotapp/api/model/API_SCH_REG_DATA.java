package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Schedule registration (SendCode.PUT_SCHEDULE_INSERT). Gson sends each field under its name.
 */
public class API_SCH_REG_DATA {

    private int user_idx;
    private String serialno;
    private String model;
    private String local_day;  // seven comma-separated 0/1 day flags
    private String univ_day;  // local_day shifted to the UTC day
    private String local_time;  // HH:mm:ss
    private String univ_time;  // local_time in UTC
    private String command_1;
    private String command_2;
    private String command_3;
    private String use_yn;  // "1" on, "0" off
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_SCH_REG_DATA(int user_idx, String serialno, String model, String local_day, String univ_day, String local_time, String univ_time, String command_1, String command_2, String command_3, String use_yn) {
        this.user_idx = user_idx;
        this.serialno = serialno;
        this.model = model;
        this.local_day = local_day;
        this.univ_day = univ_day;
        this.local_time = local_time;
        this.univ_time = univ_time;
        this.command_1 = command_1;
        this.command_2 = command_2;
        this.command_3 = command_3;
        this.use_yn = use_yn;
    }
}

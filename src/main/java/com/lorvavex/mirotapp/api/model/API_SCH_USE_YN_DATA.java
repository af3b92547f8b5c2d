package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Schedule on/off (SendCode.PUT_SCHEDULE_USE). Gson sends each field under its name.
 */
public class API_SCH_USE_YN_DATA {

    private int sch_idx;
    private int use_yn;  // 1 on, 0 off
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_SCH_USE_YN_DATA(int sch_idx, int use_yn) {
        this.sch_idx = sch_idx;
        this.use_yn = use_yn;
    }
}

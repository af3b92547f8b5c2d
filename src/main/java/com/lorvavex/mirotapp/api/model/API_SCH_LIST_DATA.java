package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Schedule list of a device (SendCode.GET_SCHEDULE_LIST). Gson sends each field under its name.
 */
public class API_SCH_LIST_DATA {

    private String serialno;
    private int user_idx;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_SCH_LIST_DATA(String serialno, int user_idx) {
        this.serialno = serialno;
        this.user_idx = user_idx;
    }
}

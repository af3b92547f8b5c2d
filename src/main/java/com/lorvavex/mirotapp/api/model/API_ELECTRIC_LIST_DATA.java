package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Electricity use query for a period (SendCode.POST_ELECTRIC_LIST). Gson sends each field under its name.
 */
public class API_ELECTRIC_LIST_DATA {

    private String day_start;
    private String day_end;
    private String u_id;
    private String dv_idx;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_ELECTRIC_LIST_DATA(String day_start, String day_end, String u_id, String dv_idx) {
        this.day_start = day_start;
        this.day_end = day_end;
        this.u_id = u_id;
        this.dv_idx = dv_idx;
    }
}

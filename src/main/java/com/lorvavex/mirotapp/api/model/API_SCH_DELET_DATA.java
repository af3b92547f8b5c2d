package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Schedule deletion (SendCode.PUT_SCHEDULE_DELETE). Gson sends each field under its name.
 */
public class API_SCH_DELET_DATA {

    private String sch_idx_list;  // comma-separated sch_idx values, e.g. 3,7
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_SCH_DELET_DATA(String sch_idx_list) {
        this.sch_idx_list = sch_idx_list;
    }
}

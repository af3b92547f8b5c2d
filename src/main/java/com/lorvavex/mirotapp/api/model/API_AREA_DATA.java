package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Area list query of one nation (SendCode.AREA_LIST). Gson sends each field under its name.
 */
public class API_AREA_DATA {

    private int ntn_idx;  // ntn_idx of a nation_list entry
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_AREA_DATA(int ntn_idx) {
        this.ntn_idx = ntn_idx;
    }
}

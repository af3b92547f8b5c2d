package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device list query (SendCode.GET_DEVICE_LIST). Gson sends each field under its name.
 */
public class API_DEVICE_LIST_DATA {

    private int user_idx;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_DEVICE_LIST_DATA(int user_idx) {
        this.user_idx = user_idx;
    }
}

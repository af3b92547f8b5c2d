package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device info query (SendCode.GET_DEVICE_INFO). Gson sends each field under its name.
 */
public class API_GET_DEVICE_DATA {

    private String serialno;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_GET_DEVICE_DATA(String serialno) {
        this.serialno = serialno;
    }
}

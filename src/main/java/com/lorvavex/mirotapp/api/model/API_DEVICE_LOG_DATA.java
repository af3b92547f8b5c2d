package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device control log query (SendCode.GET_DEVICE_LOG_LIST). Gson sends each field under its name.
 */
public class API_DEVICE_LOG_DATA {

    private String serialno;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_DEVICE_LOG_DATA(String serialno) {
        this.serialno = serialno;
    }
}

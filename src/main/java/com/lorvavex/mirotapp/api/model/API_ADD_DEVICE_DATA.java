package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device registration (SendCode.ADD_DEVICE). Gson sends each field under its name.
 */
public class API_ADD_DEVICE_DATA {

    private String user_idx;
    private String serialno;  // serial number the device reported during set-up
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_ADD_DEVICE_DATA(String user_idx, String serialno) {
        this.user_idx = user_idx;
        this.serialno = serialno;
    }
}

package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * One control command for a device (SendCode.CONTROL_DEVICE). Gson sends each field under its name.
 */
public class API_CTRL_DEVICE_DATA {

    private String key;  // command key, e.g. PWR
    private String value;
    private String model;
    private String serialno;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_CTRL_DEVICE_DATA(String key, String value, String model, String serialno) {
        this.key = key;
        this.value = value;
        this.model = model;
        this.serialno = serialno;
    }
}

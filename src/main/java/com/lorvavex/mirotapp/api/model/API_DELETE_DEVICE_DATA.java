package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device deletion (SendCode.DELETE_DEVICE). Gson sends each field under its name.
 */
public class API_DELETE_DEVICE_DATA {

    private String serial_list;  // quoted, comma-separated serial numbers, e.g. 'A1','B2'
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_DELETE_DEVICE_DATA(String serial_list) {
        this.serial_list = serial_list;
    }
}

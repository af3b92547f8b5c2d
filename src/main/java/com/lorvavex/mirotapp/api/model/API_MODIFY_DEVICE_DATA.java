package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device alias and type change (SendCode.MODIFY_DEVICE). Gson sends each field under its name.
 */
public class API_MODIFY_DEVICE_DATA {

    private String serialno;
    private String alias;
    private String dev_type_idx;
    private String user_idx;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_MODIFY_DEVICE_DATA(String serialno, String alias, String dev_type_idx, String user_idx) {
        this.serialno = serialno;
        this.alias = alias;
        this.dev_type_idx = dev_type_idx;
        this.user_idx = user_idx;
    }
}

package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device alias change (SendCode.PUT_PRESET_MODIFY). Gson sends each field under its name.
 */
public class API_PRESET_MODIFY_DATA {

    private String serialno;
    private String alias;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_PRESET_MODIFY_DATA(String serialno, String alias) {
        this.serialno = serialno;
        this.alias = alias;
    }
}

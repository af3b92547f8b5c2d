package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Social login body (SendCode.OAUTH): id and login type, no password. Gson sends each field under its name.
 */
public class API_OUTH_DATA {

    private String id;
    private String user_type;  // login type: KK, NV, GG, FB
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_OUTH_DATA(String id, String user_type) {
        this.id = id;
        this.user_type = user_type;
    }
}

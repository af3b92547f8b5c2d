package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Push on/off (SendCode.PUT_PUSH_YN). Gson sends each field under its name.
 */
public class API_PUSH_YN_DATA {

    private String fcm_token;
    private String push_yn;  // "1" on, "0" off
    private String type;  // push type
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_PUSH_YN_DATA(String fcm_token, String push_yn, String type) {
        this.fcm_token = fcm_token;
        this.push_yn = push_yn;
        this.type = type;
    }
}

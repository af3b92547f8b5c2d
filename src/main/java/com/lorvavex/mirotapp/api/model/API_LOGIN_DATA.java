package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Member login body (SendCode.LOGIN). Gson sends each field under its name.
 */
public class API_LOGIN_DATA {

    private String id;
    private String pass;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_LOGIN_DATA(String id, String pass) {
        this.id = id;
        this.pass = pass;
    }
}

package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Logout body. Gson sends each field under its name.
 */
public class API_LOGOUT_DATA {

    private String id;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_LOGOUT_DATA(String id) {
        this.id = id;
    }
}

package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Id duplicate check (SendCode.CHECK_DUPLICATE_ID). Gson sends each field under its name.
 */
public class API_CHECK_DUPLICATE_ID_DATA {

    private String id;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_CHECK_DUPLICATE_ID_DATA(String id) {
        this.id = id;
    }
}

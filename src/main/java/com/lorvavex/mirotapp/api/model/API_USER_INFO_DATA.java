/*
 * Request body that names one user by index, with the access token copied from MyInfo at
 * construction and replaceable through setAccessToken.
 */
package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

public class API_USER_INFO_DATA {

    private int user_idx;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_USER_INFO_DATA(int user_idx) {
        this.user_idx = user_idx;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }
}

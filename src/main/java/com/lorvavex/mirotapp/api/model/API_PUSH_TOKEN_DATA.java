/*
 * Holds the body of a push token registration: the push token, device id, user index, notification
 * flags and OS, plus the access token.
 */
package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Push token registration (SendCode.SET_PUSH_TOKEN). Gson sends each field under its name.
 */
public class API_PUSH_TOKEN_DATA {

    private String fcm_token;
    private String imei;
    private String user_idx;
    private boolean noti_use_yn;
    private String feed_use_yn;
    private String os;  // "android"
    /**
     * Read once when the object is built, so a token that MyInfo holds later is not picked up by a
     * body built earlier.
     */
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_PUSH_TOKEN_DATA(String fcm_token, String imei, String user_idx, boolean noti_use_yn, String feed_use_yn, String os) {
        this.fcm_token = fcm_token;
        this.imei = imei;
        this.user_idx = user_idx;
        this.noti_use_yn = noti_use_yn;
        this.feed_use_yn = feed_use_yn;
        this.os = os;
    }
}

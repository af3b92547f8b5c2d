package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Alexa link on/off (SendCode.PUT_ALEXA_YN). Gson sends each field under its name.
 */
public class API_ALEXA_YN_DATA {

    private String serialno;
    private String alexa_connect;  // "1" on, "0" off
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_ALEXA_YN_DATA(String serialno, String alexa_connect) {
        this.serialno = serialno;
        this.alexa_connect = alexa_connect;
    }
}

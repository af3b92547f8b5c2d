package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Member withdrawal (SendCode.MEME_OUT). Gson sends each field under its name.
 */
public class API_MEM_OUT_DATA {

    private int user_idx;
    private String id;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_MEM_OUT_DATA(int user_idx, String id) {
        this.user_idx = user_idx;
        this.id = id;
    }
}

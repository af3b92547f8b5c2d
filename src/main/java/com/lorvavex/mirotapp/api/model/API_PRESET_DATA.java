package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Preset name list query (SendCode.GET_PRESET_LIST). Carries only the access token.
 */
public class API_PRESET_DATA {

    private String AccessToken = MyInfo.getInstance().getAccessToken();
}

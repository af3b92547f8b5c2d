package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

/**
 * Device alias duplicate check (SendCode.CHECK_DUPLICATE_PRESET). Gson sends each field under its name.
 */
public class API_CHECK_ALIAS_DATA {

    private String alias;  // preset name chosen as the device alias
    private String user_idx;
    private String zone_id;  // time zone id of the device
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_CHECK_ALIAS_DATA(String alias, String user_idx, String zone_id) {
        this.alias = alias;
        this.user_idx = user_idx;
        this.zone_id = zone_id;
    }
}

package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

import java.util.ArrayList;

/**
 * Several control commands for a device in one request (SendCode.CONTROL_DEVICE). Gson sends each
 * field under its name, the list as an array of {"key","value"} objects.
 */
public class API_CTRL_DEVICE_DATA_NEW {

    private String model;
    private String serialno;
    private ArrayList<CTRL_DEVICE> control_list;
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_CTRL_DEVICE_DATA_NEW(String model, String serialno, ArrayList<CTRL_DEVICE> control_list) {
        this.model = model;
        this.serialno = serialno;
        this.control_list = control_list;
    }

    /**
     * One command: key (e.g. "LOCK", "PWR") and its value as text.
     */
    public static class CTRL_DEVICE {
        private String key;
        private String value;

        public CTRL_DEVICE(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}

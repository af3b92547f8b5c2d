/*
 * Sets the AR05 protocol: comma-separated pairs, colon between key and value, device name "AR05".
 */
package com.lorvavex.mirotapp.app.ble.model;

public class Ar05Protocol extends BaseProtocol {

    public Ar05Protocol() {

        DELIM_DATA = ",";        //  key:value, key:value
        DELIM_KEYVAL  = ":";

        VAL_DEVICAE_NAME = "AR05";

    }
}

/*
 * Sets the NR08 protocol: comma-separated pairs, colon between key and value, device name "NR08".
 */
package com.lorvavex.mirotapp.app.ble.model;

public class Nr08Protocol extends BaseProtocol {

    public Nr08Protocol() {

        DELIM_DATA = ",";        //  key:value, key:value, ..
        DELIM_KEYVAL  = ":";

        VAL_DEVICAE_NAME = "NR08";
    }
}

/*
 * Callbacks through which WifiProtocal reports error text, the device's network list and the
 * serial to register.
 */
package com.lorvavex.mirotapp.app.device.device_reg.common;

import java.util.ArrayList;

public interface WifiProtocalListener {
    public void error(String msg);
    public void success(String msg);
    public void regDevice(String serial);
    public void connectWifiList(ArrayList<String> list);
}

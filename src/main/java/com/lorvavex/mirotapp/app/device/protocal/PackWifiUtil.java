package com.lorvavex.mirotapp.app.device.protocal;

public class PackWifiUtil {
    private BaseWifiProtocol sProtocol = new BaseWifiProtocol();
    private PreWifiProtocol preProtocol = new PreWifiProtocol();

    /**
     * Model "CPLT" switches to PreWifiProtocol codes. Any other model keeps the base codes.
     */
    public void getProtocol(String model) {
        switch (model) {
            case "CPLT":
                sProtocol = preProtocol;
                break;
            default:
                break;
        }
    }
}

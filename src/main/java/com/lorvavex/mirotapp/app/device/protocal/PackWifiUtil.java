package com.lorvavex.mirotapp.app.device.protocal;

public class PackWifiUtil {
    private BaseWifiProtocol sProtocol = new BaseWifiProtocol();
    private PreWifiProtocol preProtocol = new PreWifiProtocol();

    /**
     * The codes of a model: "CPLT" gets the PreWifiProtocol codes, any other model the base codes.
     */
    public BaseWifiProtocol getProtocol(String model) {
        switch (model) {
            case "CPLT":
                return preProtocol;
            default:
                return sProtocol;
        }
    }
}

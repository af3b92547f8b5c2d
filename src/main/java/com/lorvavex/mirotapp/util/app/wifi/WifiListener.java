package com.lorvavex.mirotapp.util.app.wifi;

/**
 * WifiMgr.connectWifi 결과를 전달
 */
public interface WifiListener {

    /**
     * Result of a connect attempt: true once the phone is on the requested network, false when
     * the network could not be added or joined in time.
     * @param bl
     */
    void tryConectState(boolean bl);

    /**
     * Called instead of tryConectState(true) when connectWifi was asked for a direct call.
     */
    void WifiIsConnectDirectCall();
}

package com.lorvavex.mirotapp.util.app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Phone-side Wi-Fi for device registration: scan results, the current network, and joining the
 * network set with setSsid/setPass (the device access point, or the home network afterwards).
 */
public class WifiMgr {
    /**
     * How long connectWifi waits for the phone to be on the requested network.
     */
    private final long CONNECT_WAIT_TIME = 15000;

    private static WifiMgr sInstance = null;

    private String mSsid;
    private String mPass;

    public static WifiMgr getInstance() {
        if (sInstance == null) {
            sInstance = new WifiMgr();
        }
        return sInstance;
    }

    private static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 주변 와이파이 목록. Asks for a new scan and returns the last results; the new ones show on
     * the next call.
     */
    public static List<ScanResult> getWifiList(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }

    /**
     * Names the network for the next connectWifi. Its password, if any, is set after this with
     * setPass; the previous network's password is dropped, so a network set without one is
     * joined as an open network.
     */
    public void setSsid(String ssid) {
        this.mSsid = ssid;
        this.mPass = null;
    }

    public void setPass(String pass) {
        this.mPass = pass;
    }

    /**
     * 현재 연결된 와이파이 여부
     */
    public boolean isConnectWifi(Context context) {
        return getWifiManager(context).getConnectionInfo().getNetworkId() != -1;
    }

    /**
     * SSID of the current network without the quotes Android adds. When not connected this is
     * the framework's "<unknown ssid>", never null.
     */
    public String getConnectWifiSSid(Context context) {
        String ssid = getWifiManager(context).getConnectionInfo().getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Joins the network set with setSsid, using the password set with setPass (an open network
     * when it is empty). Once the phone is on it, the listener gets WifiIsConnectDirectCall() when
     * directCall is true and tryConectState(true) otherwise. If the network cannot be added or
     * joined within CONNECT_WAIT_TIME it gets tryConectState(false).
     */
    public void connectWifi(Context context, boolean directCall, WifiListener listener) {
        WifiManager wifiManager = getWifiManager(context);

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + mSsid + "\"";
        if (mPass == null || mPass.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + mPass + "\"";
        }

        int netId = wifiManager.addNetwork(config);
        if (netId == -1 || !wifiManager.enableNetwork(netId, true)) {
            listener.tryConectState(false);
            return;
        }

        new ConnectWaiter(context.getApplicationContext(), mSsid, directCall, listener).start();
    }

    /**
     * Waits for NETWORK_STATE_CHANGED_ACTION until the phone is on the given SSID, or for the
     * timeout, and reports once.
     */
    private class ConnectWaiter extends BroadcastReceiver implements Runnable {
        private Context mContext;
        private String mTargetSsid;
        private boolean mDirectCall;
        private WifiListener mListener;
        private Handler mHandler = new Handler(Looper.getMainLooper());
        private boolean bDone = false;

        ConnectWaiter(Context context, String ssid, boolean directCall, WifiListener listener) {
            mContext = context;
            mTargetSsid = ssid;
            mDirectCall = directCall;
            mListener = listener;
        }

        void start() {
            // The state broadcast is sticky, so the current state arrives right after registering.
            mContext.registerReceiver(this, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            mHandler.postDelayed(this, CONNECT_WAIT_TIME);
        }

        private void end() {
            bDone = true;
            mHandler.removeCallbacks(this);
            mContext.unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (bDone) {
                return;
            }
            if (isConnectWifi(mContext) && getConnectWifiSSid(mContext).equals(mTargetSsid)) {
                end();
                if (mDirectCall) {
                    mListener.WifiIsConnectDirectCall();
                } else {
                    mListener.tryConectState(true);
                }
            }
        }

        // 연결 대기 시간 초과
        @Override
        public void run() {
            if (bDone) {
                return;
            }
            end();
            mListener.tryConectState(false);
        }
    }
}

/*
 * Runs the app side of a socket exchange with a device during setup. If the current SSID lacks the
 * "MIROT_" prefix, it first joins the device's network, then opens a SocketClient and sends
 * whatever message msgCode selects once onConnect reports success. connectable asks the device for
 * the networks it can see and passes them to connectWifiList. provisioning sends the home SSID and
 * password; after a zero-error 201 reply it sends a second message on the same socket, and after a
 * zero-error 202 reply it starts sendHandler. sendHandler waits for the phone to leave the device
 * network, then calls regDevice with the serial, or reports SERVER_FAILURE after repeated checks.
 */
package com.lorvavex.mirotapp.app.device.device_reg.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.socket.SocketClient;
import com.lorvavex.mirotapp.util.app.socket.SocketListener;
import com.lorvavex.mirotapp.util.app.util.ByteUtil;
import com.lorvavex.mirotapp.util.app.wifi.WifiListener;
import com.lorvavex.mirotapp.util.app.wifi.WifiMgr;

import java.util.ArrayList;

import org.json.JSONArray;

public class WifiProtocal implements  SocketListener{

    /**
     * Upper bound on how many times sendHandler rechecks while the phone is still on the device
     * network; handleMessage has the traced count.
     */
    final static private int FAIL_COUNT = 5;
    private int curFailCount = 0;

    /**
     * Selects the message onConnect sends: 101 sends the Wi-Fi data, 102 the finish message and
     * 104 the connectable request, and any other value sends nothing. Each public call overwrites
     * it, and so does a zero-error 201 reply.
     */
    private int msgCode = 0;
    private Context mContext;
    private SocketClient mClient;
    private WifiProtocalListener  wifiProtocalListener;
    /**
     * These three messages are static, so all instances share them, and each constructor call
     * reloads them from the given Context's resources.
     */
    private static String SERVER_FAILURE;
    private static String MIROT_FAILURE;
    private static String MIROT_WIFI_MATCH_FAILURE;

    private String mirotSsid;
    private String wifiSsid;
    private String wifiPass;
    private String userIdx;
    private String serialno;

    public WifiProtocal(Context context, WifiProtocalListener listener) {
        this.mContext = context;
        SERVER_FAILURE = mContext.getResources().getString(R.string.serverFail);
        MIROT_FAILURE = mContext.getResources().getString(R.string.mirotFail);
        MIROT_WIFI_MATCH_FAILURE = mContext.getResources().getString(R.string.mirotWiFiMatchFail);
        this.wifiProtocalListener = listener;
    }

    // 기기에 연결 가능한 와이파이 목록 요청
    public void connectable(String ssid) {
        this.mirotSsid = ssid;
        msgCode = 104;
        socketStart();
    }

    // 앱 -> 기기 와이파이 설정 정보 전달
    public void provisioning(String ssid, String wssid, String wpass, String userIdx,  String serial) {
        this.mirotSsid = ssid;
        this.wifiSsid = wssid;
        this.wifiPass = wpass;
        this.userIdx = userIdx;
        this.serialno = serial;
        msgCode = 101;
        socketStart();
    }

    private void socketStart() {
        WifiMgr wifiMgr = WifiMgr.getInstance();
        // The device network is joined first only when the current SSID does not contain "MIROT_".
        // A failed join reports MIROT_WIFI_MATCH_FAILURE and opens no socket.
        if (wifiMgr.getConnectWifiSSid(mContext).indexOf("MIROT_") < 0)  {
            wifiMgr.setSsid(mirotSsid);
            wifiMgr.connectWifi(mContext, false,new WifiListener() {
                @Override
                public void tryConectState(boolean bl) {
                    if (!bl) {
                        wifiProtocalListener.error(MIROT_WIFI_MATCH_FAILURE);
                    } else {
                        try {
                            connectSocket();
                        } catch (Exception e) {
                            LogW.log("",e.toString());
                        }
                    }

                }

                @Override
                public void WifiIsConnectDirectCall() {

                }
            });
        } else {
            connectSocket();
        }
    }

    private void connectSocket() {
        try {

            // An open client is reused by calling onConnect directly, so the 102 message that
            // follows a 201 reply goes out on the same link rather than on a new SocketClient.
            if (mClient != null &&  mClient.isConnected()) {
                onConnect(true);
            } else {
                mClient = new SocketClient(mContext, this);
                mClient.connect();
            }
        } catch (Exception e) {
            LogW.log("",e.toString());
            // Failing to construct or connect the client is reported to the listener as
            // MIROT_FAILURE.
            wifiProtocalListener.error(MIROT_FAILURE);
        }
    }

    /**
     * 소켓 접속을 성공했을경우 처리함수
     *
     * @param isSuccess
     */
    @Override
    public void onConnect(Boolean isSuccess) {
        try {
            if (!isSuccess) {
                wifiProtocalListener.error(MIROT_FAILURE);
                return;
            }
            switch (msgCode) {
                case 101 :
                    mClient.send01WifiData(wifiSsid, wifiPass);
                    break;
                case  102 :
                    mClient.send02Finish();
                    break;
                case  104 :
                    mClient.send04Connectable();
                    break;
            }
        } catch (Exception e) {
            LogW.log("", e);
        }
    }

    /**
     * 기기로부터 수신한 데이터 처리
     *
     * @param cmdCode
     * @param bytes
     */
    @Override
    public void onReciveData(int cmdCode, byte[] bytes) {
        switch (cmdCode) {
            case 0: // the link ended with an error (no reply in time) or the device closed it
                wifiProtocalListener.error(MIROT_FAILURE);
                break;
            case 201:
                try {
                    if (bytes != null) {
                        // The 201 reply holds a 12-byte field, then 10-byte fields at offsets 12,
                        // 22 and 32, then a 4-byte error code at offset 42, so 46 bytes are read;
                        // only the error code decides the next step.
                        String result =  ByteUtil.byteToString(bytes, 0, 12);          //config number
                        String ssid =  ByteUtil.byteToString(bytes, 12, 10);            //WifiSSID
                        String pass =  ByteUtil.byteToString(bytes, 22, 10);            //WifiPass
                        String connectCnt =  ByteUtil.byteToString(bytes, 32, 10);
                        int errCode =  ByteUtil.getByteToInt(bytes, 42, 4);   //Error Code
                        if (errCode == 0) {
                            try {
                                // A zero error code moves on to the finish message (102), and
                                // socketStart reaches the still-connected client through
                                // connectSocket.
                                msgCode =  102;
                                socketStart();
                            } catch (Exception e2) {
                                LogW.log("", e2);
                            }
                        } else {
                            wifiProtocalListener.error(MIROT_FAILURE);
                        }
                    } else {
                        wifiProtocalListener.error(MIROT_FAILURE);
                    }
                } catch (Exception e) {
                    LogW.log("", e);
                }
                break;
            case  202:
                try {
                    int errCode = ByteUtil.getByteToInt(bytes, 0,  4);   //Error Code
                    if (errCode == 0) {
                        try {
                            WifiMgr wifiMgr = WifiMgr.getInstance();
                            // The home SSID and password are stored in the shared WifiMgr, and the
                            // retry counter is cleared before sendHandler begins polling.
                            wifiMgr.setSsid(wifiSsid);
                            wifiMgr.setPass(wifiPass);
                            curFailCount = 0;
                            sendHandler.sendEmptyMessage(0);
                        } catch (Exception e2) {
                            wifiProtocalListener.error(SERVER_FAILURE);
                        }
                    } else {
                        wifiProtocalListener.error(MIROT_FAILURE);
                    }
                    // The socket is disconnected whether or not the error code was zero.
                    mClient.disconnect();
                } catch (Exception e) {
                    LogW.log("", e);
                }
                break;

            case  204:
                if (bytes != null ) {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        int len = bytes.length;
                        int offset =0;
                        ArrayList<String> pArrayList = new ArrayList<>();
                        // The 204 reply is read as up to ten 32-byte text slots. With 70 bytes,
                        // slots 0 and 1 take 32 bytes each, and slot 2 takes the remaining 6 (70 -
                        // 64).
                        for (int i=0; i<10; i++) {
                            offset = 32 * i;
                            int cpyLen = 32;
                            if (!(len > offset + cpyLen)) {
                                cpyLen = len - offset;
                            }
                            String item = ByteUtil.byteToString(bytes, offset, cpyLen).trim();
                            // Slots that are empty after trimming are skipped, so the list passed
                            // on may hold fewer than ten names.
                            if (item != null && !item.equals("") && !item.equals(" ")) {
                                pArrayList.add(item);
                            }
                        }
                        // The list reaches the listener before send06SocketClose. An exception
                        // inside the loop is only logged, and then neither call happens.
                        wifiProtocalListener.connectWifiList(pArrayList);
                        mClient.send06SocketClose();
                    } catch (Exception e) {
                        LogW.log("", e);
                    }
                } else {
                    try {
                        wifiProtocalListener.error(MIROT_FAILURE);
                    } catch (Exception e) {
                        LogW.log("", e);
                    }
                }
                break;

            case 206 :
                try {

                    int errCode = ByteUtil.getByteToInt(bytes, 0,  4);   //Error Code
                    // The 206 reply only reports a nonzero error; a zero code ends without a
                    // callback, and the socket is disconnected either way.
                    if (errCode != 0 ) {
                        wifiProtocalListener.error(MIROT_FAILURE);
                    }
                    mClient.disconnect();
                } catch (Exception e) {
                    LogW.log("", e);
                }
                break;
        }
    }

    /**
     * This Handler is built without a Looper, so it runs on the looper of the thread that
     * constructs WifiProtocal.
     */
    public Handler sendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                WifiMgr wifiMgr = WifiMgr.getInstance();
                if (wifiMgr.isConnectWifi(mContext)) {
                    String curWifiSSID = wifiMgr.getConnectWifiSSid(mContext);
                    // When the SSID no longer contains "MIROT_", regDevice gets the serial.
                    // Otherwise curFailCount is compared and then increased. Values 0 to 4 each
                    // schedule another check 2 s later. On the following check 5 < 5 fails, the
                    // count becomes 6, and the test below reports SERVER_FAILURE.
                    if (curWifiSSID.indexOf("MIROT_") < 0) {
                        wifiProtocalListener.regDevice(serialno);
                    } else if (curFailCount++ < FAIL_COUNT) {
                        // still on the device's network: look again once it has gone
                        sendHandler.sendEmptyMessageDelayed(0, 2000);
                    }
                } else {
                    // With no Wi-Fi connection at all, connectWifi is called with true, and
                    // regDevice runs from WifiIsConnectDirectCall; tryConectState does nothing on
                    // this path.
                    wifiMgr.connectWifi(mContext, true,new WifiListener() {
                        @Override
                        public void tryConectState(boolean bl) {

                        }

                        @Override
                        public void WifiIsConnectDirectCall() {
                            wifiProtocalListener.regDevice(serialno);
                        }
                    });
                }
                if (curFailCount > FAIL_COUNT) {
                    sendFailMessage();
                }
            } catch (Exception e) {
               // An exception schedules another check in 2 s, and this path leaves curFailCount
               // unchanged.
               sendHandler.sendMessageDelayed(sendHandler.obtainMessage(), 2000);
            }
        }
    };

    /**
     * Reports SERVER_FAILURE to the listener; handleMessage calls it once curFailCount passes
     * FAIL_COUNT.
     */
    public void sendFailMessage() {
        wifiProtocalListener.error(SERVER_FAILURE);
    }


}

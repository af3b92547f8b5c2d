/*
 * Callbacks that BlutoothMgr uses to report scan results, a ready link, received text and
 * disconnection.
 */
package com.lorvavex.mirotapp.util.app.ble;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface Bluetoothlistner {
        void scanResult(List<BluetoothDevice> devicelist);
        void connect();
        void recvData(byte[] data);
        void recvData(String data);
        void disconnect();
}

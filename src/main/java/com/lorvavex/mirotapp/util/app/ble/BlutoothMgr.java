/*
 * Finds BLE devices named "MIROT-B", connects to one over GATT and exchanges text through a fixed
 * service's notify and write characteristics. initBT must run first to get the adapter; startScan
 * gathers matching devices into a shared list, and a UiUpdateRun thread hands that list to the
 * Bluetoothlistner every 3000 ms. bleConnect opens the GATT client, and its callback discovers
 * services, picks the characteristics and then calls the listener's connect. Strings longer than
 * 20 characters are cut into chunks: the first is written at once and the rest wait in mQuese, one
 * going out per onCharacteristicWrite.
 */
package com.lorvavex.mirotapp.util.app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import com.lorvavex.mirotapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BlutoothMgr {
    private Context mContext;
    /**
     * Compared by exact string in findGattServices, so it must stay lowercase to match
     * UUID.toString().
     */
    private String SERVICE ="0000fff0-0000-1000-8000-00805f9b34fb";
    public final String READ_UUID= "0000fff4-0000-1000-8000-00805f9b34fb";
    public final String WRITE_UUID= "0000fff3-0000-1000-8000-00805f9b34fb";

    private final String TAG = "BlutoothMgr";
    /**
     * Null until initBT runs; startScan and stopScan check for that, but the other methods do not.
     */
    private BluetoothAdapter mBuetoolbAdapter = null;

    /**
     * Only one of these two callbacks is built, depending on the SDK level.
     */
    private ScanCallback mScanCallback = null;
    private BluetoothAdapter.LeScanCallback mLeScanCallback = null;

    /**
     * Non-null from bleConnect until close(); both sendMessage methods use it to decide whether a
     * link exists.
     */
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic mReadCharacteristic = null;
    /**
     * findGattServices resets both characteristics to null on each discovery, so a service without
     * a matching write characteristic leaves sendMessage(String) returning false.
     */
    private BluetoothGattCharacteristic mWriteCharateristic = null;
    private String mBluetoothDeviceAddress;

    /**
     * Concurrent because sendMessage adds chunks on the caller's thread while
     * onCharacteristicWrite takes them on the Bluetooth callback thread.
     */
    private Queue<String> mQuese = new ConcurrentLinkedQueue<>();

    private long MAX_SCAN_WAIT_TIME = 3000;
    /**
     * Volatile so the UiUpdateRun thread sees stopScan clear it; the thread then exits after its
     * current sleep.
     */
    private volatile boolean bScane = false;
    // Scan callbacks add to it while the reporting thread passes and clears it
    private List<BluetoothDevice> mBleDevicelist = Collections.synchronizedList(new ArrayList<BluetoothDevice>());
    private Bluetoothlistner mBlelistner;

    // Maximum number of characters written per BLE packet
    private final int BLE_MAX_LEN = 20;

    /**
     * When the adapter is off, the method asks for it to be turned on and returns that request's
     * result without building callbacks; startScan builds them later when mScanCallback is null.
     */
    public boolean initBT(Context context) throws Exception {
        mContext = context;
        final BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBuetoolbAdapter = btManager.getAdapter();
        if (!mBuetoolbAdapter.isEnabled()) {
            return mBuetoolbAdapter.enable();
        } else {
            makeCallBakc();
            return true;
        }
    }

    /**
     * Both callback kinds keep a device only if it is non-null, not already listed and named
     * exactly "MIROT-B".
     */
    private void makeCallBakc() {
        if (Build.VERSION.SDK_INT >= 21) {
            mScanCallback = new ScanCallback() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    BluetoothDevice device = result.getDevice();
                    // BluetoothDevice equality is by address, so each device appears at most once
                    // per report; after the list is cleared, the same device is added again when
                    // it is next seen.
                    if (device != null && !mBleDevicelist.contains(result.getDevice())){
                        if(device.getName() != null && device.getName().equals("MIROT-B")){
                            mBleDevicelist.add(device);
                        }
                    }
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                }
            };
        } else {
            mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
                public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
                    if (device != null && !mBleDevicelist.contains(device)){
                        if(device.getName() != null && device.getName().equals("MIROT-B")){
                            mBleDevicelist.add(device);
                        }
                    }
                }
            };
        }
    }

    /**
     * Returns false when initBT has not set an adapter or when starting the scan throws; otherwise
     * scanning is on and a new reporting thread is started.
     */
    public boolean startScan() {
        if(mBleDevicelist!=null){
            mBleDevicelist.clear();
        }
        if (mBuetoolbAdapter == null) {
            return false;
        } else {
            try {
                // Below SDK 21 mScanCallback is never set, so this rebuilds the legacy callback on
                // every call.
                if (mScanCallback == null) {
                    makeCallBakc();
                }
                if (Build.VERSION.SDK_INT >= 21) {
                    mBuetoolbAdapter.getBluetoothLeScanner().startScan(mScanCallback);
                } else {
                    mBuetoolbAdapter.startLeScan(mLeScanCallback);
                }
                bScane = true;
                new Thread(new UiUpdateRun()).start();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Restarts the scan without clearing the list or starting a reporting thread; a UiUpdateRun
     * thread that is asleep during the restart sees bScane true again and keeps running.
     */
    public void reScan(){
        stopScan();
        if (   Build.VERSION.SDK_INT >= 21	) {
            mBuetoolbAdapter.getBluetoothLeScanner().startScan(mScanCallback);
        }
        else{
            mBuetoolbAdapter.startLeScan(mLeScanCallback);
        }
        bScane = true;
    }

    /**
     * Because the reporting thread checks the flag only after its sleep, devices gathered during
     * its last 3000 ms sleep are not reported.
     */
    public void stopScan(){
        bScane = false;
        if (mBuetoolbAdapter == null) {
            return;
        } else {
            if ( Build.VERSION.SDK_INT >= 21) {
                mBuetoolbAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
            }
            else{
                mBuetoolbAdapter.stopLeScan(mLeScanCallback);
            }
        }
    }

    /**
     * The reporting thread and the GATT callbacks read this field on their own threads, and it may
     * be null.
     */
    public void setlistner(Bluetoothlistner listner){
        mBlelistner = listner;
    }

    /**
     * Every MAX_SCAN_WAIT_TIME ms it reports the devices gathered since the last report, then
     * clears them. With no listener they are only cleared. Exceptions are swallowed and the loop
     * goes on.
     */
    public class UiUpdateRun implements Runnable{
        @Override
        public void run() {
            while (bScane) {
                try {
                    // Only writes a debug log when nothing was found; the report below still goes
                    // out with the empty list.
                    if(mBleDevicelist.size() == 0){
                        Log.d("test", "test");
                    }
                    // The listener gets the live list, which is cleared right after, so it must
                    // copy anything it keeps. The list's lock keeps scan callbacks out meanwhile.
                    synchronized (mBleDevicelist) {
                        if (mBlelistner != null) mBlelistner.scanResult(mBleDevicelist);
                        mBleDevicelist.clear();
                    }
                    // The first report comes right after startScan cleared the list, so it is
                    // usually empty; each later one covers one 3000 ms interval.
                    Thread.sleep(MAX_SCAN_WAIT_TIME);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns true once the attempt has started, not when it connects; the listener's connect()
     * comes only after service discovery. bAuto is the autoConnect flag: false connects directly,
     * true waits until the device becomes available.
     */
    public boolean bleConnect(Context context, String address, boolean bAuto) {
        // Needs initBT to have run; getRemoteDevice throws IllegalArgumentException for a
        // malformed address.
        final BluetoothDevice device = mBuetoolbAdapter.getRemoteDevice(address);
        if (device == null) {
            return false;
        }
        // An earlier client (a live link or a failed attempt) is let go so its slot is freed
        if (mBluetoothGatt != null) mBluetoothGatt.close();
        mBluetoothGatt = device.connectGatt(context, bAuto, mGattCallback);
        mBluetoothDeviceAddress = address;
        return true;
    }

    /**
     * Only asks the stack to disconnect and keeps the client; close() runs later, when
     * onConnectionStateChange reports STATE_DISCONNECTED.
     */
    public void disconnect() {
        if (mBuetoolbAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.disconnect();
    }

    /**
     * Returns at once when there is no client, so a second call does not report disconnect to the
     * listener again.
     */
    public void close() {
        if(mBluetoothGatt == null){
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
        // Chunks of a message cut short must not go out on the next connection
        mQuese.clear();
        if(mBlelistner!=null){
            mBlelistner.disconnect();
        }
    }

    /**
     * The stack calls these methods on its own Bluetooth thread, not the main thread.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // For status 133 neither disconnect nor close runs, so the client stays in
                // mBluetoothGatt until the next bleConnect or close().
                if (status != 133) {
                    try {
                        disconnect();
                        close();
                        Log.i(TAG, "BluetoothGatt error occured");
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                }
            } else {
                // The listener is not told about the connection yet; it hears only after
                // onServicesDiscovered succeeds.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    try {
                        Log.i(TAG, "Connected to GATT server.");
                        // Attempts to discover services after successful connection.
                        Log.i(TAG, "Attempting to start service discovery:" +
                                mBluetoothGatt.discoverServices());
                    } catch (Exception e) {
                        Log.i(TAG, e.toString());
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    try {
                        Log.i(TAG, "Disconnected from GATT server.");
                        // Releases the client, drops queued chunks and notifies the listener.
                        close();
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "onService discovered");
                // The listener's connect() fires even when no matching characteristics were found;
                // in that case sendMessage(String) returns false.
                findGattServices();
                if(mBlelistner != null){
                    mBlelistner.connect();
                }
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i("onCharacteristicRead", characteristic.toString());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i("onCharacteristicWrite", characteristic.toString());
            if (mQuese.size() > 0) {
                String wDaTa = mQuese.poll();
                mWriteCharateristic.setValue(wDaTa);
                mBluetoothGatt.writeCharacteristic(mWriteCharateristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            try {
                byte[] data = characteristic.getValue();
                // Notifications are decoded as UTF-8 and passed to recvData(String); a null
                // listener throws here and is only logged.
                String strValue=new String(data,"UTF-8");
                mBlelistner.recvData(strValue);
            } catch (Exception e){
                Log.d(TAG,e.toString());
            }
        }
    };
    /**
     * Looks only at the service matching SERVICE. The read characteristic must support NOTIFY and
     * has notifications turned on locally; the write characteristic must support PROPERTY_WRITE.
     */
    private void findGattServices(){
        List<BluetoothGattService> gattServices = mBluetoothGatt.getServices();
        // A null service list returns before the reset, so the characteristics from an earlier
        // discovery stay in place.
        if (gattServices == null)return;
        mReadCharacteristic = null;
        mWriteCharateristic = null;
        for (BluetoothGattService gattService : gattServices) {
            final String uuid = gattService.getUuid().toString();
            final HashMap<String, BluetoothGattCharacteristic> currentServiceData = new HashMap<String, BluetoothGattCharacteristic>();
            if (uuid.equals(this.SERVICE)) {
                List<BluetoothGattCharacteristic> gattCharacteristics =
                        gattService.getCharacteristics();

                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    String chUuid = gattCharacteristic.getUuid().toString();
                    // The read UUID is matched case-sensitively and the write UUID
                    // case-insensitively.
                    if (chUuid.equals(this.READ_UUID)) {
                        int charaProp = gattCharacteristic.getProperties();
                        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                            try {
                                mReadCharacteristic = gattCharacteristic;
                                mReadCharacteristic.getDescriptors();
                                Log.d (TAG, "read characteristic found : " + charaProp);
                                mBluetoothGatt.setCharacteristicNotification(gattCharacteristic, true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.d (TAG, "read characteristic prop is invalid : " + charaProp);
                        }
                    } else if (chUuid.equalsIgnoreCase(this.WRITE_UUID)) {
                        int charaProp = gattCharacteristic.getProperties();
                        // A characteristic that offers only write-without-response fails this test
                        // and stays unused.
                        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                            Log.d (TAG, "write characteristic found : " + charaProp);
                            mWriteCharateristic = gattCharacteristic;
                        } else {
                            Log.d (TAG, "write characteristic prop is invalid : " + charaProp);
                        }
                    }
                }

            }
        }
    }
    /**
     * Writes the bytes as one packet with no chunking. With no link it toasts and returns false.
     */
    public boolean sendMessage(byte[]data){
        boolean bResult = false;
        try{
            // Not connect(), which on a live link restarts the handshake as in sendMessage(String)
            if(mBluetoothGatt != null){
                // With a link but no write characteristic, the method returns false without a
                // toast.
                if(mWriteCharateristic != null){
                    mWriteCharateristic.setValue(data);
                    // The result is whether the stack accepted the write; it is false, for
                    // example, while an earlier write is still pending, since this path does not
                    // use mQuese.
                    bResult = mBluetoothGatt.writeCharacteristic(mWriteCharateristic);
                }
            }else{
                Toast.makeText(mContext, mContext.getText(R.string.connTry), Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return bResult;
    }

    /**
     * The result reflects connection and characteristic state, not whether the write succeeded.
     */
    public boolean sendMessage(String strMsg) throws Exception{
        boolean bResult = true;
        Log.d ("BlutoothMgr", "sendData : " + strMsg);
        // connect() on a live link makes the stack report the connection again, which restarts the
        // handshake (service discovery, WHO) on every write; close() clears mBluetoothGatt.
        if(mBluetoothGatt != null && mWriteCharateristic != null){
            // The limit counts characters, and non-ASCII text encodes to more bytes than
            // characters.
            // While an earlier message's chunks are queued, this one goes behind them.
            boolean bQueued = !mQuese.isEmpty();
            // With an empty queue, "hello" goes out as one write, a message of exactly 20
            // characters does too since the limit is inclusive, and a 21-character one splits into
            // chunks of 20 and 1.
            if(strMsg.length() <= BLE_MAX_LEN && !bQueued){
                mWriteCharateristic.setValue(strMsg);
                mBluetoothGatt.writeCharacteristic(mWriteCharateristic);
                // This sleep is outside the try, so an interrupt propagates to the caller; the
                // calling thread blocks 100 ms either way.
                Thread.sleep(100);
            }else{
                try{
                    // A 45-character message gives chunks [0,20), [20,40) and [40,45). The first
                    // is written once the other two are queued.
                    int len = strMsg.length();
                    int idx=0;
                    boolean bFirst = false;
                    // The rest are queued before the first chunk is written: its onCharacteristicWrite,
                    // which sends the next queued chunk, may come before this loop would end
                    while(true){
                        int nindex = idx+BLE_MAX_LEN;
                        String msg = strMsg.substring(idx,
                                nindex>len?len:nindex);
                        // While bQueued is set, every chunk including the first is queued and
                        // nothing is written here; they go out as the earlier chain drains.
                        if(!bFirst && !bQueued){
                            System.out.println("send : "+msg);
                            mWriteCharateristic.setValue(msg);
                            bFirst=!bFirst;
                        }else{
                            mQuese.add(msg);
                        }
                        // An empty message sent while chunks are queued ends here after one pass,
                        // adding a single empty chunk.
                        if(nindex >= len){
                            break;
                        }else{
                            idx = nindex;
                        }
                    }
                    // The stack's acceptance is not checked, and bResult stays true either way.
                    if(bFirst) mBluetoothGatt.writeCharacteristic(mWriteCharateristic);
                }catch(Exception e){
                    bResult = false;
                }
            }
        }else{
            // With no client or no write characteristic the result is false, which brings up the
            // toast below.
            bResult = false;
        }

        if(!bResult){
            Toast.makeText(mContext, mContext.getText(R.string.connTry), Toast.LENGTH_SHORT).show();
        }
        return bResult;
    }
}

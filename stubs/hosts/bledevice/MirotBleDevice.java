/*
 * Stands in for a MIROT BLE device (model CPLT, AR05, NR07 or NR08), the host the app reaches over
 * Bluetooth LE (util/app/ble/BlutoothMgr, app/ble/PackDataUtil, app/ble/BleCtrlActivity).
 * Robolectric's Bluetooth shadows are the radio; this class plays the device on them:
 * - advertising: while no link is up it shows up in every running LE scan as "MIROT-B" with the
 *   16-bit service fff0 (a ScanResult handed to the app's scan callback on the main thread);
 * - GATT: it takes the connection the app opens, offers service fff0 with fff3 (write) and fff4
 *   (notify), and drives the app's BluetoothGattCallback from its own thread, as the stack's binder
 *   thread would: onConnectionStateChange, onServicesDiscovered, onCharacteristicWrite after each
 *   write, onCharacteristicChanged for each notification;
 * - protocol: it joins what is written on fff3 up to ';' and answers each frame "#...;" with
 *   notifications on fff4 cut in 20-byte pieces (the default ATT payload): WHO -> model and
 *   firmware, the state request -> the full state, a control -> the new state. The state is what
 *   the controls set, from the device's power-on values.
 * Frames, as the app writes and reads them:
 *   comma models  #NAME,ver,C|S,count,KEY:VAL,...;     CPLT  #CPLT:C:KEY:VAL:...;
 *   WHO   #ANY,000,S,1,WHO:?;  -> #NAME,fw,S,1,IAM:NAME;   (the app reads model and firmware as
 *                                                          the first two comma fields)
 *   state #NAME,000,S,1,REQ:ALL; -> #NAME,fw,S,n,KEY:VAL,...;
 *         #CPLT:S:ALL:REQ;       -> #CPLT:S:ALL:RES:KEY:VAL:...;
 */
package bledevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MirotBleDevice {
    public static final String NAME = "MIROT-B";
    static final UUID SERVICE = uuid("fff0"), WRITE = uuid("fff3"), NOTIFY = uuid("fff4"), CCCD = uuid("2902");

    private final String address, model, fw;
    private final boolean cplt;
    private final Map<String, String> state = new LinkedHashMap<>();
    private final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    private final ScheduledThreadPoolExecutor radio = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "bledevice-radio");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private volatile Link link;
    private volatile boolean silent;
    private volatile int piece = 20;

    /** A device of a model (CPLT, AR05, NR07, NR08) at an address, switched on and advertising. */
    public MirotBleDevice(String address, String model, String fw) {
        this.address = address;
        this.model = model;
        this.fw = fw;
        cplt = model.equals("CPLT");
        for (String kv : powerOn(model).split(",")) state.put(kv.split(":")[0], kv.split(":")[1]);
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice sd = Shadow.extract(device);
        sd.setName(NAME);
        sd.setGattConnectionInterceptor(this::accept);
        radio.scheduleAtFixedRate(this::advertise, 0, 500, TimeUnit.MILLISECONDS);
    }

    /** The value the device holds for a key, as it sends it ("PWR" -> "1"), or null. */
    public synchronized String state(String key) {
        return state.get(key);
    }

    /** The frames written to the device, in order. */
    public List<String> frames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    /** Whether a GATT link is up. */
    public boolean connected() {
        return link != null && link.up;
    }

    /** A silent device takes the link and the writes but answers nothing (e.g. a hung firmware). */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** Bytes per notification: 20 with the default ATT MTU, which the app never raises. */
    public void setNotifySize(int bytes) {
        piece = bytes;
    }

    /** Switches the device off: no more advertising, callbacks or answers. */
    public void off() {
        radio.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        radio.shutdown();
    }

    /** Runs a step of the radio after a delay; nothing runs once the device is off. */
    private void later(Runnable r, long ms) {
        try {
            radio.schedule(r, ms, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException off) {
        }
    }

    private void advertise() {
        if (connected()) return;
        main.post(() -> {
            if (radio.isShutdown()) return;
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (scanner == null) return;
            byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
            byte[] adv = new byte[7 + 2 + name.length];
            System.arraycopy(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xf0, (byte) 0xff, (byte) (name.length + 1), 0x09}, 0, adv, 0, 9);
            System.arraycopy(name, 0, adv, 9, name.length);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv), -60, SystemClock.elapsedRealtimeNanos());
            for (ScanCallback cb : new ArrayList<>(((ShadowBluetoothLeScanner) Shadow.extract(scanner)).getScanCallbacks())) {
                cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        });
    }

    /** connectGatt: offer the service and bring the link up a moment later. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt sg = Shadow.extract(gatt);
        BluetoothGattService svc = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic w = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        n.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        svc.addCharacteristic(w);
        svc.addCharacteristic(n);
        sg.addDiscoverableService(svc);
        sg.allowCharacteristicNotification(n);
        Link l = new Link(gatt, sg.getGattCallback(), n);
        link = l;
        // From here the shadow reports the app's GATT calls to the link, which answers as the stack.
        sg.setGattCallback(l);
        later(() -> sg.notifyConnection(address), 50);
    }

    /** One GATT link: the app's calls come in through the shadow, the answers go out on the radio. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic notify;
        final StringBuilder rx = new StringBuilder();
        volatile boolean up;

        Link(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
            this.gatt = gatt;
            this.app = app;
            this.notify = notify;
        }

        /** Link up (notifyConnection), the app's connect() on a live link, or its disconnect(). */
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            up = newState == BluetoothProfile.STATE_CONNECTED;
            later(() -> app.onConnectionStateChange(g, status, newState), 20);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            later(() -> app.onServicesDiscovered(g, status), 30);
        }

        /**
         * A write reached the device: the stack confirms it a connection interval later (30 ms),
         * then the device reads the bytes.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            byte[] value = ch.getValue().clone();
            later(() -> {
                app.onCharacteristicWrite(g, ch, BluetoothGatt.GATT_SUCCESS);
                receive(this, new String(value, StandardCharsets.UTF_8));
            }, 30);
        }

        /** Runs on the radio thread, in order after the write confirmations before it. */
        void notifyApp(String text) {
            byte[] all = text.getBytes(StandardCharsets.UTF_8);
            int size = piece;
            for (int i = 0; i < all.length; i += size) {
                byte[] part = new byte[Math.min(size, all.length - i)];
                System.arraycopy(all, i, part, 0, part.length);
                later(() -> {
                    if (!up) return;
                    notify.setValue(part);
                    app.onCharacteristicChanged(gatt, notify, part);
                }, 5);
            }
        }
    }

    private void receive(Link l, String text) {
        l.rx.append(text);
        int end;
        while ((end = l.rx.indexOf(";")) >= 0) {
            String frame = l.rx.substring(0, end + 1);
            l.rx.delete(0, end + 1);
            int start = frame.lastIndexOf('#');
            if (start < 0) continue;
            frame = frame.substring(start);
            frames.add(frame);
            String reply = answer(frame);
            if (reply != null && !silent) l.notifyApp(reply);
        }
    }

    /** The device's answer to one frame, or null for a frame it does not take. */
    synchronized String answer(String frame) {
        String body = frame.substring(1, frame.length() - 1);
        if (body.startsWith("ANY,") && body.endsWith(",WHO:?")) {
            return "#" + model + "," + fw + ",S,1,IAM:" + model + ";";
        }
        List<String[]> pairs = new ArrayList<>();
        String cmd;
        if (cplt) {
            if (!body.startsWith("CPLT:")) return null;
            String[] f = body.split(":");
            cmd = f[1];
            for (int i = 2; i + 1 < f.length; i += 2) pairs.add(new String[]{f[i], f[i + 1]});
        } else {
            String[] f = body.split(",");
            if (f.length < 5 || !f[0].equals(model)) return null;
            cmd = f[2];
            for (int i = 4; i < f.length; i++) {
                String[] kv = f[i].split(":", 2);
                if (kv.length == 2) pairs.add(kv);
            }
        }
        if (cmd.equals("C")) {
            for (String[] kv : pairs) if (state.containsKey(kv[0])) state.put(kv[0], kv[1]);
        } else if (!cmd.equals("S") || pairs.size() != 1
                || !(cplt ? pairs.get(0)[0].equals("ALL") && pairs.get(0)[1].equals("REQ")
                : pairs.get(0)[0].equals("REQ") && pairs.get(0)[1].equals("ALL"))) {
            return null;
        }
        StringBuilder sb = new StringBuilder("#").append(model);
        sb.append(cplt ? ":S:ALL:RES:" : "," + fw + ",S," + state.size() + ",");
        String sep = cplt ? ":" : ",";
        for (Map.Entry<String, String> e : state.entrySet()) sb.append(e.getKey()).append(':').append(e.getValue()).append(sep);
        sb.setLength(sb.length() - 1);
        return sb.append(';').toString();
    }

    /**
     * Power-on state, in the order the device lists it: on, humidity step 1, timer off, light off
     * (colour 1, brightness step 1 = "5"), sound on (MU 0), water present (WTR 0), 45 % and 23 C.
     * CPLT has its own codes (HC 2 = step 1, TMR 1 = off, LM 4 = off) and lists the colour as R, G,
     * B before LM and LC, from which the app derives its colour index; AR05 has no power key.
     */
    private static String powerOn(String model) {
        switch (model) {
            case "CPLT": return "PWR:1,HC:2,TMR:1,R:60,G:80,B:30,LM:4,LC:1,LB:5,MU:0,WTR:0,HUMI:45,TEMP:23";
            case "NR08": return "PWR:1,HC:1,TMR:0,LM:0,LC:01,LB:5,MU:0,WTR:0,HUMI:45,TEMP:23";
            case "AR05": return "MOD:0,HC:1,TMR:0,LM:0,LC:01,LB:5,MU:0,WTR:0,TILT:1,PA:1,HUMI:45,TEMP:23";
            default: return "PWR:1,MOD:0,HC:1,TMR:0,LM:0,LC:01,LB:5,MU:0,WTR:0,TILT:1,PA:1,HUMI:45,TEMP:23";
        }
    }

    private static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805f9b34fb");
    }
}

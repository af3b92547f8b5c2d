package com.lorvavex.mirotapp.app.device.device_reg;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocal;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocalListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import wifidevice.SetupDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 13, registering a Wi-Fi device: the wizard's device side against the set-up device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WifiDeviceRegTest {
    private static final String HOME = "HomeNet", PASS = "home-pass-1";
    private SetupDevice device;
    private Radio radio;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        System.setProperty("mirot.server", "localhost:1/api"); // no server here yet
        AppDriver.grantAll();
        device = new SetupDevice("A1B2C3", Arrays.asList(HOME, "Neighbour"), HOME, PASS);
        radio = new Radio(device);
        app = new AppDriver(System.out);
    }

    @After
    public void tearDown() throws Exception {
        device.close();
    }

    /** Runs the app (and the radio) until cond holds or ms pass. */
    private boolean until(long ms, BooleanSupplier cond) {
        return app.runUntil(ms, () -> {
            radio.serve();
            return cond.getAsBoolean();
        });
    }

    private <T> T waitFor(Class<T> cls, long ms) {
        until(ms, () -> cls.isInstance(app.current()));
        return cls.isInstance(app.current()) ? cls.cast(app.current()) : null;
    }

    /** MIROT_ network picked, 104/204 list shown, home network and password, 101/201, 102/202, back home, ADD_DEVICE. */
    @Test
    public void provisionsTheDeviceAndSendsAddDevice() throws Exception {
        DeviceRegFirstActivity first = (DeviceRegFirstActivity) app.start(DeviceRegFirstActivity.class, null);
        ListView aps = first.findViewById(R.id.listView);
        assertEquals(1, aps.getCount()); // the 5 GHz device network and the home networks are left out
        aps.performItemClick(null, 0, 0);

        DeviceRegSecondActivity second = waitFor(DeviceRegSecondActivity.class, 20000);
        assertNotNull(second);
        ListView homes = second.findViewById(R.id.listView);
        assertEquals(Arrays.asList(HOME, "Neighbour"), Arrays.asList(homes.getItemAtPosition(0), homes.getItemAtPosition(1)));
        assertEquals(2, homes.getCount());
        until(5000, () -> !device.linked());
        assertEquals(Arrays.asList(104, 106), device.received()); // 206 closed the link
        homes.performItemClick(null, 0, 0);
        second.findViewById(R.id.btnNext).performClick();

        WifiPassInputActivity pass = waitFor(WifiPassInputActivity.class, 2000);
        ((TextView) pass.findViewById(R.id.editPass)).setText(PASS);
        pass.findViewById(R.id.btnNext).performClick();

        DeviceRegThirdActivity third = waitFor(DeviceRegThirdActivity.class, 2000);
        assertNotNull(third);
        TextView msg = third.findViewById(R.id.textFaileMsg);
        // no server stand-in here: ADD_DEVICE fails, which shows it was sent
        until(20000, () -> msg.getText().toString().equals(third.getString(R.string.regFaile)));
        assertEquals(third.getString(R.string.regFaile), msg.getText().toString());
        assertEquals(Arrays.asList(104, 106, 101, 102), device.received());
        assertEquals(HOME, device.joined());
        assertEquals("\"" + HOME + "\"", radio.wifiManager.getConnectionInfo().getSSID());
    }

    /** Runs WifiProtocal.provisioning and returns what its listener heard within ms. */
    private List<String> provision(String pass, long ms) {
        List<String> heard = new ArrayList<>();
        new WifiProtocal(RuntimeEnvironment.getApplication(), new WifiProtocalListener() {
            public void error(String m) { heard.add("error " + m); }
            public void success(String m) { heard.add("success " + m); }
            public void regDevice(String s) { heard.add("reg " + s); }
            public void connectWifiList(ArrayList<String> l) { heard.add("list " + l); }
        }).provisioning(device.ssid(), HOME, pass, "1", "A1B2C3");
        until(ms, () -> !heard.isEmpty());
        return heard;
    }

    /** The device's refusals and failures reach the wizard's error path, which ends First's busy dialog. */
    @Test
    public void deviceFailuresReachTheErrorPath() throws Exception {
        String fail = "error " + RuntimeEnvironment.getApplication().getString(R.string.mirotFail);
        radio.join(device.ssid());
        // a wrong password: 201 carries the refusal and no 102 follows
        assertEquals(Arrays.asList(fail), provision(PASS + "x", 5000));
        assertEquals(Arrays.asList(101), device.received());
        assertNull(device.joined());

        // a device that does not answer: the app stops waiting (10 s) and the busy dialog ends
        device.setAnswering(false);
        DeviceRegFirstActivity first = (DeviceRegFirstActivity) app.start(DeviceRegFirstActivity.class, null);
        ((ListView) first.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        until(14000, () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList(101, 104), device.received());
        assertEquals(first, app.current());

        // nothing listening on the device's port; the device network cannot be joined
        device.close();
        assertEquals(Arrays.asList(fail), provision(PASS, 3000));
        radio.join(HOME);
        radio.keys.remove(device.ssid());
        assertEquals(Arrays.asList("error " + first.getString(R.string.mirotWiFiMatchFail)), provision(PASS, 17000));
    }

    /**
     * The Wi-Fi radio host on ShadowWifiManager: the access points in range as scan results, and the
     * network WifiMgr enables is joined (connection info and NETWORK_STATE_CHANGED) when it is in
     * range and its key matches. A device's access point goes away when it leaves set-up mode.
     */
    static class Radio {
        final Context ctx = RuntimeEnvironment.getApplication();
        final WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        final ShadowWifiManager wifi = shadowOf(wifiManager);
        final Map<String, String> keys = new HashMap<>();
        final List<ScanResult> scan = new ArrayList<>();
        final SetupDevice device;
        Pair<Integer, Boolean> served;

        Radio(SetupDevice device) {
            this.device = device;
            ap(device.ssid(), 2437, "");
            ap("MIROT_5G0001", 5180, "");
            ap(HOME, 2412, PASS);
            ap("Neighbour", 2462, "other");
            join(HOME);
        }

        void ap(String ssid, int mhz, String key) {
            keys.put(ssid, key);
            scan.add(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + scan.size(), "", -50, mhz));
            wifi.setScanResults(scan);
        }

        void join(String ssid) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            if (ssid != null) {
                shadowOf(info).setSSID(ssid);
                shadowOf(info).setNetworkId(100 + new ArrayList<>(keys.keySet()).indexOf(ssid));
            }
            wifi.setConnectionInfo(info);
            ctx.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        }

        void serve() {
            if (!device.inSetupMode() && keys.remove(device.ssid()) != null) {
                scan.removeIf(r -> r.SSID.equals(device.ssid()));
                wifi.setScanResults(scan);
                if (wifiManager.getConnectionInfo().getSSID().contains(device.ssid())) join(null);
            }
            Pair<Integer, Boolean> p = wifi.getLastEnabledNetwork();
            if (p == null || p == served) return;
            served = p;
            WifiConfiguration c = wifi.getWifiConfiguration(p.first);
            String ssid = c.SSID.replace("\"", ""), key = c.preSharedKey == null ? "" : c.preSharedKey.replace("\"", "");
            if (key.equals(keys.get(ssid))) join(ssid);
        }
    }
}

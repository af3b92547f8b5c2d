package com.lorvavex.mirotapp.app.device.device_reg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.SplashActivity;
import com.lorvavex.mirotapp.app.common.BlockDlg;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocal;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocalListener;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.NickNameItem;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.TimeZone;
import com.lorvavex.mirotapp.util.app.socket.SocketClient;
import com.lorvavex.mirotapp.util.app.socket.SocketListener;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.MiroServer;
import wifidevice.SetupDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13, registering a Wi-Fi device, against the set-up device and server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WifiDeviceRegTest {
    private static final String HOME = "HomeNet", PASS = "home-pass-1", SERIAL = "WZ1301";
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MiroServer server = MiroServer.start();
    private SetupDevice device;
    private Radio radio;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.grantAll();
        device = new SetupDevice(SERIAL, Arrays.asList(HOME, "Neighbour"), HOME, PASS);
        radio = new Radio(device);
        app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
    }

    @After
    public void tearDown() throws Exception {
        device.close();
        new MyInfo().setMyInfo(null);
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

    /** The member saved with auto-login, from the splash to the device list. */
    private DeviceActivity deviceList(String id) {
        server.addUser(id, "wizard12!");
        AppDriver.saveMember(id, "wizard12!");
        app.start(SplashActivity.class, null);
        return waitFor(DeviceActivity.class, 15000);
    }

    /** Waits for step four's preset names and returns its name spinner. */
    private Spinner names(DeviceRegFourthActivity fourth) {
        Spinner names = fourth.findViewById(R.id.sp_name);
        until(10000, () -> names.getCount() == 7);
        return names;
    }

    /**
     * From the app's start: list, "+", tutorial (and its help page), the MIROT_ network (104/204),
     * the home network and its password, 101/201, 102/202, back home, ADD_DEVICE, then a name and
     * the zone (CHECK_DUPLICATE_PRESET, MODIFY_DEVICE) and the list shows the new device.
     */
    @Test
    public void registersADeviceFromTheAppStart() throws Exception {
        // once on the home network the device announces itself to the server (online, nobody's yet)
        radio.online = () -> server.addDevice(null, SERIAL, "NR08", null);
        deviceList("wizard@mirot.kr").findViewById(R.id.relDeviceAdd).performClick();
        DeviceRegTuto1Activity tuto = waitFor(DeviceRegTuto1Activity.class, 2000);
        tuto.findViewById(R.id.btnQuestion).performClick();
        WebView help = waitFor(DeviceHelpActivity.class, 2000).findViewById(R.id.webView);
        String page = shadowOf(help).getLastLoadedUrl();
        assertEquals("file:///android_asset/www/manual/mirot_e/mirot_1.html", page);
        ctx.getAssets().open(page.substring("file:///android_asset/".length())).close();
        app.current().findViewById(R.id.btnBack).performClick();
        waitFor(DeviceRegTuto1Activity.class, 2000).findViewById(R.id.btnNext).performClick();

        DeviceRegFirstActivity first = waitFor(DeviceRegFirstActivity.class, 2000);
        ListView aps = first.findViewById(R.id.listView);
        assertEquals(1, aps.getCount()); // the 5 GHz device network and the home networks are left out
        aps.performItemClick(null, 0, 0);

        DeviceRegSecondActivity second = waitFor(DeviceRegSecondActivity.class, 20000);
        ListView homes = second.findViewById(R.id.listView);
        assertEquals(Arrays.asList(HOME, "Neighbour"), Arrays.asList(homes.getItemAtPosition(0), homes.getItemAtPosition(1)));
        assertEquals(2, homes.getCount());
        until(5000, () -> !device.linked());
        homes.performItemClick(null, 0, 0);
        second.findViewById(R.id.btnNext).performClick();

        WifiPassInputActivity pass = waitFor(WifiPassInputActivity.class, 2000);
        ((TextView) pass.findViewById(R.id.editPass)).setText(PASS);
        pass.findViewById(R.id.btnNext).performClick();

        DeviceRegFourthActivity fourth = waitFor(DeviceRegFourthActivity.class, 30000);
        assertEquals(Arrays.asList(104, 106, 101, 102), device.received());
        assertEquals(HOME, device.joined());
        Spinner zones = fourth.findViewById(R.id.sp_timezone);
        assertEquals(212, zones.getSelectedItemPosition());
        assertEquals("Asia/Seoul", ((TimeZone) zones.getSelectedItem()).getZone_name());
        Spinner names = names(fourth);
        fourth.findViewById(R.id.tv_eng).performClick(); // the spinner keeps its place: the first English name
        String shown = ((NickNameItem) names.getSelectedItem()).getContent();
        assertEquals("Living room", shown);
        fourth.findViewById(R.id.btnComplete).performClick();

        assertTrue(until(15000, () -> app.current() instanceof DeviceActivity && app.screen().contains(shown)));
        assertTrue((app.current().getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(((TimeZone) zones.getItemAtPosition(212)).getZone_id() + "", server.lastRequest("/preset/check").get("zone_id").getAsString());
        JsonObject added = server.device(SERIAL);
        assertEquals("wizard@mirot.kr", added.get("owner").getAsString());
        assertEquals(shown, added.get("alias").getAsString());
    }

    /** Step one: the network already chosen, tapped again, leaves the screen usable; a new scan drops the choice. */
    @Test
    public void stepOneRetapAndRescan() {
        DeviceRegFirstActivity first = (DeviceRegFirstActivity) app.start(DeviceRegFirstActivity.class, null);
        ListView aps = first.findViewById(R.id.listView);
        aps.performItemClick(null, 0, 0);
        waitFor(DeviceRegSecondActivity.class, 20000).findViewById(R.id.btnBack).performClick();
        assertEquals(first, waitFor(DeviceRegFirstActivity.class, 2000));
        aps.performItemClick(null, 0, 0);
        app.run(300);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof BlockDlg && d.isShowing());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnNext).getVisibility());

        radio.ap("MIROT_WZ1302", 2412, "");
        first.findViewById(R.id.btnScane).performClick();
        assertEquals(2, aps.getCount());
        assertEquals(View.GONE, first.findViewById(R.id.btnNext).getVisibility());
    }

    /**
     * The server's refusals: in step three a device it does not know online (or another member's),
     * in step four a name the member already gave another device; each shows the code's message.
     */
    @Test
    public void serverRefusalsStopTheWizard() {
        deviceList("taken@mirot.kr");
        DeviceRegThirdActivity third = (DeviceRegThirdActivity) app.start(DeviceRegThirdActivity.class, new Intent(ctx,
                DeviceRegThirdActivity.class).putExtra("MIROT_SSID", device.ssid()).putExtra("WIFI_SSID", HOME).putExtra("WIFI_PASS", PASS));
        TextView msg = third.findViewById(R.id.textFaileMsg);
        assertTrue(until(20000, () -> msg.getText().toString().equals(ctx.getString(R.string.regFaile))));
        assertEquals(SERIAL, server.lastRequest("/device/add").get("serialno").getAsString());

        server.addDevice("taken@mirot.kr", "WZ-OLD", "NR07", "거실");
        server.addDevice("taken@mirot.kr", "WZ-NEW", "NR08", null);
        DeviceRegFourthActivity fourth = (DeviceRegFourthActivity) app.start(DeviceRegFourthActivity.class,
                new Intent(ctx, DeviceRegFourthActivity.class).putExtra("SERIALNO", "WZ-NEW"));
        assertEquals("거실", ((NickNameItem) names(fourth).getSelectedItem()).getContent());
        fourth.findViewById(R.id.btnComplete).performClick();
        assertTrue(until(10000, () -> ctx.getString(R.string.areadyRegDevice).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(fourth, app.current());
        assertTrue(server.device("WZ-NEW").get("alias").isJsonNull());
    }

    /** Runs WifiProtocal.provisioning and returns what its listener heard within ms. */
    private List<String> provision(String pass, long ms) {
        List<String> heard = new ArrayList<>();
        new WifiProtocal(RuntimeEnvironment.getApplication(), new WifiProtocalListener() {
            public void error(String m) { heard.add("error " + m); }
            public void success(String m) { heard.add("success " + m); }
            public void regDevice(String s) { heard.add("reg " + s); }
            public void connectWifiList(ArrayList<String> l) { heard.add("list " + l); }
        }).provisioning(device.ssid(), HOME, pass, "1", SERIAL);
        until(ms, () -> !heard.isEmpty());
        return heard;
    }

    /** The device's refusals and failures reach the wizard's error path, which ends First's busy dialog. */
    @Test
    public void deviceFailuresReachTheErrorPath() throws Exception {
        String fail = "error " + RuntimeEnvironment.getApplication().getString(R.string.mirotFail);
        radio.join(device.ssid());
        // a wrong password: 201 carries the refusal and no 102 follows
        assertEquals(Arrays.asList(fail), provision(PASS + "x", 10000));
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
        assertEquals(Arrays.asList(fail), provision(PASS, 16000));
        radio.join(HOME);
        radio.keys.remove(device.ssid());
        assertEquals(Arrays.asList("error " + first.getString(R.string.mirotWiFiMatchFail)), provision(PASS, 17000));
    }

    /**
     * A list (340 bytes) and the next reply that come in together each reach the listener, and the
     * device closing the link after them is heard as code 0.
     */
    @Test
    public void framesThatComeTogetherEachArriveAndTheCloseIsHeard() throws Exception {
        List<Integer> heard = new ArrayList<>();
        SocketClient client = new SocketClient(ctx, new SocketListener() {
            public void onConnect(Boolean ok) { }
            public void onReciveData(int code, byte[] data) { heard.add(code); }
        });
        ArrayList<byte[]> frames = client.getHeader(204, 320);
        frames.add(new byte[320]);
        frames.addAll(client.getHeader(201, 46));
        frames.add(new byte[46]);
        try (ServerSocket dev = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            dev.setSoTimeout(10000);
            System.setProperty("mirot.device.port", String.valueOf(dev.getLocalPort()));
            client.connect();
            try (Socket link = dev.accept()) {
                link.getOutputStream().write(client.resultByteData(frames));
            }
        }
        until(3000, () -> heard.size() == 3);
        assertEquals(Arrays.asList(204, 201, 0), heard);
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
        Runnable online = () -> { };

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
                online.run();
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

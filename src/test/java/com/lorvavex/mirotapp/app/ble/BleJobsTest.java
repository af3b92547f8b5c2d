/*
 * Drives the BLE device list and control screen against MirotBleDevice objects. Each test makes
 * devices through device() and opens BleScanListActivity, either through SplashActivity or
 * directly. open() then taps a device's card, and the control screen is found with waitFor.
 * Controls are tapped by their visible title, and until() polls until the device's recorded state
 * and the shown value agree. Helpers find views by exact visible text rather than by position, so
 * layout order does not matter. The @Before method prepares what SplashActivity would set up; the
 * @After method turns off every device made and releases the databases.
 */
package com.lorvavex.mirotapp.app.ble;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.SplashActivity;
import com.lorvavex.mirotapp.app.common.BlockDlg;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.api.ProtocalServiceMiro;
import com.lorvavex.mirotapp.base.ctrl.DeviceInfoActivity;
import com.lorvavex.mirotapp.base.ctrl.LightColorActivity;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.util.app.ble.BlutoothMgr;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import bledevice.MirotBleDevice;
import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 and 15: the BLE list (from the app's start) and the control screen against the BLE device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BleJobsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Every device made through device() is kept here, so off() can turn each one off even after a
     * test fails midway.
     */
    private final List<MirotBleDevice> devices = new ArrayList<>();
    /**
     * Prints the screens it passes through to System.out.
     */
    private final AppDriver app = new AppDriver(System.out);

    /** What SplashActivity sets up before it opens the BLE list; no server is up. */
    @Before
    public void splash() throws Exception {
        // Set before any screen starts. The first test still calls MiroServer.start() itself
        // because it goes through the login.
        System.setProperty("mirot.server", "localhost:1/api");
        AppDriver.grantAll();
        SQLDataSys.initializeDb(ctx);
        PackDataUtil.setContext(ctx);
        // sbSetting is a static field, so it is put back to false before each test instead of
        // relying on its initial value.
        PackDataUtil.sbSetting = false; // as in a new process
        ProtocalServiceMiro.setChangeMode(0);
    }

    @After
    public void off() throws Exception {
        new MyInfo().setMyInfo(null);
        devices.forEach(MirotBleDevice::off);
        AppDriver.releaseDatabases();
    }

    @Test
    public void theListShowsTheDeviceAsPagerAndGridRefreshesAndOpensIt() {
        MirotBleDevice dev = device("C0:00:00:00:00:14", "NR07");
        // from the app's start: a saved member whose control page is the BLE list
        MiroServer.start().addUser("ble@mirot.kr", "ble12345!");
        // With ctrl_page 1 saved, the launch opens the BLE list rather than the device list, as
        // the wait below confirms.
        ShareData.setSharInt(ctx, "myinfo", "ctrl_page", 1);
        AppDriver.saveMember("ble@mirot.kr", "ble12345!");
        app.start(SplashActivity.class, null);
        Activity list = app.waitFor(BleScanListActivity.class, 15000);
        View pager = list.findViewById(R.id.viewpager), content = list.findViewById(R.id.rl_content);
        assertTrue(until(8000, () -> shows(content, "MIROT-B") && shows(pager, "C0:00:00:00:00:14")));
        list.findViewById(R.id.textWidgetMode).performClick();
        // The widget-mode toggle writes WIDGET_MODE 1 and switches the list to the grid.
        assertEquals(1, ShareData.getSharInt(ctx, "myinfo", "WIDGET_MODE", 0));
        RecyclerView grid = list.findViewById(R.id.rv_content);
        assertEquals(View.VISIBLE, grid.getVisibility());
        list.findViewById(R.id.relDeviceRefresh).performClick();
        // Lets the refresh click run before its effect on rl_content is checked.
        app.run(50);
        assertEquals(View.GONE, content.getVisibility());
        // WIDGET_MODE is now 1, so open() searches the grid rv_content, not the pager.
        BleCtrlActivity ctrl = open(list, "C0:00:00:00:00:14");
        assertNotNull(ctrl);
        assertTrue(until(5000, () -> "NR07".equals(text(ctrl, R.id.textModel)) && cell(ctrl, "Auto") != null));
        assertTrue(dev.connected());
        ctrl.findViewById(R.id.btnBack).performClick();
        // Leaving the control screen must also drop the connection.
        assertTrue(until(5000, () -> app.current() == list && !dev.connected()));
    }

    @Test
    public void eachModelShowsItsControlsAndStateAndEachWriteChangesBoth() {
        Activity list = app.start(BleScanListActivity.class, null);
        String[] models = {"CPLT", "AR05", "NR07", "NR08"};
        // One pass per model, each on its own address built from m. For example, m = 3 gives
        // C0:00:00:00:00:23 for NR08.
        for (int m = 0; m < models.length; m++) {
            String model = models[m];
            boolean cplt = model.equals("CPLT");
            MirotBleDevice dev = device("C0:00:00:00:00:2" + m, model);
            BleCtrlActivity c = open(list, "C0:00:00:00:00:2" + m);
            assertTrue(model, until(5000, () -> model.equals(text(c, R.id.textModel)) && "1".equals(value(c, "Humidity"))));
            // Only AR05 and NR07 get an Auto cell; CPLT and NR08 must have none.
            assertEquals(model.equals("AR05") || model.equals("NR07"), cell(c, "Auto") != null);
            for (String control : new String[]{"Power", "Humidity", "Timer", "Light", "Sound", "Mood light color", "Rename device", "Device info"})
                assertNotNull(model + " " + control, cell(c, control));
            assertEquals("Running", text(c, R.id.textStatus));

            tap(c, "Humidity");
            ((RecyclerView) c.findViewById(R.id.rv_value)).getChildAt(2).performClick();
            assertTrue(model, until(5000, () -> (cplt ? "3" : "2").equals(dev.state("HC")) && "2".equals(value(c, "Humidity"))));
            tap(c, "Light");
            slide(c, 2);
            assertTrue(model, until(5000, () -> "4".equals(dev.state("LB")) && "2".equals(value(c, "Light"))));
            tap(c, "Mood light color");
            LightColorActivity color = app.waitFor(LightColorActivity.class, 3000);
            color.findViewById(R.id.btnColor5).performClick();
            color.findViewById(R.id.btnOK).performClick();
            ImageView dot = cell(c, "Mood light color").findViewById(R.id.iv_mood_color);
            // Built from entry 4, the fifth, of textColorHex, paired with btnColor5. Both are
            // compared with the dot's filter.
            ColorFilter five = new PorterDuffColorFilter(Color.parseColor(LightColorActivity.textColorHex[4]), PorterDuff.Mode.SRC_ATOP);
            assertTrue(model, until(5000, () -> (cplt ? "50".equals(dev.state("R")) && "100".equals(dev.state("G")) : "05".equals(dev.state("LC")))
                    && app.current() == c && five.equals(dot.getColorFilter()) && "2".equals(value(c, "Light"))));
            // Rechecked so that picking a colour is shown not to have changed the brightness set
            // before.
            assertEquals(model, "4", dev.state("LB"));
            c.findViewById(R.id.btnBack).performClick();
            assertTrue(until(5000, () -> app.current() == list));
            // Turned off before the next model's device is made.
            dev.off();
            // the last mood mode is kept app-wide in the protocol's own codes: one phone per model
            ctx.getSharedPreferences("MAIN_HUMDI", 0).edit().clear().commit();
        }
    }

    @Test
    public void powerTimerSoundAutoAndTheInfoScreen() {
        MirotBleDevice dev = device("C0:00:00:00:00:15", "NR07");
        BleCtrlActivity c = open(app.start(BleScanListActivity.class, null), "C0:00:00:00:00:15");
        assertTrue(until(5000, () -> "1".equals(value(c, "Humidity"))));
        tap(c, "Timer");
        slide(c, 2);
        // Slider step 2 on the timer gives TMR 4 on the device and 4h on the screen.
        assertTrue(until(5000, () -> "4".equals(dev.state("TMR")) && "4h".equals(value(c, "Timer"))));
        tap(c, "Power");
        assertTrue(until(5000, () -> "0".equals(dev.state("PWR")) && "Standby".equals(text(c, R.id.textStatus))));
        // Switching to standby must keep the timer value.
        assertEquals("4", dev.state("TMR"));
        tap(c, "Power");
        assertTrue(until(5000, () -> "1".equals(dev.state("PWR")) && "Running".equals(text(c, R.id.textStatus))));
        tap(c, "Sound");
        assertTrue(until(5000, () -> "1".equals(dev.state("MU")) && !cell(c, "Sound").findViewById(R.id.tv_bg).isSelected()));
        tap(c, "Auto"); // the first time only the remote-controller notice
        // Waits long enough for any write from the first Auto tap to arrive, so MOD still being 0
        // proves none was sent.
        app.run(300);
        assertEquals("0", dev.state("MOD"));
        tap(c, "Auto");
        assertTrue(until(5000, () -> "1".equals(dev.state("MOD")) && cell(c, "Auto").findViewById(R.id.tv_bg).isSelected()));
        tap(c, "Device info");
        DeviceInfoActivity info = app.waitFor(DeviceInfoActivity.class, 3000);
        assertEquals("C0:00:00:00:00:15", text(info, R.id.tv_mirot_sn));
        // 105 is the version device() gives every device.
        assertEquals("105", text(info, R.id.tv_mirot_ver));
        assertEquals("NR07", text(info, R.id.tv_host));
    }

    /**
     * Notifications of one byte each: the screen takes the frames only once each is whole. Frames
     * longer than one write, sent back to back, reach the device whole and in order.
     */
    @Test
    public void framesCutIntoOneByteNotificationsAreJoined() {
        MirotBleDevice dev = device("C0:00:00:00:00:16", "AR05");
        // Each notification from the device now carries a single byte.
        dev.setNotifySize(1);
        BleCtrlActivity c = open(app.start(BleScanListActivity.class, null), "C0:00:00:00:00:16");
        assertTrue(until(6000, () -> "AR05".equals(text(c, R.id.textModel)) && "1".equals(value(c, "Humidity"))));
        tap(c, "Humidity");
        ((RecyclerView) c.findViewById(R.id.rv_value)).getChildAt(3).performClick();
        // On AR05 the fourth row gives HC 3 on both the device and the screen.
        assertTrue(until(4000, () -> "3".equals(dev.state("HC")) && "3".equals(value(c, "Humidity"))));
        tap(c, "Auto"); // the first time only the remote-controller notice
        tap(c, "Auto");
        assertTrue(until(4000, () -> "1".equals(dev.state("MOD")) && cell(c, "Auto").findViewById(R.id.tv_bg).isSelected()));
        // Frames are counted first, so only the ones caused by the next tap are compared.
        int sent = dev.frames().size();
        tap(c, "Auto"); // auto off, then humidity 3
        assertTrue(until(4000, () -> dev.frames().size() == sent + 2));
        // The two frames must arrive whole and in this order.
        assertEquals(Arrays.asList("#AR05,000,C,2,MOD:0,HC:0;", "#AR05,000,C,2,MOD:1,HC:3;"), dev.frames().subList(sent, sent + 2));
    }

    @Test
    public void noStateWithin15sClosesTheControlScreenAndTheListSaysSo() {
        MirotBleDevice dev = device("C0:00:00:00:00:17", "AR05");
        // The device receives writes but never answers.
        dev.setSilent(true);
        Activity list = app.start(BleScanListActivity.class, null);
        BleCtrlActivity c = open(list, "C0:00:00:00:00:17");
        assertTrue(until(5000, () -> dev.frames().size() == 1)); // the WHO request, never answered
        // Advances the main looper's clock by 15 s without real waiting, running every delayed
        // task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(until(5000, () -> app.current() == list));
        // The control screen closes with result code -2, and the list then shows the
        // connect-timeout text.
        assertEquals(-2, shadowOf(c).getResultCode());
        assertTrue(app.screen().contains(ctx.getString(R.string.bleConnectTimeOut)));
    }

    /** Connecting again lets go of the earlier attempt's GATT client. */
    @Test
    public void connectingAgainClosesTheEarlierClient() throws Exception {
        device("C0:00:00:00:00:18", "NR07");
        BlutoothMgr mgr = new BlutoothMgr();
        mgr.initBT(ctx);
        mgr.bleConnect(ctx, "C0:00:00:00:00:18", false);
        mgr.bleConnect(ctx, "C0:00:00:00:00:18", false);
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:00:00:00:00:18")).getBluetoothGatts();
        // Each bleConnect made its own GATT client on the same device.
        assertEquals(2, gatts.size());
        assertTrue(shadowOf(gatts.get(0)).isClosed());
        assertFalse(shadowOf(gatts.get(1)).isClosed());
    }

    /** Back within a second of connecting: the screen's delayed requests go with it, no dialog is left behind. */
    @Test
    public void backRightAfterConnectingLeavesNoDialogBehind() {
        // Reuses the address of the previous test's device; that device was turned off in off().
        MirotBleDevice dev = device("C0:00:00:00:00:18", "NR07");
        Activity list = app.start(BleScanListActivity.class, null);
        BleCtrlActivity c = open(list, "C0:00:00:00:00:18");
        assertTrue(until(3000, () -> dev.frames().size() >= 1)); // connected: the WHO request is out
        c.findViewById(R.id.btnBack).performClick();
        assertTrue(until(3000, () -> app.current() == list));
        // Moves the clock past the 15 s timeout so any request still posted by the closed screen
        // would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        app.run(300);
        // Only a BlockDlg still showing fails the test; dismissed dialogs stay in the shown list.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof BlockDlg && d.isShowing());
    }

    /** The list rebuilt by Android (a rotation): its pages show the devices again and open them. */
    @Test
    public void theRecreatedListShowsAndOpensItsDevices() {
        device("C0:00:00:00:00:19", "NR07");
        // Built outside AppDriver so recreate() can rebuild the same activity as a configuration
        // change does.
        ActivityController<BleScanListActivity> ctl = Robolectric.buildActivity(BleScanListActivity.class).setup();
        assertTrue(until(8000, () -> shows(ctl.get().findViewById(R.id.viewpager), "C0:00:00:00:00:19")));
        ctl.recreate();
        BleScanListActivity list = ctl.get();
        ViewPager pager = list.findViewById(R.id.viewpager);
        assertTrue(until(8000, () -> shows(pager, "C0:00:00:00:00:19")));
        for (int i = 0; i < pager.getChildCount(); i++)
            if (shows(pager.getChildAt(i), "C0:00:00:00:00:19")) pager.getChildAt(i).performClick();
        // The clicked page must start the control screen with the device address in the ADDRESS
        // extra.
        assertEquals("C0:00:00:00:00:19", shadowOf(list).getNextStartedActivityForResult().intent.getStringExtra("ADDRESS"));
        // Ends the lifecycle by hand, because this activity was not started through app.
        ctl.pause().stop().destroy();
    }

    private MirotBleDevice device(String mac, String model) {
        MirotBleDevice d = new MirotBleDevice(mac, model, "105");
        devices.add(d);
        return d;
    }

    /** Waits for the device on the list (pager or grid) and taps it. */
    private BleCtrlActivity open(Activity list, String mac) {
        View content = list.findViewById(R.id.rl_content);
        assertTrue(until(8000, () -> app.current() == list && shows(content, mac)));
        // WIDGET_MODE 0 means the pager is shown; any other value means the grid.
        ViewGroup shown = list.findViewById(ShareData.getSharInt(ctx, "myinfo", "WIDGET_MODE", 0) == 0 ? R.id.viewpager : R.id.rv_content);
        for (int i = 0; i < shown.getChildCount(); i++) {
            View card = shown.getChildAt(i);
            // Clicks the card's lineBg view when it has one, otherwise the card itself.
            if (shows(card, mac)) (card.findViewById(R.id.lineBg) != null ? card.findViewById(R.id.lineBg) : card).performClick();
        }
        // Returns null when no control screen opens within 3 s.
        return app.waitFor(BleCtrlActivity.class, 3000);
    }

    private boolean until(long ms, BooleanSupplier cond) {
        return app.runUntil(ms, cond);
    }

    /** The cell of a control button or row, found by its title. */
    private static View cell(Activity a, String title) {
        // Searches the button grid first, then the list rows, and only among children currently
        // laid out. A missing title gives null, which the Auto checks rely on.
        for (int id : new int[]{R.id.rv_ctrl_button, R.id.rv_ctrl_list}) {
            RecyclerView rv = a.findViewById(id);
            for (int i = 0; i < rv.getChildCount(); i++) if (shows(rv.getChildAt(i), title)) return rv.getChildAt(i);
        }
        return null;
    }

    private void tap(Activity a, String title) {
        cell(a, title).performClick();
        // Lets the work posted by the click run before the caller checks anything.
        app.run(100);
    }

    /** Moves the open slider to a step and lets go. */
    private void slide(Activity a, int step) {
        SeekBar bar = a.findViewById(R.id.seek_bar);
        bar.setProgress(step);
        // The progress is set first, then a bare ACTION_UP at 0,0 is sent, because the tests
        // expect the value to apply only on release.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String value(Activity a, String title) {
        View cell = cell(a, title);
        // The shown value is the text of the cell's tv_bg view; a missing cell gives null rather
        // than an exception.
        return cell == null ? null : ((TextView) cell.findViewById(R.id.tv_bg)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree, since children are only searched below a visible
        // parent.
        if (v.getVisibility() != View.VISIBLE) return false;
        // Matches the whole text exactly. For example, Humidity matches a cell reading Humidity
        // but not one reading Humidity 2.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}

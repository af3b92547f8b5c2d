/*
 * Drives the app end to end under Robolectric against a MiroServer that each test seeds with
 * users, devices and device status before or during the run. launch saves a member, starts from
 * SplashActivity and waits until DeviceActivity lists at least the seeded rows. Tests then act
 * through real views: tapRow for rows, performClick for the refresh, menu and delete buttons.
 * Results are checked on screen text, toasts, started intents and the requests and records the
 * server keeps. forgetUser runs after every test: it first waits out open requests, then clears
 * MyInfo, so no reply lands after the member is gone.
 */
package com.lorvavex.mirotapp.app.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.SplashActivity;
import com.lorvavex.mirotapp.app.ble.BleScanListActivity;
import com.lorvavex.mirotapp.app.common.BlockDlg;
import com.lorvavex.mirotapp.app.csmenu.account.AccountActivity;
import com.lorvavex.mirotapp.app.csmenu.alrammsg.AlramMsgActivity;
import com.lorvavex.mirotapp.app.csmenu.settting.SettingActivity;
import com.lorvavex.mirotapp.app.csmenu.theme.ThemeActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;

import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the Wi-Fi device list (slides, grid, refresh, opening a device, side menu, delete mode). */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * driver.
     */
    private final MiroServer server = MiroServer.start();
    /**
     * The driver's log goes to a discarding stream.
     */
    private final AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));

    @After
    public void forgetUser() {
        // Lets requests still in flight finish before the member is cleared, so no reply is
        // handled for a member that no longer exists.
        idle(app);
        new MyInfo().setMyInfo(null);
    }

    /** Runs until no request is open (MiroPackManager shows a BlockDlg for each until its reply). */
    static boolean idle(AppDriver app) {
        // Gives up after 6000 ms and returns runUntil's result, so callers can tell whether every
        // request was answered.
        return app.runUntil(6000, () -> {
            // Dismissed dialogs stay in getShownDialogs, so only a BlockDlg that is still showing
            // counts as an open request.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof BlockDlg) return false;
            return true;
        });
    }

    /** A saved member with the given devices (serial, model, alias) starts the app and reaches the list. */
    static DeviceActivity launch(AppDriver app, MiroServer server, String id, String... devices) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.addUser(id, "pass1234!");
        // devices is read as flat triples. For example, nine values give three addDevice calls, at
        // i = 0, 3 and 6. A count that is not a multiple of three throws
        // ArrayIndexOutOfBoundsException on the last partial triple.
        for (int i = 0; i < devices.length; i += 3) server.addDevice(id, devices[i], devices[i + 1], devices[i + 2]);
        // Saving the member before the start lets the splash log in on its own and continue to the
        // list.
        AppDriver.saveMember(id, "pass1234!");
        AppDriver.grantAll();
        app.start(SplashActivity.class, null);
        // Waits for at least, not exactly, length / 3 rows, because a test may have added devices
        // to the member beforehand. The first test adds SN-L1 first, so one triple yields two
        // rows.
        assertTrue(app.runUntil(15000, () -> app.current(DeviceActivity.class) != null && rows(app) >= devices.length / 3));
        // A short extra run lets the adapter's rows lay out before the activity is returned.
        app.run(300);
        return app.current(DeviceActivity.class);
    }

    static int rows(AppDriver app) {
        // Counts adapter items of rv_slide rather than laid-out children, so the count holds
        // whether rv_slide or the grid is shown.
        return ((RecyclerView) app.current().findViewById(R.id.rv_slide)).getAdapter().getItemCount();
    }

    /** Taps the row at pos of the list shown (slides or grid). */
    static void tapRow(AppDriver app, int list, int pos) {
        RecyclerView rv = app.current().findViewById(list);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row is scrolled into view and layout runs first.
        rv.scrollToPosition(pos);
        app.run(300);
        // The click goes to the row's lineBg view, not to itemView.
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.lineBg).performClick();
        app.run(300);
    }

    private static int background(Activity list) {
        // Compares the resource id the drawable was created from, e.g. R.drawable.bg_main against
        // R.drawable.bg_main_black.
        return shadowOf(((ImageView) list.findViewById(R.id.iv_bg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listFromTheStartRefreshesAndOpensAConnectedDevice() throws Exception {
        server.addUser("list@mirot.kr", "pass1234!");
        server.addDevice("list@mirot.kr", "SN-L1", "NR08", "Hall");
        // DC set to "1" on SN-L1's status makes the list show it with the disconnect text checked
        // below.
        server.status("SN-L1").put("DC", "1");
        DeviceActivity list = launch(app, server, "list@mirot.kr", "SN-L2", "MF01", "Porch");
        assertTrue(list.findViewById(R.id.rv_slide).isShown());
        assertTrue(app.screen().contains(ctx.getString(R.string.disconnect)));
        // Row 0 is expected to be the disconnected SN-L1. Tapping it only raises a toast, and the
        // list stays current.
        tapRow(app, R.id.rv_slide, 0);
        assertEquals(ctx.getString(R.string.deviceDisConnectAct), ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof DeviceActivity);

        // A device added after launch shows up only through the refresh button, so the wait is for
        // three rows.
        server.addDevice("list@mirot.kr", "SN-L3", "NR07", "Attic");
        list.findViewById(R.id.ll_refresh).performClick();
        assertTrue(app.runUntil(5000, () -> rows(app) == 3));

        // Row 1 is SN-L2. Its tap opens DeviceCtrlActivity with the serial in the "serialno"
        // extra, and that screen then posts /device/info for the same serial.
        tapRow(app, R.id.rv_slide, 1);
        DeviceCtrlActivity ctrl = app.waitFor(DeviceCtrlActivity.class, 5000);
        assertEquals("SN-L2", ctrl.getIntent().getStringExtra("serialno"));
        assertTrue(app.runUntil(5000, () -> server.lastRequest("/device/info") != null
                && "SN-L2".equals(server.lastRequest("/device/info").get("serialno").getAsString())));
    }

    /**
     * An AR05 reporting no humidity is listed as off; once the device is gone from the member
     * (deleted from another phone), a refresh empties the list.
     */
    @Test
    public void theListFollowsTheServersDevicesToNone() throws Exception {
        server.addUser("gone@mirot.kr", "pass1234!");
        server.addDevice("gone@mirot.kr", "SN-G1", "AR05", "Nursery");
        // Removing HC from the AR05's status is what makes its power label read off.
        server.status("SN-G1").remove("HC");
        DeviceActivity list = launch(app, server, "gone@mirot.kr");
        assertTrue(app.runUntil(5000, () -> app.screen().contains("Nursery")));
        TextView power = ((RecyclerView) list.findViewById(R.id.rv_slide)).getChildAt(0).findViewById(R.id.tv_power_status);
        assertEquals(ctx.getString(R.string.off), power.getText().toString());

        // A null owner detaches SN-G1 from the member on the server side.
        server.addDevice(null, "SN-G1", "AR05", null);
        list.findViewById(R.id.ll_refresh).performClick();
        // After the refresh the empty view shows and the adapter holds no rows.
        assertTrue(app.runUntil(5000, () -> list.findViewById(R.id.rl_empty).isShown()));
        assertEquals(0, rows(app));
        assertFalse(app.screen().contains("Nursery"));
    }

    @Test
    public void sideMenuOpensTheGridAndTheOtherScreens() throws Exception {
        DeviceActivity list = launch(app, server, "menu@mirot.kr", "SN-M1", "NR08", "Den");
        list.findViewById(R.id.relMenu).performClick();
        DrawerLayout drawer = list.findViewById(R.id.device_layout);
        // the host draws no frames: the drawer's slide advances as each frame would
        for (int i = 0; i < 40; i++) {
            drawer.computeScroll();
            app.run(20);
        }
        // Waits on the END-gravity drawer, which is where relMenu opens the side menu.
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        // Widget mode swaps rv_slide for rv_grid and saves the choice as WIDGET_MODE 1 in the
        // "myinfo" preferences.
        list.findViewById(R.id.textWidgetMode).performClick();
        app.run(500);
        assertTrue(list.findViewById(R.id.rv_grid).isShown());
        assertFalse(list.findViewById(R.id.rv_slide).isShown());
        assertEquals(1, ShareData.getSharInt(ctx, "myinfo", "WIDGET_MODE", 0));
        tapRow(app, R.id.rv_grid, 0);
        assertNotNull(app.waitFor(DeviceCtrlActivity.class, 5000));
        // The list stays under the control screen, so finishing the control screen brings the same
        // list back. Idling drains the requests it makes on return before the menu clicks.
        app.current().finish();
        assertNotNull(app.waitFor(DeviceActivity.class, 3000));
        idle(app);

        // The shadow queues every started intent. Each getNextStartedActivityForResult takes the
        // next one in order, so each click is matched to the intent it started.
        ShadowActivity menu = shadowOf(list);
        Object[][] items = {{R.id.textAlramMsg, AlramMsgActivity.class}, {R.id.textOption, SettingActivity.class},
                {R.id.textThemeSetting, ThemeActivity.class}, {R.id.textAccount, AccountActivity.class}};
        for (Object[] item : items) {
            list.findViewById((int) item[0]).performClick();
            assertEquals(((Class<?>) item[1]).getName(), menu.getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
        list.findViewById(R.id.textHelp).performClick();
        // Help starts an ACTION_VIEW intent, not an activity of the app.
        assertEquals(Intent.ACTION_VIEW, menu.getNextStartedActivityForResult().intent.getAction());
        list.findViewById(R.id.textBleMode).performClick();
        assertEquals(BleScanListActivity.class.getName(), menu.getNextStartedActivityForResult().intent.getComponent().getClassName());
        // BLE mode starts the scan list and also finishes the device list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void deleteModeDeletesTheSelectedDevices() throws Exception {
        // Theme 1 is saved before launch. At the end of the test it should return as bg_main_black
        // when delete mode ends.
        ShareData.setSharInt(ctx, "myinfo", "THEME_MODE", 1);
        DeviceActivity list = launch(app, server, "del@mirot.kr",
                "SN-D1", "NR08", "Alpha", "SN-D2", "MF01", "Beta", "SN-D3", "NR07", "Gamma");
        list.findViewById(R.id.textWidgetMode).performClick();
        // Delete mode retitles the list with deviceDel and switches the background to bg_main
        // while it lasts.
        list.findViewById(R.id.textRegDeviceDel).performClick();
        app.run(300);
        TextView title = list.findViewById(R.id.tv_title);
        assertEquals(ctx.getString(R.string.deviceDel), title.getText().toString());
        assertEquals(R.drawable.bg_main, background(list));
        // Delete with nothing selected only toasts select_delete_device and sends no request.
        list.findViewById(R.id.relDel).performClick();
        assertEquals(ctx.getString(R.string.select_delete_device), ShadowToast.getTextOfLatestToast());

        // In delete mode a tap selects a row instead of opening it. Rows 0 and 2 are Alpha and
        // Gamma.
        tapRow(app, R.id.rv_grid, 0);
        tapRow(app, R.id.rv_grid, 2);
        list.findViewById(R.id.relDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(app.runUntil(5000, () -> !app.screen().contains("Alpha")));
        // The server receives the selected serials as one string, each quoted and comma-joined.
        assertEquals("'SN-D1','SN-D3'", server.lastRequest("/device/delete").get("serial_list").getAsString());
        // A delete clears the owner of each listed device on the server but keeps the device
        // record.
        assertTrue(server.device("SN-D1").get("owner").isJsonNull());
        assertTrue(server.device("SN-D3").get("owner").isJsonNull());
        assertTrue(app.screen().contains("Beta") && !app.screen().contains("Gamma"));

        // select all and delete: the list empties, delete mode ends, the saved theme returns
        list.findViewById(R.id.relTot).performClick();
        // After relTot selects every remaining row, the delete and confirm steps repeat the
        // earlier path.
        list.findViewById(R.id.relDel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(app.runUntil(5000, () -> list.findViewById(R.id.rl_empty).isShown()));
        assertEquals(ctx.getString(R.string.WiFi), title.getText().toString());
        assertEquals(R.drawable.bg_main_black, background(list));
        // With no devices left, entering delete mode is refused with the notDelDevice toast.
        list.findViewById(R.id.textRegDeviceDel).performClick();
        assertEquals(ctx.getString(R.string.notDelDevice), ShadowToast.getTextOfLatestToast());
    }
}

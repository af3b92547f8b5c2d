/*
 * Drives the Wi-Fi control screen of one device from the app's start. open registers a member and
 * a device with seeded status on MiroServer, launches through DeviceListTest's helpers, and waits
 * until the screen has asked the server for that serial's state. Controls are found through the
 * model's UI table in the system database, so tests name them by UI name instead of view position.
 * Each tap first waits for the previous request to finish. Checks then poll both the server's
 * status map and the value on screen, since the two change at different moments. The serial and
 * model fields set by open tie every helper to the device under test.
 */
package com.lorvavex.mirotapp.app.device;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.child_lock.ChildLockActivity;
import com.lorvavex.mirotapp.app.device.event_log.EventLogActivity;
import com.lorvavex.mirotapp.base.ctrl.CtrlButtonSelectValueView;
import com.lorvavex.mirotapp.base.ctrl.DeviceInfoActivity;
import com.lorvavex.mirotapp.base.ctrl.DeviceRenameActivity;
import com.lorvavex.mirotapp.base.ctrl.LightColorActivity;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.cui.CSortTextView;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 8-11: Wi-Fi device control, rename and device info, child lock, event log. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCtrlTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MiroServer server = MiroServer.start();
    private final AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
    /**
     * Set only by open and read by st and control, so the helpers refer to the device that test
     * opened.
     */
    private String serial, model;

    @After
    public void forgetUser() {
        // Waits for the app to go idle before the cached member is cleared.
        DeviceListTest.idle(app);
        new MyInfo().setMyInfo(null);
    }

    /** From the app's start: the member's only device, opened from the list, its state loaded. */
    private DeviceCtrlActivity open(String id, String serial, String model, String... status) throws Exception {
        this.serial = serial;
        this.model = model;
        // Every member gets the same password, and the device is added under the alias Room.
        server.addUser(id, "pass1234!");
        server.addDevice(id, serial, model, "Room");
        // status holds keys and values in turn: PWR, 1, HC, 1 seeds PWR=1 and HC=1. An odd count
        // would fail at the missing value.
        for (int i = 0; i < status.length; i += 2) server.status(serial).put(status[i], status[i + 1]);
        DeviceListTest.launch(app, server, id);
        // The member has one device, so row 0 of the list opens it.
        DeviceListTest.tapRow(app, R.id.rv_slide, 0);
        DeviceCtrlActivity ctrl = app.waitFor(DeviceCtrlActivity.class, 5000);
        // The screen has loaded the state once the server's last /device/info request names this
        // serial.
        until(() -> server.lastRequest("/device/info") != null && serial.equals(server.lastRequest("/device/info").get("serialno").getAsString()));
        settle();
        return ctrl;
    }

    private void until(BooleanSupplier cond) {
        // Polls for up to 6 seconds and fails the test if the condition never holds.
        assertTrue(app.runUntil(6000, cond));
    }

    private String st(String key) {
        return server.status(serial).get(key);
    }

    /** The control's button or row, found by its place in the model's Wi-Fi controls (system DB). */
    private View control(String name) {
        ArrayList<UICtrlItem> all = new ArrayList<>();
        try {
            // Mode 1 asks for the model's Wi-Fi controls. A database failure is rethrown
            // unchecked, so callers need no throws clause.
            SQLDataSys.getInstance(ctx).getUiData(all, model, 1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        boolean row = false;
        // Whether the named control is a list row or a button decides which RecyclerView holds it.
        for (UICtrlItem i : all) if (i.getUI_NAME().equals(name)) row = i.isListType();
        // The adapter position is the count of earlier controls of the same kind. With button,
        // row, button listed before it, a button control sits at position 2.
        int pos = 0;
        for (UICtrlItem i : all) {
            if (i.getUI_NAME().equals(name)) break;
            if (i.isListType() == row) pos++;
        }
        RecyclerView rv = app.current().findViewById(row ? R.id.rv_ctrl_list : R.id.rv_ctrl_button);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps a control once the request before it is answered (its BlockDlg covers the screen). */
    private void tap(String name) {
        // Settling first lets the previous request's blocking dialog go away. The 300 ms after the
        // click lets a value list or the next screen open.
        settle();
        control(name).performClick();
        app.run(300);
    }

    private String text(String name) {
        return ((TextView) control(name).findViewById(R.id.tv_bg)).getText().toString();
    }

    private boolean on(String name) {
        return control(name).findViewById(R.id.tv_bg).isSelected();
    }

    private String status() {
        return ((TextView) app.current().findViewById(R.id.textStatus)).getText().toString();
    }

    /** Picks the option at i of the open value list. */
    private void pick(int i) {
        // Gives the value list time to lay out, so the view holder at i exists.
        app.run(300);
        ((RecyclerView) app.current().findViewById(R.id.rv_value)).findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Moves the open slider to step i and lets go. */
    private void slide(int i) {
        SeekBar bar = app.current().findViewById(R.id.seek_bar);
        app.run(300);
        // setProgress moves the thumb. The ACTION_UP touch, with its down time and event time both
        // now, then stands for lifting the finger.
        bar.setProgress(i);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A view of the dialog showing now that has the id. */
    private View dialog(int id) {
        // Dismissed dialogs are skipped by the isShowing check. Returning null when no dialog has
        // the id lets until wait for one to appear.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    private void settle() {
        // Fails the test if the app does not go idle, then runs 100 ms more.
        assertTrue(DeviceListTest.idle(app));
        app.run(100);
    }

    private void refresh(DeviceCtrlActivity ctrl) {
        // onRefresh reads the state from the server again, so the checks after it show what the
        // server holds.
        ctrl.onRefresh();
        settle();
    }

    @Test
    public void controlsFromTheStartSendAndShowTheConfirmedState() throws Exception {
        DeviceCtrlActivity ctrl = open("ctrl@mirot.kr", "SN-C1", "NR08");
        // A device with no seeded status starts in the ready state.
        assertEquals(ctx.getString(R.string.state_ready), status());
        tap("POWER");
        until(() -> ctx.getString(R.string.working).equals(status()));
        assertTrue(on("POWER"));
        assertEquals("1", st("PWR"));
        tap("HUMIDITY");
        // Humidity list position 2 is sent as HC 2 and shown as 2.
        pick(2);
        until(() -> "2".equals(st("HC")));
        until(() -> "2".equals(text("HUMIDITY")));
        tap("TIMER");
        // Timer slider step 2 is sent as TMR 4 and shown as 4h.
        slide(2);
        until(() -> "4".equals(st("TMR")));
        until(() -> "4h".equals(text("TIMER")));
        tap("BLIGHT");
        slide(3);
        until(() -> "3".equals(st("LB")));
        until(() -> "3".equals(text("BLIGHT")));
        // Changing brightness leaves the light mode at 1.
        assertEquals("1", st("LM"));
        assertTrue(on("SOUND"));
        tap("SOUND");
        // Sound shows on while MU is 0. Tapping it sends MU 1 and the button turns off.
        until(() -> "1".equals(st("MU")));
        until(() -> !on("SOUND"));
        tap("SPEACH");
        // The speech control changes the device's alexa_connect field, not a status key.
        until(() -> server.device(serial).get("alexa_connect").getAsInt() == 1);
        until(() -> on("SPEACH"));

        tap("COLOR");
        LightColorActivity colour = app.waitFor(LightColorActivity.class, 3000);
        colour.findViewById(R.id.btnColor5).performClick();
        colour.findViewById(R.id.btnOK).performClick();
        // Choosing colour 5 sets LC 5 and also switches the light mode to 3.
        until(() -> "5".equals(st("LC")));
        assertEquals("3", st("LM"));
        assertTrue(app.waitFor(DeviceCtrlActivity.class, 3000).findViewById(R.id.iv_mood_color).isShown());
        // the random colour's circle drops the tint of the colour before it
        tap("COLOR");
        colour = app.waitFor(LightColorActivity.class, 3000);
        colour.findViewById(R.id.iv_rainbow).performClick();
        colour.findViewById(R.id.btnOK).performClick();
        app.waitFor(DeviceCtrlActivity.class, 3000);
        until(() -> ((ImageView) control("COLOR").findViewById(R.id.iv_mood_color)).getColorFilter() == null);

        // the state read again from the server shows the same
        refresh(ctrl);
        assertEquals("2", text("HUMIDITY"));
        assertEquals("4h", text("TIMER"));
        assertEquals("3", text("BLIGHT"));
        assertFalse(on("SOUND"));
        assertTrue(on("SPEACH"));
    }

    @Test
    public void theBrightnessShownIsTheOneTheDeviceReports() throws Exception {
        open("req@mirot.kr", "SN-Q1", "NR08", "PWR", "1", "LM", "1", "LB", "3", "REQ", "0");
        // The seeded LB 3 is shown as is, with REQ 0 also in the status.
        assertEquals("3", text("BLIGHT"));
    }

    @Test
    public void renameSendsThePresetAndDeviceInfoShowsTheDevice() throws Exception {
        DeviceCtrlActivity ctrl = open("rename@mirot.kr", "SN-R1", "NR07");
        tap("NICKNAME");
        DeviceRenameActivity rename = app.waitFor(DeviceRenameActivity.class, 3000);
        Spinner names = rename.findViewById(R.id.sp_name);
        // Waits until the preset names have loaded, since position 4 is picked from them.
        until(() -> names.getAdapter().getCount() > 4);
        rename.findViewById(R.id.tv_eng).performClick();
        // With the English tab chosen, position 4 holds Kitchen.
        names.setSelection(4);
        app.run(300);
        rename.findViewById(R.id.btnOK).performClick();
        until(() -> "Kitchen".equals(server.device("SN-R1").get("alias").getAsString()));
        until(() -> "Kitchen".equals(((TextView) ctrl.findViewById(R.id.textName)).getText().toString()));
        // the other language's tab at the same place: OK sends the name shown there
        tap("NICKNAME");
        DeviceRenameActivity again = app.waitFor(DeviceRenameActivity.class, 3000);
        Spinner shown = again.findViewById(R.id.sp_name);
        // The screen reopens at the saved name's position. Switching to the Korean tab and tapping
        // OK sends 주방, the name at the same place.
        until(() -> shown.getSelectedItemPosition() == 4);
        again.findViewById(R.id.tv_kor).performClick();
        app.run(300);
        again.findViewById(R.id.btnOK).performClick();
        until(() -> "주방".equals(server.device("SN-R1").get("alias").getAsString()));

        tap("DEV_INFO");
        DeviceInfoActivity info = app.waitFor(DeviceInfoActivity.class, 3000);
        assertEquals("SN-R1", ((TextView) info.findViewById(R.id.tv_mirot_sn)).getText().toString());
        // The info screen shows the serial, version 1.0.0, and the model in tv_host.
        assertEquals("1.0.0", ((TextView) info.findViewById(R.id.tv_mirot_ver)).getText().toString());
        assertEquals("NR07", ((TextView) info.findViewById(R.id.tv_host)).getText().toString());
    }

    @Test
    public void childLockOfTheFanSendsLockAndShowsIt() throws Exception {
        open("lock@mirot.kr", "SN-K1", "MF01");
        // the fan's usage guide shows on its first control screen only
        assertNotNull(dialog(R.id.btnOk));
        assertTrue(ShareData.getSharBoolean(ctx, "myinfo", "SHOW_FANGUIDE_POPUP"));
        dialog(R.id.btnOk).performClick();
        tap("CHILD_LOCK");
        ChildLockActivity lock = app.waitFor(ChildLockActivity.class, 3000);
        View sw = lock.findViewById(R.id.switchPush);
        // The lock switch starts off because no LOCK status was seeded.
        assertFalse(sw.isSelected());
        sw.performClick();
        until(() -> "1".equals(st("LOCK")));
        until(sw::isSelected);
        lock.onBackPressed();
        assertNotNull(app.waitFor(DeviceCtrlActivity.class, 3000));
        // Back on the control screen, the lock icon follows the confirmed LOCK 1.
        until(() -> control("CHILD_LOCK").findViewById(R.id.iv_lock).isSelected());
    }

    @Test
    public void eventLogListsTheDevicesControls() throws Exception {
        open("log@mirot.kr", "SN-E1", "NR08");
        tap("EVENT_LOG");
        EventLogActivity log = app.waitFor(EventLogActivity.class, 3000);
        // A fresh device has no events, so the empty-log text shows first.
        until(() -> ctx.getString(R.string.notEventLog).equals(((TextView) log.findViewById(R.id.textNon)).getText().toString()));
        log.findViewById(R.id.btnBack).performClick();
        app.waitFor(DeviceCtrlActivity.class, 3000);
        tap("POWER");
        until(() -> "1".equals(st("PWR")));
        // Gives the power control time to be logged before the log is opened again.
        app.run(500);
        tap("EVENT_LOG");
        app.waitFor(EventLogActivity.class, 3000);
        // The entry is the power and on strings joined by a space.
        until(() -> app.screen().contains(ctx.getString(R.string.power) + " " + ctx.getString(R.string.on)));
    }

    @Test
    public void fanControlsSendTheirValues() throws Exception {
        open("fan@mirot.kr", "SN-F1", "MF01");
        dialog(R.id.btnOk).performClick();
        tap("POWER");
        // Turning the fan on shows speed 25 before any speed is chosen.
        until(() -> "25".equals(text("FAN_SPEED")));
        tap("NATURAL_WIND");
        until(() -> "5".equals(st("MOD")));
        tap("FAN_SPEED");
        // While natural wind (MOD 5) is on, the speed control only shows this toast and opens no
        // slider.
        assertEquals(ctx.getString(R.string.need_natural_mode_off), ShadowToast.getTextOfLatestToast());
        tap("NATURAL_WIND");
        until(() -> "0".equals(st("MOD")));
        tap("FAN_SPEED");
        // Slider step 5 is sent as FAN 50.
        slide(5);
        until(() -> "50".equals(st("FAN")));
        until(() -> "50".equals(text("FAN_SPEED")));
        // a typed speed: tap the value shown over the slider
        tap("FAN_SPEED");
        ((ViewGroup) app.current().findViewById(R.id.rl_progress)).getChildAt(1).performClick();
        ((EditText) dialog(R.id.et_value)).setText("47");
        dialog(R.id.btnOk).performClick();
        until(() -> "47".equals(st("FAN")));
        tap("ROTATION");
        pick(2);
        // Rotation position 2 sends SPIN 60 and sets ROTA to 1.
        until(() -> "60".equals(st("SPIN")));
        assertEquals("1", st("ROTA"));
        until(() -> "60".equals(text("ROTATION")));
        tap("CHANGE_FAN_ANGLE");
        ((SeekBar) dialog(R.id.seek_bar)).setProgress(90);
        dialog(R.id.btnOk).performClick();
        until(() -> "90".equals(st("ANGC")));
        tap("POWER");
        until(() -> "0".equals(st("PWR")));
        // With the fan off, the speed text is empty.
        until(() -> "".equals(text("FAN_SPEED")));
    }

    @Test
    public void nr07PowerKeepsTheTimerAndAutoNeedsThePairedRemote() throws Exception {
        DeviceCtrlActivity ctrl = open("nr07@mirot.kr", "SN-S1", "NR07");
        tap("POWER");
        until(() -> "1".equals(st("PWR")));
        tap("TIMER");
        slide(2);
        until(() -> "4h".equals(text("TIMER")));
        // power off and on carry the timer as its value (4 hours), not its place in the list
        tap("POWER");
        until(() -> "0".equals(st("PWR")));
        assertEquals("4", st("TMR"));
        tap("POWER");
        until(() -> "1".equals(st("PWR")));
        assertEquals("4", st("TMR"));
        refresh(ctrl);
        assertEquals("4h", text("TIMER"));

        // The first AUTO tap only shows a dialog, closed with OK. After that, auto needs PA 1 and
        // then TILT 1, each read in by a refresh, and each missing one gives its own toast.
        tap("AUTO");
        assertNotNull(dialog(R.id.btnOk));
        dialog(R.id.btnOk).performClick();
        tap("AUTO");
        assertEquals(ctx.getString(R.string.toast_device_controller_not_paried), ShadowToast.getTextOfLatestToast());
        server.status(serial).put("PA", "1");
        refresh(ctrl);
        tap("AUTO");
        assertEquals(ctx.getString(R.string.toast_device_controller_check_status), ShadowToast.getTextOfLatestToast());
        server.status(serial).put("TILT", "1");
        refresh(ctrl);
        tap("AUTO");
        until(() -> "1".equals(st("MOD")));
        until(() -> on("AUTO"));
        // In auto mode humidity cannot be changed, and a toast says so.
        tap("HUMIDITY");
        assertEquals(ctx.getString(R.string.checkAuto), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ar05PowerAndAutoShowTheHumidityTheServerHolds() throws Exception {
        // Humidity 2 comes from the seeded status; PA and TILT set to 1 let auto start.
        DeviceCtrlActivity ctrl = open("ar05@mirot.kr", "SN-A1", "AR05", "HC", "2", "PA", "1", "TILT", "1");
        assertEquals("2", text("HUMIDITY"));
        tap("POWER");
        // AR05 has no power key. Off sends HC 0 and the status turns ready; on sends HC 1 and the
        // status turns working.
        until(() -> "0".equals(st("HC")));
        until(() -> ctx.getString(R.string.state_ready).equals(status()));
        tap("POWER");
        until(() -> "1".equals(st("HC")));
        until(() -> "1".equals(text("HUMIDITY")));
        assertEquals(ctx.getString(R.string.working), status());
        // With SHOW_AUTO_POPUP saved as true, the AUTO tap sends MOD 1 with no dialog to close
        // first.
        ShareData.setSharBoolean(ctx, "myinfo", "SHOW_AUTO_POPUP", true);
        tap("AUTO");
        until(() -> "1".equals(st("MOD")));
        tap("AUTO");
        until(() -> "0".equals(st("MOD")));
        // Turning auto off also sends HC 0, so the status returns to ready, and a refresh keeps it
        // there.
        assertEquals("0", st("HC"));
        until(() -> ctx.getString(R.string.state_ready).equals(status()));
        refresh(ctrl);
        assertEquals(ctx.getString(R.string.state_ready), status());
    }

    @Test
    public void aRefusedControlShowsTheFailureAndChangesNothing() throws Exception {
        open("refuse@mirot.kr", "SN-X1", "NR08", "PWR", "1", "HC", "1");
        assertTrue(on("SOUND"));
        // DC set to 1 in the server status makes the next control come back refused.
        server.status(serial).put("DC", "1");
        tap("SOUND");
        until(() -> dialog(R.id.textContent) != null);
        assertEquals(ctx.getString(R.string.faile_reg_ctrl), ((TextView) dialog(R.id.textContent)).getText().toString());
        // MU stays 0 on the server, and sound still shows on.
        assertEquals("0", st("MU"));
        assertTrue(on("SOUND"));
        // the refused change is dropped: the next confirmed control does not apply it
        server.status(serial).put("DC", "0");
        dialog(R.id.btnOk).performClick();
        tap("TIMER");
        slide(1);
        // Timer slider step 1 is shown as 1h.
        until(() -> "1h".equals(text("TIMER")));
        assertTrue(on("SOUND"));
    }

    /** The value selector as a layout builds it, with its attributes; a no-wrap text cleared with null. */
    @Test
    public void sharedControlsTakeLayoutAttributesAndANullText() {
        // The only check is that building the view from an attribute set with selectValueText 3
        // does not throw.
        new CtrlButtonSelectValueView(ctx, Robolectric.buildAttributeSet().addAttribute(R.attr.selectValueText, "3").build());
        CSortTextView text = new CSortTextView(ctx);
        text.setText("Living room");
        // Setting null text leaves an empty string, not null.
        text.setText(null);
        assertEquals("", text.getText().toString());
    }
}

/*
 * Tests schedule screens against MiroServer, always reaching SchActivity the way a user would:
 * splash, device list, device control, then the control row labelled sch_set_tlt. row flattens one
 * list row into "ampm|time|days|contents|switch" so a single string comparison checks a whole row.
 * openRow and addOnSaturday drive SchSettingActivity through its pickers, day buttons and save.
 * The server's stored schedules and last requests show what was sent. The zone tests change the
 * JVM default TimeZone, so restore puts back the zone captured at construction, resets the server
 * and clears MyInfo after each test.
 */
package com.lorvavex.mirotapp.app.device.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.SplashActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.device.DeviceCtrlActivity;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.DateUtil;
import com.lorvavex.mirotapp.util.common.TextUtil;
import com.lorvavex.mirotapp.util.common.TimeUtil;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 12: schedules, from the app's start through the device list and the control screen's Schedule row. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MiroServer server = MiroServer.start();
    private final AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
    /**
     * Captured when the test instance is built, before any test body calls TimeZone.setDefault.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        // The default zone is JVM-wide, so a zone left over from one test would shift the times
        // every later test computes.
        TimeZone.setDefault(zone);
        server.reset(); // the next test reads only its own requests
        new MyInfo().setMyInfo(null);
    }

    /** A saved member with one device starts the app, opens the device, then its Schedule row. */
    private SchActivity openSchedules(String id, String serial, String model) throws Exception {
        server.addUser(id, "sch12345!");
        server.addDevice(id, serial, model, "Room");
        AppDriver.saveMember(id, "sch12345!");
        AppDriver.grantAll();
        app.start(SplashActivity.class, null);
        DeviceActivity devices = app.waitFor(DeviceActivity.class, 15000);
        // Waits for laid-out children, not adapter items, because the next line clicks child 0
        // directly.
        assertTrue(app.runUntil(5000, () -> ((RecyclerView) devices.findViewById(R.id.rv_slide)).getChildCount() > 0));
        ((RecyclerView) devices.findViewById(R.id.rv_slide)).getChildAt(0).performClick();
        DeviceCtrlActivity ctrl = app.waitFor(DeviceCtrlActivity.class, 5000);
        RecyclerView rows = ctrl.findViewById(R.id.rv_ctrl_list);
        assertTrue(app.runUntil(5000, () -> rows.getChildCount() > 0));
        // The Schedule row's position is not fixed, so every visible control row is searched for a
        // view showing the sch_set_tlt text, and each match is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            rows.getChildAt(i).findViewsWithText(found, ctx.getString(R.string.sch_set_tlt), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) rows.getChildAt(i).performClick();
        }
        SchActivity list = app.waitFor(SchActivity.class, 5000);
        assertNotNull(list);
        // Gives the schedule list time to load from the server before callers read its rows.
        app.run(1500);
        return list;
    }

    /** Row i as "AM|07:30:00|Mon,Wed|contents|On". */
    private static String row(SchActivity list, int i) {
        ListView lv = list.findViewById(R.id.listView);
        // An empty string instead of an exception lets runUntil conditions keep polling while the
        // list is hidden or still filling.
        if (lv.getVisibility() != View.VISIBLE || lv.getChildCount() <= i) return "";
        View r = lv.getChildAt(i);
        StringBuilder days = new StringBuilder();
        // Only selected day views are joined, Sunday first. Selected textDay1 and textDay3 give
        // "Mon,Wed", the row stored with local_day "0,1,0,1,0,0,0".
        for (int d = 0; d < 7; d++) {
            TextView day = r.findViewById(new int[]{R.id.textDay0, R.id.textDay1, R.id.textDay2, R.id.textDay3, R.id.textDay4, R.id.textDay5, R.id.textDay6}[d]);
            if (day.isSelected()) days.append(days.length() > 0 ? "," : "").append(day.getText());
        }
        // The last field stays empty when btnOnOff is not visible.
        return text(r, R.id.textDate) + "|" + text(r, R.id.textTime) + "|" + days + "|" + text(r, R.id.textContent)
                + "|" + (r.findViewById(R.id.btnOnOff).getVisibility() == View.VISIBLE ? text(r, R.id.btnOnOff) : "");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static NumberPicker picker(SchSettingActivity set, int id) {
        return set.findViewById(id);
    }

    private SchSettingActivity openRow(SchActivity list, int i) {
        ListView lv = list.findViewById(R.id.listView);
        // Passes row i's view with i as both position and id, as a tap on that row would.
        lv.performItemClick(lv.getChildAt(i), i, i);
        return app.waitFor(SchSettingActivity.class, 5000);
    }

    @Test
    public void scheduleIsAddedListedSwitchedOffEditedAndDeleted() throws Exception {
        String sn = "SN-SCH-JOB";
        SchActivity list = openSchedules("sch-job@mirot.kr", sn, "NR08");
        // With no schedules the list view is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.listView).getVisibility());

        // add: Mon and Wed at 7:30 AM, humidity step 2, timer 4h
        list.findViewById(R.id.btnSchReg).performClick();
        SchSettingActivity set = app.waitFor(SchSettingActivity.class, 5000);
        // Pickers: 0 is AM, hour 7, and minute value 6, which the row and the server show as :30.
        picker(set, R.id.custom_number_am_pm).setValue(0);
        picker(set, R.id.custom_number1).setValue(7);
        picker(set, R.id.custom_number2).setValue(6);
        set.findViewById(R.id.btnDay1).performClick();
        set.findViewById(R.id.btnDay3).performClick();
        // One humidity-plus tap and timer progress 2 are listed as "Humidity Step 2" and "Timer
        // 4h", and stored as HC:2 and TMR:4.
        set.findViewById(R.id.btn_humidity_plus).performClick();
        ((SeekBar) set.findViewById(R.id.seekBar_2)).setProgress(2);
        set.findViewById(R.id.btnSave).performClick();
        String added = "AM|07:30:00|Mon,Wed|Power On,Humidity Step 2,Timer 4h|On";
        assertTrue(app.runUntil(10000, () -> app.current() == list && row(list, 0).equals(added)));
        JsonObject stored = server.schedules(sn).get(0).getAsJsonObject();
        assertEquals("0,1,0,1,0,0,0", stored.get("local_day").getAsString());
        // The three commands come back as separate command_1 to command_3 fields, joined here for
        // one comparison.
        assertEquals("PWR:1|HC:2|TMR:4", stored.get("command_1").getAsString() + "|" + stored.get("command_2").getAsString()
                + "|" + stored.get("command_3").getAsString());

        // switch off
        ((ListView) list.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.btnOnOff).performClick();
        // The switch saves immediately: the row reads Off and the server's use_yn becomes 0.
        assertTrue(app.runUntil(5000, () -> row(list, 0).endsWith("|Off")));
        assertEquals(0, server.schedules(sn).get(0).getAsJsonObject().get("use_yn").getAsInt());

        // edit: the screen shows the saved schedule; switched to power off, saved, listed
        set = openRow(list, 0);
        // The edit screen reopens with the saved picker values, unchanged from the add.
        assertEquals("0 7 6", picker(set, R.id.custom_number_am_pm).getValue() + " " + picker(set, R.id.custom_number1).getValue()
                + " " + picker(set, R.id.custom_number2).getValue());
        assertEquals("2", ((TextView) set.findViewById(R.id.tv_humidity)).getText().toString());
        // btn switches the command to power off. After saving, only "Power Off" is listed and
        // command_2 is gone, so the humidity and timer commands are dropped.
        set.findViewById(R.id.btn).performClick();
        set.findViewById(R.id.btnSave).performClick();
        assertTrue(app.runUntil(10000, () -> app.current() == list && row(list, 0).startsWith("AM|07:30:00|Mon,Wed|Power Off|")));
        // The save modified the existing schedule rather than inserting a second one.
        assertEquals(1, server.schedules(sn).size());
        assertFalse(server.schedules(sn).get(0).getAsJsonObject().has("command_2"));

        // delete: delete mode, mark the row, delete, confirm
        list.findViewById(R.id.btnDeleteMode).performClick();
        ListView lv = list.findViewById(R.id.listView);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The delete button is looked up inside ll_bottom, the bar delete mode shows, and the
        // confirm dialog's btnOk sends the delete.
        list.findViewById(R.id.ll_bottom).findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(app.runUntil(5000, () -> server.schedules(sn).size() == 0 && lv.getVisibility() == View.GONE));
        // Once the last schedule is gone, the empty add panel takes the list's place.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_add).getVisibility());
    }

    @Test
    public void universalTimeAndDaysShiftBackAcrossTheWeekEndInSeoul() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"));
        String sn = "SN-SCH-UTC";
        // The schedule is seeded before the member logs in, stored as Sunday 00:30 local with
        // PWR:1, HC:1 and TMR:0.
        server.addSchedule(sn, "1,0,0,0,0,0,0", "00:30:00", "PWR:1", "HC:1", "TMR:0");
        SchActivity list = openSchedules("sch-utc@mirot.kr", sn, "NR08");
        assertEquals("AM|12:30:00|Sun|Power On,Humidity Step 1,Timer Off|On", row(list, 0));
        // 00:30 shows as 12:30 AM on the 12-hour pickers and is saved back unchanged
        SchSettingActivity set = openRow(list, 0);
        assertEquals("0 12 6", picker(set, R.id.custom_number_am_pm).getValue() + " " + picker(set, R.id.custom_number1).getValue()
                + " " + picker(set, R.id.custom_number2).getValue());
        set.findViewById(R.id.btnSave).performClick();
        // Saving an existing row posts /schedule/modify, not /schedule/insert.
        assertTrue(app.runUntil(10000, () -> server.lastRequest("/schedule/modify") != null));
        JsonObject sent = server.lastRequest("/schedule/modify");
        // Sunday 00:30 in Seoul (UTC+9) is Saturday 15:30 UTC
        assertEquals("00:30:00 1,0,0,0,0,0,0 15:30:00 0,0,0,0,0,0,1", sent.get("local_time").getAsString() + " "
                + sent.get("local_day").getAsString() + " " + sent.get("univ_time").getAsString() + " " + sent.get("univ_day").getAsString());
        // a 1 PM schedule in Seoul is 04:00 UTC of the same day
        assertEquals("13:00:00 0,0,0,0,0,0,1 04:00:00 0,0,0,0,0,0,1", addOnSaturday(app.waitFor(SchActivity.class, 5000), 1, 1, 0));
    }

    @Test
    public void universalDaysShiftForwardWestOfGreenwich() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Bogota"));
        // The pickers 1, 10 and 6 mean PM 10:30, i.e. 22:30 local.
        SchActivity list = openSchedules("sch-west@mirot.kr", "SN-SCH-WEST", "NR08");
        // Saturday 22:30 in Bogota (UTC-5) is Sunday 03:30 UTC
        assertEquals("22:30:00 0,0,0,0,0,0,1 03:30:00 1,0,0,0,0,0,0", addOnSaturday(list, 1, 10, 6));
    }

    /** Adds a Saturday schedule at the picked time and returns its local and universal time and days as sent. */
    private String addOnSaturday(SchActivity list, int amPm, int hour, int minute) {
        // Always adds a new schedule, with Saturday (btnDay6) as its only day.
        list.findViewById(R.id.btnSchReg).performClick();
        SchSettingActivity set = app.waitFor(SchSettingActivity.class, 5000);
        // amPm 1 adds twelve hours: 1, 1, 0 gives 13:00, and 1, 10, 6 gives 22:30.
        picker(set, R.id.custom_number_am_pm).setValue(amPm);
        picker(set, R.id.custom_number1).setValue(hour);
        picker(set, R.id.custom_number2).setValue(minute);
        set.findViewById(R.id.btnDay6).performClick();
        set.findViewById(R.id.btnSave).performClick();
        // lastRequest returns the newest insert, which is this one because restore resets the
        // server between tests.
        assertTrue(app.runUntil(10000, () -> server.lastRequest("/schedule/insert") != null));
        JsonObject sent = server.lastRequest("/schedule/insert");
        return sent.get("local_time").getAsString() + " " + sent.get("local_day").getAsString() + " "
                + sent.get("univ_time").getAsString() + " " + sent.get("univ_day").getAsString();
    }

    @Test
    public void universalClockKeepsItsHourAcrossADaylightSavingSwitch() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // Saturday 7 March 2026, 22:30 EST is 03:30 UTC on Sunday, when New York already keeps EDT
        Date utc = new Date(TimeUtil.convertLocalTimeToUTC(new Date(126, 2, 7, 22, 30).getTime()));
        // The deprecated Date constructor takes years since 1900 and a zero-based month, and its
        // fields are read in the default zone. getDay 0 is Sunday, and the converted hour is
        // expected as 03, not as an hour shifted by daylight saving.
        assertEquals("0 03:30", utc.getDay() + " " + DateUtil.getHour(utc.getHours()) + ":" + TextUtil.getNumtoString(utc.getMinutes()));
    }

    @Test
    public void tenSchedulesAreTheLimit() throws Exception {
        String sn = "SN-SCH-TEN";
        // Ten weekday schedules at 08:00 to 17:00 fill the limit. The %02d format keeps 08 and 09
        // two digits wide.
        for (int i = 0; i < 10; i++) server.addSchedule(sn, "0,1,1,1,1,1,0", String.format("%02d:00:00", 8 + i), "PWR:1", "HC:1", "TMR:0");
        SchActivity list = openSchedules("sch-ten@mirot.kr", sn, "NR08");
        assertEquals(10, ((ListView) list.findViewById(R.id.listView)).getCount());
        // The eleventh add is refused: no setting screen opens, SchActivity stays current, and a
        // dialog shows alram_content.
        list.findViewById(R.id.btnSchReg).performClick();
        app.run(1000);
        assertTrue(app.current() instanceof SchActivity);
        assertEquals(ctx.getString(R.string.alram_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textContent)).getText().toString());
    }
}

/*
 * Robolectric tests of SQLDataSys and the bundled SQLite system database. They cover the copy from
 * assets into the files directory, the database's agreement with the SQL text asset, and the
 * control lists, option lists and time zones it returns per model and connection type. Before each
 * test any cached instance is dropped and the database is copied again; after each test it is
 * released, so getInstance opens the database of that test's application. The last test builds the
 * two control activities through small subclasses that skip device and server setup, then counts
 * the buttons, rows and options the screens show.
 */
package com.lorvavex.mirotapp.base.database;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.BleCtrlActivity;
import com.lorvavex.mirotapp.app.ble.model.Ar05Protocol;
import com.lorvavex.mirotapp.app.ble.model.BaseProtocol;
import com.lorvavex.mirotapp.app.ble.model.Nr08Protocol;
import com.lorvavex.mirotapp.app.device.CtrlTextUtil;
import com.lorvavex.mirotapp.app.device.DeviceCtrlActivity;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.TimeZone;
import com.lorvavex.mirotapp.base.ctrl.LightColorActivity;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.base.ctrl.UIListItem;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bundled system DB (assets/db/miro_db.db) as SQLDataSys copies and reads it. */
@RunWith(RobolectricTestRunner.class)
public class SQLDataSysTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void copy() throws Exception {
        // Releasing first makes sure no instance from an earlier test survives into initializeDb.
        dropInstance();
        SQLDataSys.initializeDb(ctx);
    }

    /** getInstance keeps one instance per process; each test opens the DB of its own app. */
    @After
    public void dropInstance() {
        AppDriver.releaseDatabases();
    }

    @Test
    public void theAssetIsCopiedWhenTheFileIsMissingOrOfAnotherVersion() throws Exception {
        File file = new File(ctx.getFilesDir(), "db/miro_db.db");
        byte[] asset = read(ctx.getAssets().open("db/miro_db.db"));
        assertArrayEquals(asset, Files.readAllBytes(file.toPath()));
        // With the file present and the stored version unchanged, initializeDb must leave a
        // one-byte file as it is rather than copy again.
        Files.write(file.toPath(), new byte[]{1});
        SQLDataSys.initializeDb(ctx);
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(file.toPath()));
        // A different stored version number makes initializeDb copy the asset over the file again.
        ShareData.setSharInt(ctx, "MAIN_DB_VER", "SUB_DB_VER", 9);
        SQLDataSys.initializeDb(ctx);
        assertArrayEquals(asset, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void theShippedDbHoldsWhatTheSqlTextSays() throws Exception {
        // An in-memory database is built from the SQL text for the comparison.
        SQLiteDatabase fromSql = SQLiteDatabase.create(null);
        // The text is split at a ";" that ends a line; pieces that are empty once comment lines
        // are removed are skipped, so trailing comments or blank lines cause no empty statement.
        for (String st : new String(read(ctx.getAssets().open("db/miro_db.sql")), "UTF-8").split(";\n"))
            if (!st.replaceAll("(?m)^--.*$", "").trim().isEmpty()) fromSql.execSQL(st);
        SQLiteDatabase shipped = SQLiteDatabase.openDatabase(
                new File(ctx.getFilesDir(), "db/miro_db.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Five tables are compared as row-by-row text dumps, so any differing value or row count
        // fails, with the table name as the message.
        for (String table : new String[]{"devinfo", "ui_info", "ui_type", "uilist", "timezone"})
            assertEquals(table, dump(fromSql, table), dump(shipped, table));
        shipped.close();
        fromSql.close();
    }

    /**
     * Joins each row's columns with "|" and ends the row with a newline; a null column is appended
     * as the text "null" by StringBuilder.
     */
    private static String dump(SQLiteDatabase db, String table) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = db.rawQuery("select * from " + table, null)) {
            while (c.moveToNext())
                for (int i = 0; i < c.getColumnCount(); i++) sb.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "|" : "\n");
        }
        return sb.toString();
    }

    @Test
    public void eachModelGetsTheControlsItsScreenHandles() throws Exception {
        // conType 1: DeviceCtrlActivity (which turns CPLT into NR08), 0: BleCtrlActivity, which
        // speaks CPLT, NR08, NR07 and AR05 and sends nothing for speech, fan, angle and lock; the
        // schedule, log and lock screens need the device's serial on the server.
        Map<String, String> want = new HashMap<>();
        // The shared pieces combine as, for example, hum + wifi, giving the NR08 buttons with
        // SPEACH, then "|", then COLOR SCH EVENT_LOG NICKNAME DEV_INFO.
        String hum = "POWER HUMIDITY TIMER BLIGHT SOUND";
        String auto = "POWER AUTO HUMIDITY TIMER BLIGHT SOUND";
        String wifi = " SPEACH | COLOR SCH EVENT_LOG NICKNAME DEV_INFO";
        want.put("NR08/1", hum + wifi);
        want.put("NR07/1", auto + wifi);
        want.put("AR05/1", auto + wifi);
        want.put("MF01/1", "POWER NATURAL_WIND FAN_SPEED ROTATION SPEACH | CHANGE_FAN_ANGLE CHILD_LOCK SCH EVENT_LOG NICKNAME DEV_INFO");
        // A bare "|" means no controls at all for that model and connection type.
        want.put("CPLT/1", "|");
        want.put("NR08/0", hum + " | COLOR NICKNAME DEV_INFO");
        want.put("CPLT/0", hum + " | COLOR NICKNAME DEV_INFO");
        want.put("NR07/0", auto + " | COLOR NICKNAME DEV_INFO");
        want.put("AR05/0", auto + " | COLOR NICKNAME DEV_INFO");
        want.put("MF01/0", "|");
        for (Map.Entry<String, String> e : want.entrySet()) {
            String[] key = e.getKey().split("/");
            // the server may send the model in lower case
            assertEquals(e.getKey(), e.getValue(), controls(key[0].toLowerCase(), Integer.parseInt(key[1])));
        }
        // A null model is expected to get the same controls as NR08 over Wi-Fi.
        assertEquals(want.get("NR08/1"), controls(null, 1));
    }

    /** Buttons, then "|", then list rows, as BaseCtrlActvitiy splits them; names must be EUINames. */
    private String controls(String model, int conType) throws Exception {
        // getUiData fills the given list instead of returning one.
        ArrayList<UICtrlItem> list = new ArrayList<>();
        SQLDataSys.getInstance(ctx).getUiData(list, model, conType);
        StringBuilder buttons = new StringBuilder(), rows = new StringBuilder();
        for (UICtrlItem item : list) {
            (item.isListType() ? rows : buttons).append(' ').append(item.getUIName().value());
        }
        // With an empty list the result is "" + " |" + "", which trims to "|", matching the
        // expected empty entries.
        return (buttons.toString().trim() + " |" + rows).trim();
    }

    @Test
    public void optionListsHoldTheValuesTheProtocolsSend() throws Exception {
        SQLDataSys db = SQLDataSys.getInstance(ctx);
        // codes turns the protocol constants, which are strings, into numbers to compare with the
        // list values.
        BaseProtocol nr08 = new Nr08Protocol(), ar05 = new Ar05Protocol();
        // BLE sends a timer's index (PackDataUtil.getTimerCmd), Wi-Fi its value in hours
        List<Integer> hours = codes(nr08.VAL_TMR_OFF, nr08.VAL_TMR_1H, nr08.VAL_TMR_4H, nr08.VAL_TMR_8H);
        for (String m : new String[]{"NR08", "CPLT", "NR07"})
            assertEquals(m, hours, values(db.getDlgListData(m, "TIMER", false)));
        // AR05 with the flag true must list ten timer values, OFF then 1 to 9 hours.
        assertEquals(codes(ar05.VAL_TMR_OFF, ar05.VAL_TMR_1H, ar05.VAL_TMR_2H, ar05.VAL_TMR_3H, ar05.VAL_TMR_4H,
                ar05.VAL_TMR_5H, ar05.VAL_TMR_6H, ar05.VAL_TMR_7H, ar05.VAL_TMR_8H, ar05.VAL_TMR_9H),
                values(db.getDlgListData("AR05", "TIMER", true)));
        // Position 2 of the NR08 timer list must read "4h" in the default locale.
        assertEquals("4h", db.getDlgListData("NR08", "TIMER", false).get(2).getText());
        // humidity: the control picks the entry whose value is HC, Wi-Fi turns HC into its index,
        // and BLE sends the index (getHumidCmd knows 0..3), so value == index
        for (String m : new String[]{"NR08", "CPLT", "NR07", "AR05"})
            assertEquals(m, codes(nr08.VAL_HC_OFF, nr08.VAL_HC_L, nr08.VAL_HC_M, nr08.VAL_HC_H),
                    values(db.getDlgListData(m, "HUMIDITY", false)));
        // schedules of the auto models add Auto as value 4 (SchActivity shows MOD:1 with it);
        // NR08 schedules stop at step 3, as SchSettingActivity sends list.get(index)
        assertEquals("Auto", CtrlTextUtil.valueToText(db.getDlgListData("AR05", "HUMIDITY", true), 4));
        // NR07 gets five humidity entries and NR08 four, a difference of the one Auto entry.
        assertEquals(5, db.getDlgListData("NR07", "HUMIDITY", true).size());
        assertEquals(4, db.getDlgListData("NR08", "HUMIDITY", true).size());
        // brightness: off and five levels (BLE shows the device's LB 0..4 at index LB + 1)
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), values(db.getDlgListData("AR05", "BLIGHT", false)));
        // colours: random (0) and LightColorActivity's colours, sent as their 1-based index
        assertEquals(LightColorActivity.textColor.length, db.getDlgListData("NR08", "COLOR", false).size() - 1);
        // MF01 gets no humidity list.
        assertTrue(db.getDlgListData("MF01", "HUMIDITY", true).isEmpty());
    }

    @Test
    @Config(qualifiers = "ko")
    public void aKoreanSystemReadsTheKoreanTexts() throws Exception {
        // Under the Korean qualifier, the same position 2 must read the Korean text.
        assertEquals("4시간", SQLDataSys.getInstance(ctx).getDlgListData("NR08", "TIMER", false).get(2).getText());
    }

    @Test
    public void timeZonesAreRealZonesInIdOrder() throws Exception {
        ArrayList<TimeZone> zones = SQLDataSys.getInstance(ctx).getTimeZone();
        // DeviceRegFourthActivity presets the entry at index 212
        assertTrue(zones.size() > 212);
        int last = 0;
        boolean seoul = false;
        for (TimeZone z : zones) {
            // last starts at 0, so ids must be positive and strictly rising.
            assertTrue(z.getZone_id() > last);
            last = z.getZone_id();
            assertTrue(z.getCountry_code().matches("[A-Z]{2}"));
            // Names must be an area followed by one or more "/" parts; the name is the assertion
            // message.
            assertTrue(z.getZone_name(), z.getZone_name().matches("[A-Z][a-z]+(/[A-Za-z_-]+)+"));
            seoul |= z.getZone_name().equals("Asia/Seoul") && z.getCountry_code().equals("KR");
        }
        // At least one entry must be Asia/Seoul with country KR.
        assertTrue(seoul);
    }

    /** Opens a control screen with the model set as its init would, and no device or server. */
    public static class BleScreen extends BleCtrlActivity {
        /**
         * Replaces the normal init with one that sets only the model from the "model" extra and
         * power on, then builds and refreshes the UI without a device.
         */
        @Override
        public void init() {
            mDataInfo.setModel(getIntent().getStringExtra("model"));
            mDataInfo.setPWR(true);
            initUI();
            updateUI();
        }
    }

    public static class WifiScreen extends DeviceCtrlActivity {
        /**
         * Same shortcut as BleScreen, for the Wi-Fi control screen.
         */
        @Override
        public void init() {
            mDataInfo.setModel(getIntent().getStringExtra("model"));
            mDataInfo.setPWR(true);
            initUI();
            updateUI();
        }
    }

    @Test
    public void controlScreensShowTheModelsControlsAndOptions() {
        Activity ble = Robolectric.buildActivity(BleScreen.class,
                new Intent(ctx, BleScreen.class).putExtra("model", "AR05")).setup().get();
        // AR05 over BLE gives six buttons (POWER AUTO HUMIDITY TIMER BLIGHT SOUND) and three rows
        // (COLOR NICKNAME DEV_INFO), as in the AR05/0 entry above.
        assertEquals(6, count(ble, R.id.rv_ctrl_button));
        assertEquals(3, count(ble, R.id.rv_ctrl_list));
        RecyclerView buttons = ble.findViewById(R.id.rv_ctrl_button);
        // The view holder at position 2 must already be laid out, which setup() ensures; clicking
        // it is expected to show the four humidity options.
        buttons.findViewHolderForAdapterPosition(2).itemView.performClick();   // HUMIDITY
        assertEquals(4, count(ble, R.id.rv_value));

        Activity wifi = Robolectric.buildActivity(WifiScreen.class,
                new Intent(ctx, WifiScreen.class).putExtra("model", "MF01")).setup().get();
        // MF01 over Wi-Fi gives five buttons and six rows, matching the MF01/1 entry.
        assertEquals(5, count(wifi, R.id.rv_ctrl_button));
        assertEquals(6, count(wifi, R.id.rv_ctrl_list));
    }

    private static int count(Activity a, int id) {
        // Counts adapter items, not visible child views, so the result does not depend on screen
        // size.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static List<Integer> values(List<UIListItem> list) {
        List<Integer> out = new ArrayList<>();
        for (UIListItem i : list) out.add(i.getValue());
        return out;
    }

    private static List<Integer> codes(String... codes) {
        List<Integer> out = new ArrayList<>();
        // A constant that is not numeric makes parseInt throw and fail the test.
        for (String c : codes) out.add(Integer.parseInt(c));
        return out;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at the end of the stream; the buffer is never empty, so 0
        // does not occur.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        // The stream is closed here, so callers pass a freshly opened asset.
        in.close();
        return out.toByteArray();
    }
}

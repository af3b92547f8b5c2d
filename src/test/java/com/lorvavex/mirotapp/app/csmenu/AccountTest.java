/*
 * Drives the whole app under Robolectric against a local MiroServer. Each test registers a member
 * on the server, saves auto-login preferences, and restarts from SplashActivity until the expected
 * list screen appears. It then clicks through the side-menu screens. Results are checked in three
 * places: what the app shows, what the server holds for the member, and what MyInfo reads back
 * from the saved preferences. The driver and the last opened list are kept in fields so the
 * helpers and the @After step share them.
 */
package com.lorvavex.mirotapp.app.csmenu;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.SplashActivity;
import com.lorvavex.mirotapp.app.ble.BleScanListActivity;
import com.lorvavex.mirotapp.app.csmenu.account.AccountActivity;
import com.lorvavex.mirotapp.app.csmenu.account.UnsubscribeActivity;
import com.lorvavex.mirotapp.app.csmenu.settting.SettingActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.login.LoginActivity;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.io.PrintStream;

import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 5 (account), 6 (unsubscribe, logout) and 16 (push switch), from the app's start through the side menus. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * A server is started for each test instance. forgetUser resets it so members do not carry
     * over between tests.
     */
    private final MiroServer server = MiroServer.start();
    private AppDriver app;
    private Activity list;

    @After
    public void forgetUser() {
        // replies still on their way land in this test, not in the next one; no member is left behind
        if (app != null) app.run(1500);
        server.reset();
        // Clears the member cached in memory, so the next start reads only the saved preferences.
        new MyInfo().setMyInfo(null);
    }

    /** Saves a member for auto-login and starts the app (a fresh process) up to the list it opens. */
    private <T extends Activity> T launch(String id, String pw, String type, Class<T> list) throws Exception {
        // The agreement flags and auto-login preferences are saved before the start, so the splash
        // screen can log in with them.
        ShareData.setSharBoolean(ctx, "MAIN_AGREE_DLG", "SUB_AGREE_DLG", true);
        ShareData.setSharBoolean(ctx, "myinfo", "auto_login", true);
        ShareData.setSharString(ctx, "myinfo", "type_login", type);
        ShareData.setSharString(ctx, "myinfo", "id", id);
        ShareData.setSharString(ctx, "myinfo", "pass", pw);
        return restart(list);
    }

    private <T extends Activity> T restart(Class<T> list) throws Exception {
        // Dropping the cached member makes this start behave like a fresh process that knows only
        // the saved preferences.
        new MyInfo().setMyInfo(null);
        AppDriver.grantAll();
        app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        app.start(SplashActivity.class, null);
        // Waits up to 15 seconds for the expected list, then runs one more second so its first
        // server replies arrive. The screen is kept in the list field for tests that open menus
        // from it.
        T screen = app.waitFor(list, 15000);
        app.run(1000);
        this.list = screen;
        return screen;
    }

    private AccountActivity openAccount(String id, String pw) throws Exception {
        server.addUser(id, pw);
        // Login type MR goes with an email and password. The account link on the device list opens
        // the account screen.
        launch(id, pw, "MR", DeviceActivity.class).findViewById(R.id.textAccount).performClick();
        AccountActivity acc = app.waitFor(AccountActivity.class, 5000);
        // The id and the area name on screen show that the member info reply has loaded into the
        // form.
        assertTrue(app.runUntil(5000, () -> app.screen().contains(id) && app.screen().contains("서울특별시")));
        return acc;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void changePassword(AccountActivity acc, String before, String pw) {
        // Fills in the previous password, then the new one twice, the second as its confirmation.
        type(acc, R.id.editBeforePass, before);
        type(acc, R.id.editPass, pw);
        type(acc, R.id.editRePass, pw);
        acc.findViewById(R.id.btnFinish).performClick();
    }

    @Test
    public void accountEditAndPasswordChangeAreSavedAndTheNextStartLogsIn() throws Exception {
        AccountActivity acc = openAccount("acct@mirot.kr", "acct1234!");
        ((Spinner) acc.findViewById(R.id.sp_age)).setSelection(4);
        ((Spinner) acc.findViewById(R.id.sp_nation)).setSelection(1);
        // the areas of 日本 come (AREA_LIST), sorted after the placeholder: 北海道, 大阪府, ...
        assertTrue(app.runUntil(5000, () -> app.screen().contains("日本") && ((Spinner) acc.findViewById(R.id.sp_area)).getCount() == 5));
        ((Spinner) acc.findViewById(R.id.sp_area)).setSelection(2);
        // Lets the area selection take effect before the form is sent.
        app.run(300);
        changePassword(acc, "acct1234!", "newpw123!");
        assertTrue(app.runUntil(5000, () -> app.screen().contains(ctx.getString(R.string.modifyComplete))));
        assertNotNull(app.waitFor(DeviceActivity.class, 6000));

        // Age spinner position 4 is stored as age 3, and area position 2 as 大阪府, both on the
        // server and in saved MyInfo.
        JsonObject u = server.user("acct@mirot.kr");
        assertEquals(3, u.get("age").getAsInt());
        assertEquals("大阪府", u.get("area_name").getAsString());
        MyInfo saved = new MyInfo(ctx);
        assertEquals("日本", saved.getNtn_name());
        assertEquals("大阪府", saved.getArea_name());
        assertEquals(3, (int) saved.getAge());
        // the next start logs in with the new password
        assertNotNull(restart(DeviceActivity.class));
    }

    @Test
    public void aWrongPreviousPasswordIsRefused() throws Exception {
        AccountActivity acc = openAccount("prev@mirot.kr", "prev1234!");
        changePassword(acc, "wrong123!", "newpw123!");
        // The error dialog is closed with OK. The account screen stays open and the saved password
        // keeps its old value.
        assertTrue(app.runUntil(5000, () -> app.screen().contains(ctx.getString(R.string.err_pre_passwd))));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        app.run(500);
        assertNotNull(app.current(AccountActivity.class));
        assertEquals("prev1234!", new MyInfo(ctx).getPw());
    }

    @Test
    public void finishBeforeTheMemberInfoArrivesKeepsTheScreen() throws Exception {
        server.addUser("slow@mirot.kr", "slow1234!");
        launch("slow@mirot.kr", "slow1234!", "MR", DeviceActivity.class);
        // With the server down the member info never arrives, so Finish is tapped before it does.
        // setDown is undone in finally so @After and later tests reach the server.
        server.setDown(true);
        try {
            list.findViewById(R.id.textAccount).performClick();
            AccountActivity acc = app.waitFor(AccountActivity.class, 5000);
            acc.findViewById(R.id.btnFinish).performClick();
            app.run(500);
            assertNotNull(app.current(AccountActivity.class));
        } finally {
            server.setDown(false);
        }
    }

    @Test
    public void unsubscribingDeletesTheMemberAndOpensTheLoginScreen() throws Exception {
        AccountActivity acc = openAccount("leave@mirot.kr", "leave123!");
        acc.findViewById(R.id.rlMemOut).performClick();
        app.waitFor(UnsubscribeActivity.class, 5000).findViewById(R.id.btnFinish).performClick();
        assertNotNull(app.waitFor(LoginActivity.class, 10000));
        assertNull(server.user("leave@mirot.kr"));
        // Saved preferences read the id as an empty string, while the in-memory instance holds
        // null. Both show the member is gone.
        assertEquals("", new MyInfo(ctx).getId());
        assertNull(MyInfo.getInstance(ctx).getId());
    }


    /**
     * Shared by both logout paths. After the confirmation dialog's OK, the login screen opens, the
     * saved id is empty, auto-login is off and the cached login type is null.
     */
    private void logOut(Activity menuHost) {
        menuHost.findViewById(R.id.textLogout).performClick();
        assertTrue(app.runUntil(3000, () -> app.screen().contains(ctx.getString(R.string.logoutInfo1))));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertNotNull(app.waitFor(LoginActivity.class, 5000));
        assertEquals("", new MyInfo(ctx).getId());
        assertFalse(new MyInfo(ctx).isAuto_login());
        assertNull(MyInfo.getInstance(ctx).getLg_typ());
    }

    @Test
    public void logoutFromTheWifiMenuSignsTheSocialMemberOutAndOpensTheLoginScreen() throws Exception {
        // A social member of type GG has no password. Signing in to FirebaseAuth first lets the
        // test check that logout signs that user out.
        server.addUser("google-7", null, "GG");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null));
        logOut(launch("google-7", null, "GG", DeviceActivity.class));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void logoutFromTheBleMenuOpensTheLoginScreen() throws Exception {
        server.addUser("ble@mirot.kr", "ble12345!");
        // With ctrl_page saved as 1 the start opens the BLE scan list instead of the device list,
        // so logout is reached from that screen's menu.
        ShareData.setSharInt(ctx, "myinfo", "ctrl_page", 1);
        logOut(launch("ble@mirot.kr", "ble12345!", "MR", BleScanListActivity.class));
    }

    @Test
    public void pushSwitchGoesToTheServerAndTheSavedSetting() throws Exception {
        server.addUser("push@mirot.kr", "push1234!");
        launch("push@mirot.kr", "push1234!", "MR", DeviceActivity.class);
        // Turns push on, then off. The order matters: the second pass expects the switch to open
        // showing the value the first pass saved.
        for (String yn : new String[]{"1", "0"}) {
            list.findViewById(R.id.textOption).performClick();
            SettingActivity set = app.waitFor(SettingActivity.class, 5000);
            // the switch shows the saved value when the screen opens
            assertEquals(!yn.equals("1"), set.findViewById(R.id.switchPush).isSelected());
            set.findViewById(R.id.switchPush).performClick();
            // Waits for the switch to show the new value, then checks that the server's push_yn
            // and the PUSH_YN preference both match it.
            assertTrue(app.runUntil(5000, () -> set.findViewById(R.id.switchPush).isSelected() == yn.equals("1")));
            assertEquals(yn, server.user("push@mirot.kr").get("push_yn").getAsString());
            assertEquals(yn.equals("1"), ShareData.getSharBoolean(ctx, "myinfo", "PUSH_YN"));
            // Back returns to the device list, so the next pass opens the settings screen afresh.
            set.findViewById(R.id.relBack).performClick();
            app.waitFor(DeviceActivity.class, 3000);
        }
    }
}

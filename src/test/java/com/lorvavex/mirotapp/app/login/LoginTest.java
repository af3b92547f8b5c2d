/*
 * Robolectric tests that drive the login screen through AppDriver against an in-process
 * MiroServer, then check the stored MyInfo member, the server's records and the screen the app
 * reaches. JUnit builds a new instance for each test, so each test gets its own driver and its own
 * MiroServer.start() call. The login helper fills and submits the form, and tests poll with
 * runUntil because replies arrive while the driver runs. Failure handling is exercised by calling
 * ReceiveFail directly on an activity with a SendCode and a code string.
 */
package com.lorvavex.mirotapp.app.login;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.csmenu.settting.SettingActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;

import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3 (member login) and BaseActivity's common failure handling of job 21. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MiroServer server = MiroServer.start();
    /**
     * The driver's log output goes to a stream that drops everything.
     */
    private final AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));

    @After
    public void forgetUser() {
        // Clears the saved member after every test, so MyInfo.getInstance in a later test does not
        // see this test's login.
        new MyInfo().setMyInfo(null);
    }

    private void login(String id, String pw) {
        LoginActivity login = (LoginActivity) app.start(LoginActivity.class, null);
        // Order matters: textLogin is clicked before the id and password are typed and btnLogin is
        // pressed.
        login.findViewById(R.id.textLogin).performClick();
        ((EditText) login.findViewById(R.id.editID)).setText(id);
        ((EditText) login.findViewById(R.id.editPass)).setText(pw);
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void memberLogsInSendsThePushTokenAndSeesTheDeviceList() {
        server.addUser("member@mirot.kr", "member12!");
        server.addDevice("member@mirot.kr", "SN-LOGIN", "NR08", "Kitchen");
        login("member@mirot.kr", "member12!");
        // Both conditions must hold: DeviceActivity being current is not enough, because the
        // device's nickname only appears once the list reply has been drawn.
        assertTrue(app.runUntil(15000, () -> app.current(DeviceActivity.class) != null && app.screen().contains("Kitchen")));
        MyInfo me = MyInfo.getInstance(ctx);
        assertEquals("MR", me.getLg_typ());
        // The stored index must equal the server's user_idx, which shows that MyInfo was filled
        // from the login reply.
        assertEquals(server.user("member@mirot.kr").get("user_idx").getAsInt(), (int) me.getUser_idx());
        // A non-null fcm_token on the server record shows that the push token was registered after
        // login.
        assertNotNull(server.user("member@mirot.kr").get("fcm_token"));
    }

    @Test
    public void aFailedPushTokenRegistrationStillOpensTheDeviceList() {
        LoginActivity login = (LoginActivity) app.start(LoginActivity.class, null);
        // A "500" failure for SET_PUSH_TOKEN is still expected to start DeviceActivity.
        login.ReceiveFail(SendCode.SET_PUSH_TOKEN, "500", "");
        // read at once: with no member the list's request is refused and returns to login
        assertEquals(DeviceActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrWrongPasswordStaysOnTheLoginScreen() {
        server.addUser("member2@mirot.kr", "member12!");
        login("member2@mirot.kr", "");
        assertEquals(ctx.getString(R.string.input_pass), ShadowToast.getTextOfLatestToast());
        // Passes when no login request reached the server at all, or when the last one was for
        // another id, so the empty password never got sent.
        assertTrue(server.lastRequest("/user/login") == null
                || !"member2@mirot.kr".equals(server.lastRequest("/user/login").get("id").getAsString()));
        login("member2@mirot.kr", "wrong123!");
        assertTrue(app.runUntil(10000, () -> ctx.getString(R.string.faileLogin).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.current() instanceof LoginActivity);
    }

    @Test
    public void hiddenSwitchChangesTheServerMode() {
        // The defaults passed to getSharBoolean (false, then true) are the opposite of the
        // expected values, so a missing key fails the assertion instead of passing by default.
        login("", "p123456789d!");
        assertTrue(ShareData.getSharBoolean(ctx, "myinfo", "DEVELOPER_MODE", false));
        login("", "p123456789p!");
        assertFalse(ShareData.getSharBoolean(ctx, "myinfo", "DEVELOPER_MODE", true));
    }

    @Test
    public void notAuthorizedLogsTheSavedMemberInAgain() {
        server.addUser("again@mirot.kr", "again123!");
        login("again@mirot.kr", "again123!");
        DeviceActivity list = app.waitFor(DeviceActivity.class, 15000);
        // The pause lets pending replies settle, so the token read next is the one the app is
        // really using.
        app.run(1500);
        String before = MyInfo.getInstance(ctx).getAccessToken();
        server.expireTokens();
        // A "not authorized" failure is expected to log the saved member in again, which yields a
        // new access token from the server whose tokens were just expired.
        list.ReceiveFail(SendCode.GET_DEVICE_LIST, "not authorized", "");
        assertTrue(app.runUntil(10000, () -> !before.equals(MyInfo.getInstance(ctx).getAccessToken())));
        assertNotEquals(before, MyInfo.getInstance(ctx).getAccessToken());
    }

    @Test
    public void failureCodesShowTheirMessages() {
        SettingActivity screen = (SettingActivity) app.start(SettingActivity.class, null);
        // Each pair maps a failure code to its message: 498 and 507 share faile_reg_ctrl, and 404
        // is expected to fall back to err_msg.
        int[][] cases = {{401, R.string.faile_login}, {501, R.string.faile_acess_db}, {502, R.string.err_pre_passwd},
                {503, R.string.err_protocal_aready_reg_id}, {505, R.string.faile_reg_info}, {506, R.string.faile_reg_device},
                {498, R.string.faile_reg_ctrl}, {507, R.string.faile_reg_ctrl}, {404, R.string.err_msg}};
        for (int[] c : cases) {
            // The same send code is used for every case; only the code string changes.
            screen.ReceiveFail(SendCode.PING, "" + c[0], "");
            Dialog d = ShadowDialog.getLatestDialog();
            // The code is the assertion message, so a failure names the case that broke.
            assertEquals("" + c[0], ctx.getString(c[1]), ((TextView) d.findViewById(R.id.textContent)).getText().toString());
            // Each dialog is dismissed before the next case, so dialogs do not pile up.
            d.dismiss();
        }
    }
}

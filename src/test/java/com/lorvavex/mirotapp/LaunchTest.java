/*
 * Tests the launch paths that start at SplashActivity and end on a screen, a toast, or no activity
 * at all. The paths are a first-run agreement, refusing it, a cancelled permission request,
 * auto-login of a saved member, a refused auto-login, and an unreachable server. Each test sets up
 * MiroServer users, devices or saved member data before launch(). It then polls the running app
 * with waitFor or runUntil, whose lambdas read the shared app field. forgetUser runs after every
 * test.
 */
package com.lorvavex.mirotapp;

import android.content.Context;

import com.lorvavex.mirotapp.app.common.AgreePageActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.login.LoginActivity;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;

import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: the launch chain from SplashActivity and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The application context, used to read shared preferences and to look up the strings the
     * toasts are compared with.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 builds a new instance for each test method, so MiroServer.start() is called once per
     * test.
     */
    private final MiroServer server = MiroServer.start();
    private AppDriver app;

    /**
     * Runs even when an assertion fails, so a server left down by serverDownShowsTheToastAndCloses
     * is back up for the next test.
     */
    @After
    public void forgetUser() {
        server.setDown(false);
        new MyInfo().setMyInfo(null);
    }

    /**
     * Permissions are granted before SplashActivity starts. The permission test bypasses this
     * helper so it can feed the permission result by hand.
     */
    private AppDriver launch() throws Exception {
        AppDriver.grantAll();
        app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        app.start(SplashActivity.class, null);
        return app;
    }

    @Test
    public void firstRunAgreesThenPingsAndOpensTheLoginScreen() throws Exception {
        launch();
        AgreePageActivity agree = app.waitFor(AgreePageActivity.class, 5000);
        assertNotNull(agree);
        agree.findViewById(R.id.btnAgree).performClick();
        assertNotNull(app.waitFor(LoginActivity.class, 10000));
        // Agreeing stores true under MAIN_AGREE_DLG / SUB_AGREE_DLG, and the check reads it back.
        assertTrue(ShareData.getSharBoolean(ctx, "MAIN_AGREE_DLG", "SUB_AGREE_DLG"));
    }

    @Test
    public void refusingTheAgreementClosesWithTheToast() throws Exception {
        launch();
        app.waitFor(AgreePageActivity.class, 5000).onBackPressed();
        assertTrue(app.runUntil(5000, () -> app.current() == null));
        assertEquals(ctx.getString(R.string.failAuthApp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterruptedPermissionRequestClosesWithTheToast() {
        app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        // The cast holds because start returns the activity it launched.
        SplashActivity splash = (SplashActivity) app.start(SplashActivity.class, null);
        // cancelled: the system hands back empty arrays
        splash.onRequestPermissionsResult(225, new String[0], new int[0]);
        assertTrue(app.runUntil(5000, () -> app.current() == null));
        assertEquals(ctx.getString(R.string.failAuthApp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedMemberLogsInSendsThePushTokenAndOpensTheDeviceList() throws Exception {
        server.addUser("auto@mirot.kr", "auto1234!");
        server.addDevice("auto@mirot.kr", "SN-AUTO", "NR07", "Study");
        AppDriver.saveMember("auto@mirot.kr", "auto1234!");
        launch();
        // Both parts must hold, so the wait lasts until the list is filled with the device alias,
        // not merely opened.
        assertTrue(app.runUntil(15000, () -> app.current(DeviceActivity.class) != null && app.screen().contains("Study")));
        // seen records the screens passed through, so this proves the login screen was skipped,
        // not just left.
        assertFalse(app.seen.toString().contains("LoginActivity"));
        assertNotNull(server.user("auto@mirot.kr").get("fcm_token"));
    }

    @Test
    public void refusedAutoLoginClearsTheUserAndOpensTheLoginScreen() throws Exception {
        server.addUser("moved@mirot.kr", "new1234!");
        // The saved password differs from the server's, so the auto-login is refused.
        AppDriver.saveMember("moved@mirot.kr", "old1234!");
        launch();
        assertNotNull(app.waitFor(LoginActivity.class, 10000));
        assertFalse(MyInfo.getInstance(ctx).isAuto_login());
    }

    @Test
    public void serverDownShowsTheToastAndCloses() throws Exception {
        AppDriver.saveMember("any@mirot.kr", "any1234!");
        server.setDown(true);
        launch();
        assertTrue(app.runUntil(10000, () -> app.current() == null));
        assertEquals(ctx.getString(R.string.serverFail1), ShadowToast.getTextOfLatestToast());
        // Checked after the toast to confirm no activity reopened after the app closed.
        assertNull(app.current());
    }
}

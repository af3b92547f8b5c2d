/*
 * Launches SplashActivity for a member with no password and login type KK. It writes the
 * saved-member preferences before the start, then waits up to 15 s for DeviceActivity to show that
 * member's device alias. This proves the auto-login ran without any user input.
 */
package com.lorvavex.mirotapp;

import android.content.Context;

import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;

import server.MiroServer;

import static org.junit.Assert.assertTrue;

/** Job 1, auto-login of a social member: PING -> OAUTH -> the device list with the member's devices. */
@RunWith(RobolectricTestRunner.class)
public class SplashOauthTest {
    @After
    public void forgetUser() {
        // Passes null to setMyInfo, as LaunchTest does, so the next test starts without this
        // member.
        new MyInfo().setMyInfo(null);
    }

    @Test
    public void socialAutoLoginListsTheMembersDevices() throws Exception {
        MiroServer server = MiroServer.start();
        server.addUser("kakao-42", null, "KK");
        server.addDevice("kakao-42", "SN-OAUTH", "NR08", "Kids room");
        Context c = RuntimeEnvironment.getApplication();
        // Agreeing is already recorded, so this launch is not a first run and skips the agreement
        // page.
        ShareData.setSharBoolean(c, "MAIN_AGREE_DLG", "SUB_AGREE_DLG", true);
        // The keys under myinfo are what the launch reads as a saved member. No password is
        // written, matching the null password given to addUser.
        ShareData.setSharBoolean(c, "myinfo", "auto_login", true);
        ShareData.setSharString(c, "myinfo", "type_login", "KK");
        ShareData.setSharString(c, "myinfo", "id", "kakao-42");
        AppDriver.grantAll();
        AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));
        app.start(SplashActivity.class, null);
        // the list is asked for with the token of the OAUTH reply
        assertTrue(app.runUntil(15000, () -> app.current(DeviceActivity.class) != null && app.screen().contains("Kids room")));
    }
}

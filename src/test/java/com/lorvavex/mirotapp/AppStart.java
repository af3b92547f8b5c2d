package com.lorvavex.mirotapp;

import android.widget.EditText;

import com.lorvavex.mirotapp.app.common.AgreePageActivity;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.MiroServer;

/**
 * The app's start on this machine (README): launches SplashActivity in Robolectric with its
 * permissions granted against the server stand-in, accepts the agreement page of a first run, logs
 * the demo member in, follows the screens the app opens and prints each one, then saves the last
 * screen as target/last-screen.png. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // the app talks to the server stand-in on this machine, which holds a demo member and devices
        MiroServer srv = MiroServer.start();
        srv.addUser("demo@mirot.kr", "demo1234!");
        srv.addDevice("demo@mirot.kr", "MIROT0001", "NR08", "거실");
        srv.addDevice("demo@mirot.kr", "MIROT0002", "MF01", "Bedroom");
        AppDriver.grantAll();
        AppDriver app = new AppDriver(System.out);
        app.start(SplashActivity.class, null);
        long runFor = Long.getLong("start.seconds", 20) * 1000;
        // On a first run the user accepts the agreement page.
        AgreePageActivity agree = app.waitFor(AgreePageActivity.class, 5000);
        if (agree != null) agree.findViewById(R.id.btnAgree).performClick();
        // On the login screen the demo member logs in.
        LoginActivity login = app.waitFor(LoginActivity.class, 10000);
        if (login != null) {
            login.findViewById(R.id.textLogin).performClick();
            ((EditText) login.findViewById(R.id.editID)).setText("demo@mirot.kr");
            ((EditText) login.findViewById(R.id.editPass)).setText("demo1234!");
            login.findViewById(R.id.btnLogin).performClick();
        }
        app.runUntil(runFor, () -> app.current() == null || app.current() instanceof DeviceActivity);
        app.run(3000);
        app.savePng("target/last-screen.png");
        System.out.println("last screen saved: target/last-screen.png");
    }
}

package com.lorvavex.mirotapp;

import com.lorvavex.mirotapp.app.common.AgreePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on this machine (README): launches SplashActivity in Robolectric with its
 * permissions granted, accepts the agreement page of a first run, follows the screens the app
 * opens and prints each one, then saves the last
 * screen as target/last-screen.png. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // the app talks to the server stand-in on this machine, never to an outside host
        if (System.getProperty("mirot.server") == null) System.setProperty("mirot.server", "localhost:8443/api");
        AppDriver.grantAll();
        AppDriver app = new AppDriver(System.out);
        app.start(SplashActivity.class, null);
        long runFor = Long.getLong("start.seconds", 20) * 1000;
        // On a first run the user accepts the agreement page.
        AgreePageActivity agree = app.waitFor(AgreePageActivity.class, 5000);
        if (agree != null) agree.findViewById(R.id.btnAgree).performClick();
        app.runUntil(runFor, () -> app.current() == null);
        app.savePng("target/last-screen.png");
        System.out.println("last screen saved: target/last-screen.png");
    }
}

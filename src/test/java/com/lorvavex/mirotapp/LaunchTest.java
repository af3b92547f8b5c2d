package com.lorvavex.mirotapp;

import com.lorvavex.mirotapp.app.common.AgreePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** First run with no server reachable: agreement page, ping, then the server-failure toast. */
    @Test
    public void firstRunReachesThePingAndClosesWhenTheServerIsDown() throws Exception {
        System.setProperty("mirot.server", "localhost:1/api");
        AppDriver.grantAll();
        AppDriver app = new AppDriver(System.out);
        app.start(SplashActivity.class, null);
        AgreePageActivity agree = app.waitFor(AgreePageActivity.class, 5000);
        assertNotNull(agree);
        agree.findViewById(R.id.btnAgree).performClick();
        app.runUntil(10000, () -> app.current() == null);
        assertNull(app.current());
        assertEquals(agree.getString(R.string.serverFail1), ShadowToast.getTextOfLatestToast());
    }
}

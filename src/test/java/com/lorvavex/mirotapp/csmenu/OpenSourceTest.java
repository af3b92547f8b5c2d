/*
 * Opens the open source notices screen and checks the text it renders: its heading first, then one
 * library entry.
 */
package com.lorvavex.mirotapp.csmenu;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.app.csmenu.opensource.OpenSourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 20: the open source notices open with their text. */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceTest {
    @Test
    public void noticesOpenWithTheirText() {
        AppDriver app = new AppDriver(System.out);
        app.start(OpenSourceActivity.class, null);
        String screen = app.screen();
        // The rendered text opens with the activity's name after "== " and then its title,
        // indented by two spaces.
        assertTrue(screen.startsWith("== OpenSourceActivity\n  Open source licenses\n"));
        assertTrue(screen.contains("Glide 4.8.0"));
    }
}

package com.lorvavex.mirotapp.csmenu;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.csmenu.alrammsg.AlramMsgActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.base.BaseConfig;
import com.lorvavex.mirotapp.base.database.SQLDataUser;
import com.lorvavex.mirotapp.util.app.fcm.MyFirebaseInstanceIDService;
import com.lorvavex.mirotapp.util.app.fcm.MyFirebaseMessagingService;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18 (push messages) and 19 (alarm messages): a push is kept in the user DB and listed. */
@RunWith(RobolectricTestRunner.class)
public class PushAlarmTest {
    private static int user = 100;
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppDriver.grantAll();
        // The device's shared storage has Android/data, where the app keeps miro.db.
        new File(BaseConfig.APP_PATH).getParentFile().mkdirs();
        // The user DB outlives a test in this JVM: each test is another user, so it sees its own rows.
        MyInfo.getInstance(ctx).setUser_idx(++user);
        ShareData.setSharBoolean(ctx, "myinfo", "PUSH_YN", true);
    }

    /** The push service as Firebase starts it: the message rides in the Intent extras. */
    private void push(String category) {
        Intent i = new Intent(ctx, MyFirebaseMessagingService.class).putExtra("from", "server");
        if (category != null) i.putExtra("category", category);
        Robolectric.buildService(MyFirebaseMessagingService.class, i).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static ListView list(AlramMsgActivity a) {
        return a.findViewById(R.id.listView);
    }

    /** Job 18: a push is notified on "mirot_notify", and the Wi-Fi side menu's alarm messages list it. */
    @Test
    public void pushIsNotifiedAndListedInAlarmMessages() {
        push("feedback");
        List<Notification> n = notifications();
        assertEquals(1, n.size());
        assertEquals("mirot_notify", n.get(0).getChannelId());
        assertEquals(ctx.getString(R.string.recvFeedback), n.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        System.setProperty("mirot.server", "localhost:1/api");
        AppDriver app = new AppDriver(System.out);
        app.start(DeviceActivity.class, null);
        app.run(300);
        app.current().findViewById(R.id.textAlramMsg).performClick();
        AlramMsgActivity msgs = app.waitFor(AlramMsgActivity.class, 3000);
        assertNotNull(msgs);
        assertEquals(1, list(msgs).getCount());
        assertTrue(app.screen().contains(ctx.getString(R.string.recvFeedback)));
    }

    private AlramMsgActivity openMessages(AppDriver app) {
        app.start(AlramMsgActivity.class, null);
        app.run(100);
        return app.current(AlramMsgActivity.class);
    }

    /** Taps the dialog's "yes" on the delete confirmation. */
    private static void confirm(AppDriver app, AlramMsgActivity a) {
        a.findViewById(R.id.btnDelete).performClick();
        app.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        app.run(100);
    }

    /** Job 19: a marked message is deleted from the user DB; the others stay listed. */
    @Test
    public void markedMessageIsDeleted() {
        push("feedback");
        push("water");
        AppDriver app = new AppDriver(System.out);
        AlramMsgActivity a = openMessages(app);
        assertEquals(2, list(a).getCount());
        ListView lv = list(a);
        for (int i = 0; i < 2; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (((TextView) row.findViewById(R.id.textContent)).getText().toString().equals(ctx.getString(R.string.emptyWater)))
                row.findViewById(R.id.btnDelete).performClick();
        }
        confirm(app, a);
        assertEquals(1, list(a).getCount());
        assertTrue(app.screen().contains(ctx.getString(R.string.recvFeedback)));
        assertFalse(app.screen().contains(ctx.getString(R.string.emptyWater)));
    }

    /** Select all deletes several rows at once and leaves the empty page; with none marked only a toast. */
    @Test
    public void selectAllDeletesSeveralAndNoneMarkedOnlyWarns() {
        push("feedback");
        push("water");
        push("water");
        AppDriver app = new AppDriver(System.out);
        AlramMsgActivity a = openMessages(app);
        confirm(app, a);
        assertEquals(ctx.getString(R.string.not_delete_data), ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(a).getCount());
        ShadowDialog.getLatestDialog().dismiss();
        a.findViewById(R.id.btnTotSelect).performClick();
        assertTrue(app.screen().contains(ctx.getString(R.string.totClear)));
        confirm(app, a);
        assertEquals(0, list(a).getCount());
        assertEquals(1, ((ViewFlipper) a.findViewById(R.id.viewFlippper)).getDisplayedChild());
    }

    /** PUSH_YN off drops a message: nothing kept, nothing notified. A refreshed token is logged. */
    @Test
    public void pushOffDropsMessagesAndTokenRefreshIsLogged() {
        ShareData.setSharBoolean(ctx, "myinfo", "PUSH_YN", false);
        push("feedback");
        assertEquals(0, notifications().size());
        assertEquals(0, list(openMessages(new AppDriver(System.out))).getCount());

        String old = FirebaseInstanceId.getInstance().getToken();
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotEquals(old, token);
        boolean logged = false;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("MyFirebaseIIDService")) logged |= l.msg.equals("Refreshed token: " + token);
        assertTrue(logged);
    }

    /** A push that comes while the app is not running is kept for the user of the last login, and listed after the next. */
    @Test
    public void pushInAColdProcessIsListedForTheSavedUser() throws Exception {
        MyInfo.getInstance(ctx).writeMyInfo(ctx); // as the last LOGIN reply saved it
        int me = MyInfo.getInstance(ctx).getUser_idx();
        newProcess();
        push("feedback");
        newProcess();
        MyInfo.getInstance(ctx).setUser_idx(me); // the next auto-login's LOGIN reply
        assertEquals(1, list(openMessages(new AppDriver(System.out))).getCount());
    }

    /** A raised user DB version makes the error log table again, so pushes are still kept. */
    @Test
    public void anUpgradedUserDbStillKeepsPushes() throws Exception {
        SQLDataUser db = SQLDataUser.getInstance(ctx);
        Field helper = SQLDataUser.class.getDeclaredField("mDBHelper");
        helper.setAccessible(true);
        ((SQLiteOpenHelper) helper.get(db)).onUpgrade(db.mDB, 1, 2);
        push("feedback");
        assertEquals(1, list(openMessages(new AppDriver(System.out))).getCount());
    }

    /** The app process ends: the user held in memory is gone. */
    private static void newProcess() throws Exception {
        Field f = MyInfo.class.getDeclaredField("sMyInfo");
        f.setAccessible(true);
        f.set(null, null);
    }
}

/*
 * Robolectric tests of member sign-up: the id and password screen (MemJoinFirstActivity), the
 * profile screen (MemJoinThirdActivity) and the email screen (MemJoinSecondActivity), plus the
 * static TypeCheckUtil rules behind them. The screens pass a partly filled MyInfo along as the
 * "MYINFO" extra, so two tests start a later screen directly with a prepared MyInfo. Assertions
 * look both at the UI (toasts, error texts, visibility) and at what MiroServer recorded for the
 * new user. After each test the driver runs on for a while, then the server is reset and the saved
 * member is cleared.
 */
package com.lorvavex.mirotapp.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.SplashActivity;
import com.lorvavex.mirotapp.app.common.AgreePageActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.login.dlg.MemSelectItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import server.MiroServer;

import static com.lorvavex.mirotapp.util.common.TypeCheckUtil.EmailValidate;
import static com.lorvavex.mirotapp.util.common.TypeCheckUtil.Passwrodvalidate;
import static com.lorvavex.mirotapp.util.common.TypeCheckUtil.idValidate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 4 (sign-up from the login screen) and its rules and error paths. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final MiroServer server = MiroServer.start();
    private final AppDriver app = new AppDriver(new PrintStream(OutputStream.nullOutputStream()));

    @After
    public void forgetUser() {
        // replies still on their way land in this test, not in the next one; no member is left behind
        app.run(1500);
        // The reset follows the drain, so nothing this test started is still in flight when the
        // server is cleared.
        server.reset();
        new MyInfo().setMyInfo(null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Sets only the selected position; callers run the driver briefly afterwards before pressing a
     * button that reads the selection.
     */
    private static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
    }

    /**
     * Reads a view's current text, used to check error labels that are shown instead of toasts.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Id, password (typed twice) and duplicate check on the first sign-up screen. */
    private MemJoinFirstActivity idAndPassword(String id, String pw) {
        // Depends on the driver's current screen already being MemJoinFirstActivity.
        MemJoinFirstActivity first = app.current(MemJoinFirstActivity.class);
        // one request at a time: the nation list first
        assertTrue(app.runUntil(5000, () -> ((Spinner) first.findViewById(R.id.sp_nation)).getCount() == 3));
        type(first, R.id.editID, id);
        first.findViewById(R.id.btn_dup_id).performClick();
        // The result is not asserted here: it waits until either the valid mark or the id error
        // shows, and callers check which one appeared.
        app.runUntil(5000, () -> first.findViewById(R.id.iv_valid_mark).isShown() || first.findViewById(R.id.tv_err_id).isShown());
        type(first, R.id.editPass, pw);
        type(first, R.id.editRePass, pw);
        // Next is pressed even when the check failed, so callers can assert the message it
        // produces.
        first.findViewById(R.id.btnNext).performClick();
        return first;
    }

    @Test
    public void signUpFromTheLoginScreenOpensTheDeviceList() throws Exception {
        // Permissions are granted before the splash screen starts.
        AppDriver.grantAll();
        app.start(SplashActivity.class, null);
        app.waitFor(AgreePageActivity.class, 5000).findViewById(R.id.btnAgree).performClick();
        LoginActivity login = app.waitFor(LoginActivity.class, 10000);
        login.findViewById(R.id.textSignUp).performClick();
        app.waitFor(MemJoinFirstActivity.class, 5000);
        MemJoinFirstActivity first = idAndPassword("newbie01", "newbie12!");
        // After a successful duplicate check, Next reveals the nation section instead of leaving
        // the screen.
        assertTrue(app.runUntil(5000, () -> first.findViewById(R.id.ll_nation).getVisibility() == View.VISIBLE));
        select(first, R.id.sp_nation, 2); // United States
        // A short run lets the selection reach the spinner's listener before Next is pressed.
        app.run(300);
        first.findViewById(R.id.btnNext).performClick();
        // profile: area list of that nation (placeholder, then sorted: California, New York, ...), sex, age
        MemJoinThirdActivity third = app.waitFor(MemJoinThirdActivity.class, 5000);
        // Five entries means the placeholder plus four areas; with the sorted order in the comment
        // above, position 2 is New York, which the server record confirms later.
        assertTrue(app.runUntil(5000, () -> ((Spinner) third.findViewById(R.id.sp_area)).getCount() == 5));
        select(third, R.id.sp_area, 2);
        // The expected stored values (sex 1, age 2) are each one less than the chosen positions 2
        // and 3, so position 0 holds a placeholder in these spinners too.
        select(third, R.id.sp_sex, 2);
        select(third, R.id.sp_age, 3);
        app.run(300);
        // The first Finish press does not leave the screen; the child count is chosen and Finish
        // is pressed again before the email screen is awaited.
        third.findViewById(R.id.btnFinish).performClick();
        // Child-count position 2 is expected to be stored as children 1.
        select(third, R.id.sp_child_count, 2);
        app.run(300);
        third.findViewById(R.id.btnFinish).performClick();
        // email -> JOIN -> LOGIN -> push token -> result -> device list
        MemJoinSecondActivity second = app.waitFor(MemJoinSecondActivity.class, 5000);
        type(second, R.id.editEmail, "newbie@mirot.kr");
        second.findViewById(R.id.btnNext).performClick();
        // The first Next shows the join_sec_desc text; a second Next completes the join and opens
        // the device list.
        assertTrue(app.runUntil(10000, () -> app.screen().contains(ctx.getString(R.string.join_sec_desc))));
        second.findViewById(R.id.btnNext).performClick();
        assertNotNull(app.waitFor(DeviceActivity.class, 10000));

        JsonObject u = server.user("newbie01");
        assertEquals("newbie@mirot.kr", u.get("email").getAsString());
        assertEquals("United States", u.get("ntn_name").getAsString());
        assertEquals("New York", u.get("area_name").getAsString());
        assertEquals(1, u.get("sex").getAsInt());
        assertEquals(2, u.get("age").getAsInt());
        assertEquals(1, u.get("children").getAsInt());
        assertNotNull(u.get("fcm_token"));
        MyInfo me = MyInfo.getInstance(ctx);
        assertEquals(u.get("user_idx").getAsInt(), (int) me.getUser_idx());
        // A new member is expected to be saved with auto login on and an access token.
        assertTrue(me.isAuto_login());
        assertNotNull(me.getAccessToken());
    }


    /** The profile screen opened with chosen values shows them and hands them on unchanged. */
    @Test
    public void theProfileScreenKeepsTheValuesItIsGiven() {
        // Nation 1, sex 1, age 2, children 1 and children age 3 are the values the screen must
        // show and pass on.
        MyInfo filled = new MyInfo();
        filled.setId("again01");
        filled.setNation(1);
        filled.setSex(1);
        filled.setAge(2);
        filled.setChildren(1);
        filled.setChildren_age(3);
        Activity third = app.start(MemJoinThirdActivity.class, new Intent(ctx, MemJoinThirdActivity.class).putExtra("MYINFO", filled));
        app.run(1000);
        String[] ages = ctx.getResources().getStringArray(R.array.agelist);
        // The stored age 2 must show agelist[2]; in the full flow, spinner position 3 gave age 2,
        // consistent with the placeholder in front of the list.
        assertEquals(ages[2], ((MemSelectItem) ((Spinner) third.findViewById(R.id.sp_age)).getSelectedItem()).name);
        // Finish is pressed twice, as in the full flow.
        third.findViewById(R.id.btnFinish).performClick();
        third.findViewById(R.id.btnFinish).performClick();
        MyInfo handedOn = (MyInfo) app.waitFor(MemJoinSecondActivity.class, 5000).getIntent().getSerializableExtra("MYINFO");
        assertEquals(Arrays.asList(1, 2, 1, 3), Arrays.asList(handedOn.getSex(), handedOn.getAge(), handedOn.getChildren(), handedOn.getChildren_age()));
    }

    @Test
    public void idPasswordAndEmailRulesShowTheirMessages() {
        // Ids are accepted at 4 to 20 letters and digits ("abcd" has 4, the last one 20) and
        // refused at 3, at 21, or with "_" or "@".
        assertTrue(idValidate("abcd") && idValidate("User2020") && idValidate("a234567890123456789z"));
        assertFalse(idValidate("abc") || idValidate("a2345678901234567890z") || idValidate("ab_cd") || idValidate("me@mirot.kr"));
        // Passwords of 8 to 20 characters mixing a letter, a digit and a symbol pass; a
        // 6-character one, one missing any of the three kinds, one with a space, and a
        // 21-character one fail.
        assertTrue(Passwrodvalidate("abcd123!") && Passwrodvalidate("A1#bcdefghijklmnopqr"));
        assertFalse(Passwrodvalidate("abc12!") || Passwrodvalidate("abcdefg!") || Passwrodvalidate("abcd1234")
                || Passwrodvalidate("12345678!") || Passwrodvalidate("abcd 123!") || Passwrodvalidate("A1#bcdefghijklmnopqrs"));
        // An email needs a name before "@" and a domain after it; the empty string fails.
        assertTrue(EmailValidate("me@mirot.kr"));
        assertFalse(EmailValidate("me@") || EmailValidate("mirot.kr") || EmailValidate(""));

        MemJoinFirstActivity first = (MemJoinFirstActivity) app.start(MemJoinFirstActivity.class, null);
        // A 2-character id triggers the bad_id toast on Next, before any duplicate check.
        type(first, R.id.editID, "ab");
        first.findViewById(R.id.btnNext).performClick();
        assertEquals(ctx.getString(R.string.bad_id), ShadowToast.getTextOfLatestToast());
        // "password" has no digit or symbol, so the screen shows bad_pass in tv_err_pwd.
        idAndPassword("rules01", "password");
        app.run(1000);
        assertEquals(ctx.getString(R.string.bad_pass), text(first, R.id.tv_err_pwd));
        // The retyped password now differs from the first one, which gives inputValid_pass1.
        type(first, R.id.editRePass, "other12!");
        type(first, R.id.editPass, "rules123!");
        first.findViewById(R.id.btnNext).performClick();
        assertEquals(ctx.getString(R.string.inputValid_pass1), text(first, R.id.tv_err_pwd));
        assertNull(server.user("rules01"));

        MyInfo filled = new MyInfo();
        filled.setId("rules01");
        filled.setPw("rules123!");
        // The email screen is started directly with a prepared MyInfo; the invalid email must
        // produce a toast and create no user.
        Activity second = app.start(MemJoinSecondActivity.class, new Intent(ctx, MemJoinSecondActivity.class).putExtra("MYINFO", filled));
        type(second, R.id.editEmail, "rules@");
        second.findViewById(R.id.btnNext).performClick();
        app.run(1000);
        assertEquals(ctx.getString(R.string.inputValid_email), ShadowToast.getTextOfLatestToast());
        assertNull(server.user("rules01"));
    }

    @Test
    public void aTakenIdIsRefused() {
        server.addUser("taken01", "taken123!");
        MemJoinFirstActivity first = (MemJoinFirstActivity) app.start(MemJoinFirstActivity.class, null);
        // The id already exists on the server, so the duplicate check refuses it.
        idAndPassword("taken01", "other123!");
        app.run(1500);
        // The refusal shows as text under the id field, and the valid mark stays hidden.
        assertEquals(ctx.getString(R.string.areadyJoinMember), text(first, R.id.tv_err_id));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_err_id).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.iv_valid_mark).getVisibility());
        // the id was never confirmed free: Next keeps asking for the check, the nation step stays closed
        assertEquals(ctx.getString(R.string.please_check_id), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, first.findViewById(R.id.ll_nation).getVisibility());
    }
}

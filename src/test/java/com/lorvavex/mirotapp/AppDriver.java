package com.lorvavex.mirotapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.base.database.SQLDataUser;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric as Android would: starts an activity, follows the activities it
 * starts (for a result too), closes the finished ones, hands results back, and reads each screen
 * (activity, the texts shown, dialogs and toasts). The main looper's clock follows real time, so
 * delayed messages fire and replies of background requests arrive as on a device.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Object[]> forResult = new HashMap<>();
    private final PrintStream out;
    private int toasts = ShadowToast.shownToastCount();
    private String lastScreen = "";
    private Activity lastShown;
    private Activity lastStarted;
    public final List<String> seen = new ArrayList<>();

    /** A new driver is a new process: the databases an earlier test left open are let go. */
    public AppDriver(PrintStream out) {
        this.out = out;
        releaseDatabases();
    }

    /**
     * Closes the databases the app keeps open in static singletons and lets the singletons go, so
     * the next getInstance opens the DB of the running test's app. They are closed here, on the
     * test's thread: left to the finalizer, their native connections were closed on its thread
     * while a test used SQLite, which aborted the JVM.
     */
    public static void releaseDatabases() {
        try {
            for (Class<?> c : new Class<?>[]{SQLDataSys.class, SQLDataUser.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() != c || !Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    Object old = f.get(null);
                    for (Field db : c.getDeclaredFields()) {
                        if (old == null || db.getType() != SQLiteDatabase.class) continue;
                        db.setAccessible(true);
                        if (db.get(old) != null) ((SQLiteDatabase) db.get(old)).close();
                    }
                    f.set(null, null);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Grants every permission the manifest asks for, as a user accepting all prompts would. */
    public static void grantAll() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
    }

    /** Saves a member who agreed and logs in by itself, as an earlier run of the app leaves it. */
    public static void saveMember(String id, String pw) {
        Context ctx = RuntimeEnvironment.getApplication();
        ShareData.setSharBoolean(ctx, "MAIN_AGREE_DLG", "SUB_AGREE_DLG", true);
        MyInfo me = MyInfo.getInstance(ctx);
        me.setId(id);
        me.setPw(pw);
        me.setLg_typ("MR");
        me.setAuto_login(true);
        me.writeMyInfo(ctx);
        new MyInfo().setMyInfo(null);
    }

    public Activity start(Class<? extends Activity> cls, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).pause().stop();
        stack.add(c);
        lastStarted = c.get();
        c.setup();
        return c.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> cls) {
        Activity a = current();
        return cls.isInstance(a) ? (T) a : null;
    }

    /**
     * Runs until cond holds or ms of real time pass, three times that when cond is given (a
     * loaded machine answers later; a condition that holds ends the wait at once); returns
     * whether cond held.
     */
    public boolean runUntil(long ms, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + (cond == null ? ms : 3 * ms);
        long last = System.currentTimeMillis();
        while (true) {
            step(Math.max(10, System.currentTimeMillis() - last));
            last = System.currentTimeMillis();
            if (cond != null && cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return cond == null;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs for ms of real time. */
    public void run(long ms) {
        runUntil(ms, null);
    }

    /** Runs until the given activity is on top. */
    public <T extends Activity> T waitFor(Class<T> cls, long ms) {
        runUntil(ms, () -> cls.isInstance(current()));
        return current(cls);
    }

    private void step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        boolean changed = true;
        while (changed) {
            changed = false;
            // started activities are recorded app-wide, so any activity reads them, even when the
            // one that started them has finished in the same call
            ShadowActivity.IntentForResult next;
            while (lastStarted != null && (next = shadowOf(lastStarted).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() == null) continue; // a permission request: the test answers it
                Activity from = current();
                try {
                    Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity started = start(cls, next.intent);
                    if (next.requestCode >= 0 && from != null) forResult.put(started, new Object[]{from, next.intent});
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().isFinishing()) continue;
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                Object[] parent = forResult.remove(c.get());
                ShadowActivity sa = shadowOf(c.get());
                if (top) c.pause().stop();
                c.destroy();
                if (parent != null && !((Activity) parent[0]).isFinishing()) {
                    shadowOf((Activity) parent[0]).receiveResult((Intent) parent[1], sa.getResultCode(), sa.getResultIntent());
                }
                if (top && !stack.isEmpty() && !current().isFinishing()) stack.get(stack.size() - 1).start().resume();
                changed = true;
                break;
            }
        }
        report();
    }

    private void report() {
        while (toasts < ShadowToast.shownToastCount()) {
            toasts++;
            String t = "toast: " + ShadowToast.getTextOfLatestToast();
            seen.add(t);
            out.println(t);
        }
        if (current() != null) lastShown = current();
        String s = screen();
        if (!s.equals(lastScreen)) {
            lastScreen = s;
            seen.add(s);
            out.println(s);
        }
    }

    /** The activity on top and the texts it shows, then any dialog shown over it. */
    public String screen() {
        Activity a = current();
        if (a == null) return "== (no activity)";
        StringBuilder sb = new StringBuilder("== " + a.getClass().getSimpleName() + "\n");
        texts(a.getWindow().getDecorView(), sb);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) {
                sb.append("-- dialog\n");
                texts(d.getWindow().getDecorView(), sb);
            }
        }
        return sb.toString().trim();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append("  ").append(t.toString().trim().replace('\n', ' ')).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /** Saves the window of the last activity shown as a PNG. */
    public void savePng(String path) throws Exception {
        View root = lastShown != null ? lastShown.getWindow().getDecorView() : null;
        if (root == null || root.getWidth() == 0) return;
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream f = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }
}

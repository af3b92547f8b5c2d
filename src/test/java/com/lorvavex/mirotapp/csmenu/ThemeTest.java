/*
 * Checks that the theme mode and wallpaper picked in the theme screens show up on the device list
 * and the BLE scan list. Before each test, a content provider under the media store authority
 * holds one 40x40 red PNG and one video, both in DCIM. The first test goes from the side menu
 * through the theme, picker and apply screens. It then reads the lists' text colours and the
 * centre pixel of each background. The second test saves a wallpaper path directly and checks that
 * the default wallpaper and white mode swap the backgrounds, and that the picker will not go on
 * without a choice.
 */
package com.lorvavex.mirotapp.csmenu;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.BleScanListActivity;
import com.lorvavex.mirotapp.app.csmenu.theme.ThemeActivity;
import com.lorvavex.mirotapp.app.csmenu.theme.ThemeApplyActivity;
import com.lorvavex.mirotapp.app.csmenu.theme.ThemePickerActivity;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 17: theme mode and wallpaper chosen in the side menu's theme screens show on the lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTest {
    /**
     * The Robolectric application: its content resolver, shared preferences and resources are used
     * here.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The device's media store (stand-in for the system's provider): rows of the "files" table. */
    public static class MediaHost extends ContentProvider {
        /**
         * Built by SQLiteDatabase.create(null), so it has no file, and each provider instance
         * starts with an empty table.
         */
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only these five columns exist, so a projection or selection naming any other column
            // fails in SQLite.
            db.execSQL("create table files (_id integer primary key, _data text, bucket_display_name text, media_type integer, date_added integer)");
            return true;
        }
        /**
         * The URI is ignored, and the caller's projection, selection and order go straight to the
         * one table, so the picker's own filter decides which rows come back.
         */
        @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            return db.query("files", p, sel, args, null, null, order);
        }
        @Override public Uri insert(Uri uri, ContentValues v) {
            // Appends the new row id to the given URI; SQLiteDatabase.insert returns -1 on
            // failure, which would give a URI ending in "/-1".
            return Uri.withAppendedPath(uri, "" + db.insert("files", null, v));
        }
        /**
         * Called from closeMedia after each test.
         */
        @Override public void shutdown() { db.close(); }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Nothing is ever deleted or changed, so both report zero rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Path of the red PNG; the second test saves it as THEME_IMAGE.
     */
    private String photo;
    private MediaHost media;

    @Before
    public void setUp() throws Exception {
        AppDriver.grantAll();
        System.setProperty("mirot.server", "localhost:1/api");
        // Media store queries made through the content resolver now reach MediaHost.
        media = Robolectric.setupContentProvider(MediaHost.class, MediaStore.AUTHORITY);
        // one red photo in the camera folder, and a video that the picker leaves out
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        // Filled with pure red. PNG keeps the pixels exactly, so shown() can wait for a centre
        // pixel equal to Color.RED.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        photo = new File(dir, "red.png").getPath();
        try (FileOutputStream f = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        // Both rows share the DCIM bucket and differ only in media_type; the first test expects
        // the picker grid to hold just one item.
        media(photo, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        media(new File(dir, "clip.mp4").getPath(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    }

    /** Closed here, not by the finalizer on its own thread. */
    @After
    public void closeMedia() {
        // Closes MediaHost's in-memory database.
        media.shutdown();
    }

    /**
     * Adds one row for a file path with the given media type; date_added is in seconds, e.g. 12345
     * ms gives 12.
     */
    private void media(String path, int type) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Files.FileColumns.DATA, path);
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "DCIM");
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type);
        v.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        // The "external" files URI carries MediaStore.AUTHORITY, so the row lands in MediaHost.
        ctx.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
    }

    /** The colour at the middle of what the view shows. */
    private static int shown(AppDriver app, ImageView iv) {
        // Checks the drawable again until it samples red or 5000 ms pass. The second read returns
        // the real colour after a timeout, so a failed assert shows what was drawn.
        app.runUntil(5000, () -> colour(iv.getDrawable()) == Color.RED);
        return colour(iv.getDrawable());
    }

    /**
     * Scales any drawable to 20x20 and reads pixel (10,10), its centre. Bitmaps and the default
     * backgrounds are therefore compared the same way; the class's NATIVE graphics mode makes the
     * pixels real.
     */
    private static int colour(Drawable d) {
        Bitmap bm = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 20, 20);
        d.draw(new Canvas(bm));
        return bm.getPixel(10, 10);
    }

    /** Job 17: side menu -> theme: black, wallpaper from the gallery -> the lists and menu are black on the photo. */
    @Test
    public void blackThemeAndPickedWallpaperShowOnTheLists() {
        AppDriver app = new AppDriver(System.out);
        // Taps the theme setting on the device list's side menu.
        click(app.start(DeviceActivity.class, null), R.id.textThemeSetting);
        Activity theme = app.waitFor(ThemeActivity.class, 3000);
        assertNotNull(theme);
        // Black is chosen before the picker opens, and the check below shows it is still set on
        // return.
        click(theme, R.id.rl_black);
        click(theme, R.id.rl_wallpaper);
        Activity picker = app.waitFor(ThemePickerActivity.class, 3000);
        RecyclerView grid = picker.findViewById(R.id.rv_content);
        // The grid fills after the screen shows, so this waits up to 5 s for a first cell; the
        // count then shows the video was left out.
        app.runUntil(5000, () -> grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        click(picker, R.id.relNext);
        // The apply screen's relNext confirms the photo chosen in the picker.
        click(app.waitFor(ThemeApplyActivity.class, 3000), R.id.relNext);
        theme = app.waitFor(ThemeActivity.class, 3000);
        // The wallpaper check and the black check are both on when the theme screen comes back.
        assertEquals(View.VISIBLE, visible(theme, R.id.iv_new_checked));
        assertEquals(View.VISIBLE, visible(theme, R.id.iv_black_checked));
        click(theme, R.id.relBack);

        Activity list = app.waitFor(DeviceActivity.class, 3000);
        app.run(300);
        // In black mode the list's title and help text are white.
        assertEquals(Color.WHITE, ((TextView) list.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) list.findViewById(R.id.textHelp)).getCurrentTextColor());
        assertEquals(Color.RED, shown(app, list.findViewById(R.id.iv_bg)));

        // The scan list is started directly, not from the theme screens, yet it shows the same
        // mode and photo; the choice is therefore saved, not passed along to a single screen.
        Activity ble = app.start(BleScanListActivity.class, null);
        app.run(300);
        assertEquals(Color.WHITE, ((TextView) ble.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(Color.RED, shown(app, ble.findViewById(R.id.iv_bg)));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static int visible(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Default wallpaper gives the mode's own background (black: bg_main_black, white: bg_main); the picker needs a choice. */
    @Test
    public void defaultWallpaperFollowsTheModeAndThePickerNeedsAChoice() {
        // With a saved wallpaper path, the theme screen opens with the new-wallpaper check already
        // on.
        ShareData.setSharString(ctx, "myinfo", "THEME_IMAGE", photo);
        AppDriver app = new AppDriver(System.out);
        Activity theme = app.start(ThemeActivity.class, null);
        assertEquals(View.VISIBLE, visible(theme, R.id.iv_new_checked));
        click(theme, R.id.rl_black);
        // Choosing the default wallpaper moves the check from new to default and leaves the black
        // check as it was.
        click(theme, R.id.rl_wallpaper_default);
        assertEquals(View.VISIBLE, visible(theme, R.id.iv_default_checked));
        assertEquals(View.GONE, visible(theme, R.id.iv_new_checked));
        assertEquals(View.VISIBLE, visible(theme, R.id.iv_black_checked));
        Activity list = app.start(DeviceActivity.class, null);
        app.run(300);
        // Compares centre pixels, not drawable identity, so any background whose centre matches
        // bg_main_black passes.
        assertEquals(colour(ctx.getDrawable(R.drawable.bg_main_black)), colour(((ImageView) list.findViewById(R.id.iv_bg)).getDrawable()));
        list.finish();
        app.run(300);

        // Switching to white changes the scan list's background to bg_main and its title to
        // color_3f3f3f.
        click(theme, R.id.rl_white);
        assertEquals(View.VISIBLE, visible(theme, R.id.iv_white_checked));
        assertEquals(View.GONE, visible(theme, R.id.iv_black_checked));
        Activity ble = app.start(BleScanListActivity.class, null);
        app.run(300);
        assertEquals(colour(ctx.getDrawable(R.drawable.bg_main)), colour(((ImageView) ble.findViewById(R.id.iv_bg)).getDrawable()));
        assertEquals(ctx.getColor(R.color.color_3f3f3f), ((TextView) ble.findViewById(R.id.tv_title)).getCurrentTextColor());
        ble.finish();
        app.run(300);

        click(theme, R.id.rl_wallpaper);
        Activity picker = app.waitFor(ThemePickerActivity.class, 3000);
        // relNext is tapped before any grid cell, so no photo is chosen.
        click(picker, R.id.relNext);
        app.run(100);
        // Going on without a choice only shows the "select" toast, and the picker stays the front
        // screen.
        assertEquals(ctx.getString(R.string.select), ShadowToast.getTextOfLatestToast());
        assertEquals(picker, app.current());
    }
}

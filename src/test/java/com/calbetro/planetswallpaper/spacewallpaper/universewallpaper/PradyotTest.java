/*
 * Covers pradyot's screen actions, with a fresh launch for each test: the cached default config
 * and the gallery, the preview under overlapping selections, and set, save, share and back.
 * Results are identified by the top-left pixel of a drawable. Actions that end on the done screen
 * are checked by opening gannett with the intent that pradyot started; gannett shows whatever
 * message is stored under "colonial".
 */
package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics give decoded images their real pixels, which the colour comparisons depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PradyotTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("aminameen", 0);
    private pradyot activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(pradyot.class).setup().get();
    }

    private Gallery gallery() {
        return activity.findViewById(R.id.dharmaditya);
    }

    /**
     * Idling after setSelection runs any work the selection posts before the test acts.
     */
    private void select(int position) {
        gallery().setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The first pixel serves as a fingerprint of a wallpaper; the tests rely on sun and neptune
     * differing there.
     */
    private int colour(int wallpaper) {
        return BitmapFactory.decodeResource(app.getResources(), wallpaper).getPixel(0, 0);
    }

    // The done screen that pradyot opened shows its message.
    private void assertDone(String message) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        gannett done = Robolectric.buildActivity(gannett.class, next).setup().get();
        assertEquals(message, ((TextView) done.findViewById(R.id.colonial)).getText().toString());
    }

    @Test
    public void launchCachesTheDefaultConfigAndShowsTheGallery() {
        // Launch stores version 100 under "licensee" and the default config as JSON under
        // "bordeaux"; a non-null dragging shows that the JSON parses as an AppConfig.
        assertEquals(100, prefs.getLong("licensee", 0));
        assertNotNull(new com.google.gson.Gson().fromJson(prefs.getString("bordeaux", ""), AppConfig.class).dragging);
        assertEquals(3, gallery().getCount());
        assertNotNull(((ImageView) gallery().getSelectedView()).getDrawable());
    }

    @Test
    public void previewShowsTheLatestSelectionAndCancelsTheEarlier() {
        List<Runnable> queued = new ArrayList<>();
        // AsyncTasks now only queue their runnable, so the test decides when and in what order the
        // decodes run.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        activity.onItemSelected(gallery(), null, 0, 0);
        // Position 0 first, then position 2, which is the sun wallpaper (as the save test shows).
        activity.onItemSelected(gallery(), null, 2, 2);
        // The earlier decode runs last: only its cancellation keeps it off the screen.
        Collections.reverse(queued);
        for (Runnable decode : queued) {
            decode.run();
        }
        shadowOf(getMainLooper()).idle();
        ImageView preview = activity.findViewById(R.id.irish);
        // The sun's pixel proves that the later selection won.
        assertEquals(colour(R.drawable.sun), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void setSetsTheSelectedWallpaperCountsItAndShowsDone() {
        select(1);
        activity.findViewById(R.id.milestone).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(R.drawable.neptune), wallpaper.getPixel(0, 0));
        // One set makes each of these two counters 1.
        assertEquals(1, prefs.getLong("enhance", 0));
        assertEquals(1, prefs.getLong("petroleum", 0));
        assertDone("Wallpaper set");
    }

    @Test
    public void saveAsksForPermissionThenCopiesTheWallpaperAndRegistersIt() throws Exception {
        select(2);
        // Without the write permission, the click only asks for it, so nothing is written yet.
        activity.findViewById(R.id.insulation).performClick();
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(write));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wallpaper_sun.png");
        assertFalse(saved.exists());

        shadowOf(app).grantPermissions(write);
        // The grant result alone leads to the save and the done screen.
        activity.onRequestPermissionsResult(0, new String[]{write}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertDone("Saved to Download/wallpaper_sun.png");
        // Saving again replaces the copy.
        activity.findViewById(R.id.insulation).performClick();
        try (InputStream original = app.getResources().openRawResource(R.drawable.sun)) {
            // Byte equality shows that the resource is copied as is, not decoded and encoded
            // again.
            assertArrayEquals(original.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The first insert into the content resolver registers the file by its path, with a
        // generic image type.
        ContentValues registered = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), registered.get("_data"));
        assertEquals("image/*", registered.get("mime_type"));
        // Two saves make each of these counters 2.
        assertEquals(2, prefs.getLong("roads", 0));
        assertEquals(2, prefs.getLong("cuba", 0));
    }

    @Test
    public void shareOffersThePngThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select(1);
        activity.findViewById(R.id.kamalesh).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share wallpaper", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The shared URI is read back through the content resolver; its first pixel matches
        // neptune, the selected wallpaper.
        try (InputStream shared = app.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(colour(R.drawable.neptune), BitmapFactory.decodeStream(shared).getPixel(0, 0));
        }
    }

    @Test
    public void backOpensTheExitScreen() {
        activity.onBackPressed();
        assertEquals(specify.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks interstitial placements on real screens, then their gates on their own. The first test
 * publishes a version-101 config, then walks through pradyot, its gallery, specify and a second
 * launch, idling the main looper so that posted reads and shows run, and reads the show counts
 * from "aminameen". The second test probes Placement parsing and isDue with records written by
 * hand.
 */
package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Gallery;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteConfigTest.PlayServices.class)
public class InterstitialTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("aminameen", 0);

    @Before
    public void clear() {
        // Resets state shared across tests before each one. dropPreloaded never uses its activity,
        // so null is enough.
        FirebaseDatabase.getInstance().getReference(RemoteConfigTest.REMOTE).setValue(null);
        Interstitials.dropPreloaded(null);
    }

    @Test
    public void placementsShowWithinTheirCaps() {
        // "gallery": one a day, five in all, any roll; "return": three a day; "exit": one a day.
        RemoteConfigTest.publish(101, RemoteConfigTest.config("release", "1,5,100,0,0,app,gallery-unit,0",
                "3,10,100,0,0,app,return-unit,0", "1,5,100,0,0,app,exit-unit,0"));
        ActivityController<pradyot> controller = Robolectric.buildActivity(pradyot.class).setup();
        pradyot activity = controller.get();
        // setup() only posts the database answer and the zero-delay show; this idle is what runs
        // them.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, Interstitials.shownToday(app, "gallery"));
        assertEquals("return", Interstitials.preloadedKey);

        // Paging the gallery past fingertips + 5 views shows the preloaded "return" interstitial.
        Gallery gallery = activity.findViewById(R.id.dharmaditya);
        // fingertips is 10 in RemoteConfigTest.config, so the threshold is 15 views; 16 calls
        // cycling through positions 0 to 2 go one past it.
        for (int i = 0; i < 16; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(1, Interstitials.shownToday(app, "return"));
        // Interstitial.show clears its loaded flag, so the used preload no longer counts.
        assertFalse(Interstitials.isPreloaded(activity));

        // Returning to pradyot preloads a new one.
        controller.pause().resume();
        assertTrue(Interstitials.isPreloaded(activity));

        Robolectric.buildActivity(specify.class).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, Interstitials.shownToday(app, "exit"));

        // The next launch finds the day's cap reached.
        Robolectric.buildActivity(pradyot.class).setup();
        shadowOf(getMainLooper()).idle();
        // gallery already has 1 show today against its cap of 1 a day, so this launch adds none.
        assertEquals(1, Interstitials.shownInAll(app, "gallery"));
    }

    @Test
    public void gatesRefuseOutsideTheirSettings() {
        assertEquals(0, new Placement("").maxPerDay);
        assertEquals("", new Placement("1,2").adUnit);
        // "x" fails parseInt after maxPerDay was already set to 1; the catch puts it back to 0.
        assertEquals(0, new Placement("1,5,x,0,0,app,unit,0").maxPerDay);

        prefs.edit().putLong("goodk", 50).putLong("diff", 3).commit();
        // Roll 50 <= 50 and launches 3 >= 3; with no "shownatk" the last show counts as time 0, so
        // a gap of 0 passes.
        assertTrue(Interstitials.isDue(app, "k", 50, 3, 0));
        // Each of these fails one gate: roll 50 exceeds 0 and 49, and 3 launches fall short of 4.
        assertFalse(Interstitials.isDue(app, "k", 0, 3, 0));
        assertFalse(Interstitials.isDue(app, "k", 49, 3, 0));
        assertFalse(Interstitials.isDue(app, "k", 50, 4, 0));
        prefs.edit().putLong("shownatk", System.currentTimeMillis()).commit();
        assertFalse(Interstitials.isDue(app, "k", 50, 3, 60));

        // Shows of an earlier day don't count today, but still count in all.
        prefs.edit().putLong("showndayk", 0).putInt("showntodayk", 3).putInt("shownk", 3).commit();
        // Day 0 is not today, so that day's 3 shows read as 0 today.
        assertEquals(0, Interstitials.shownToday(app, "k"));
        assertEquals(3, Interstitials.shownInAll(app, "k"));
    }
}

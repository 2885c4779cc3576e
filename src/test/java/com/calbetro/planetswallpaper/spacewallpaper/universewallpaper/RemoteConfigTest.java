/*
 * Tests which config pradyot applies at launch. publish writes a VersionedConfig to the in-process
 * database, cache writes a "debug" config and its version to "aminameen", and remote reads the
 * node back. "lighter" being true tells that a cached "debug" config was applied. When Play
 * services report available, the remote version is compared with the cached one; without them,
 * only the cached version counts.
 */
package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /** Play services answer SUCCESS, so pradyot takes the online path. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The node path that InterstitialTest also uses.
     */
    static final String REMOTE = "config/universe";
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("aminameen", 0);

    /** A whole config; supply "debug" (the "varieties" value) marks it as applied through "lighter". */
    static AppConfig config(String supply, String flop21, String flop22, String flop41) {
        AppConfig config = new AppConfig();
        // fingertips 10 sets the gallery view count that InterstitialTest pages past; flop fields
        // not passed in stay null.
        config.dragging = 100L;
        config.delicious = 0L;
        config.fingertips = 10L;
        config.annapolis = 20L;
        config.topless = 0L;
        config.supply = supply;
        config.flop21 = flop21;
        config.flop22 = flop22;
        config.flop41 = flop41;
        return config;
    }

    static void publish(long version, AppConfig config) {
        VersionedConfig remote = new VersionedConfig();
        remote.resorts = version;
        remote.dmoz = config;
        FirebaseDatabase.getInstance().getReference(REMOTE).setValue(remote);
    }

    static VersionedConfig remote() {
        // A one-slot array lets the listener hand its result out. The listener is only posted, so
        // the idle below runs it before the return.
        final VersionedConfig[] read = new VersionedConfig[1];
        FirebaseDatabase.getInstance().getReference(REMOTE).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                read[0] = dataSnapshot.getValue(VersionedConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(getMainLooper()).idle();
        return read[0];
    }

    @Before
    public void clearRemote() {
        // Each test starts with no remote node.
        FirebaseDatabase.getInstance().getReference(REMOTE).setValue(null);
    }

    private void cache(long version) {
        prefs.edit().putString("bordeaux", new Gson().toJson(config("debug", "", "", ""))).putLong("licensee", version).commit();
    }

    private void launch() {
        Robolectric.buildActivity(pradyot.class).setup();
    }

    @Test
    @Config(shadows = PlayServices.class)
    public void onlineComparesTheRemoteVersionWithTheCache() {
        // No remote node: the defaults are written there under version 100, and the cache applied.
        cache(100);
        launch();
        // The remote holds the defaults' "release" supply while the cache keeps "debug", so
        // writing the remote leaves the cache alone.
        assertEquals(Long.valueOf(100), remote().resorts);
        assertEquals("release", remote().dmoz.supply);
        assertTrue(prefs.getBoolean("lighter", false));

        // The same version: the cache is applied, not replaced.
        launch();
        assertEquals(100, prefs.getLong("licensee", 0));
        // Same version 100: the cached "debug" config survives.
        assertTrue(prefs.getString("bordeaux", "").contains("debug"));
        assertTrue(prefs.getBoolean("lighter", false));

        // A newer version: fetched, cached and applied.
        publish(101, config("debug", "", "", "x"));
        // The cache is set to "release", so the "x" in flop41 and version 101 can come only from
        // the fetch.
        prefs.edit().putString("bordeaux", new Gson().toJson(config("release", "", "", ""))).commit();
        launch();
        assertEquals(101, prefs.getLong("licensee", 0));
        assertEquals("x", new Gson().fromJson(prefs.getString("bordeaux", ""), AppConfig.class).flop41);
        assertTrue(prefs.getBoolean("lighter", false));
    }

    @Test
    public void withoutPlayServicesTheCacheIsAppliedOnlyFromTheDefaultVersion() {
        cache(99);
        launch();
        // Because the default is true, only a stored false passes: at version 99 the cache is not
        // applied.
        assertFalse(prefs.getBoolean("lighter", true));
        cache(100);
        launch();
        // At version 100 it is.
        assertTrue(prefs.getBoolean("lighter", false));
    }
}

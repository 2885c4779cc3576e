/*
 * Tests specify, the screen that pradyot's back press opens. The setup reaches it through the
 * intent that the back press started. The checks cover eight distinct titles, each labelled
 * "Install", the links its images open, opening with no cached config, and the share action and
 * the two close controls.
 */
package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpecifyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private specify exit;

    @Before
    public void openFromBackOnPradyot() {
        pradyot main = Robolectric.buildActivity(pradyot.class).setup().get();
        main.onBackPressed();
        // Building specify from pradyot's started intent opens it as the back press would.
        exit = Robolectric.buildActivity(specify.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private String text(int id) {
        return ((TextView) exit.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEightTitlesWithTheirLabels() {
        int[] titles = {R.id.udyam, R.id.jeep, R.id.prone, R.id.pimp, R.id.teak, R.id.strategies, R.id.skiing, R.id.stationary};
        int[] labels = {R.id.largest, R.id.angles, R.id.williams, R.id.troubled, R.id.suhrid, R.id.shields, R.id.married, R.id.revolving};
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            shown.add(text(titles[i]));
            assertEquals("Install", text(labels[i]));
        }
        // Blank titles are dropped before counting, so eight means eight distinct non-empty
        // titles.
        shown.remove("");
        assertEquals(8, shown.size());
    }

    @Test
    public void imagesOpenTheStoreWhenInstalledElseAnyViewer() {
        // When no app answers the market link, the click opens the https store page as an implicit
        // intent, so no component is set.
        exit.findViewById(R.id.boring).performClick();
        Intent web = shadowOf(exit).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=org.example.mars", web.getDataString());
        assertNull(web.getComponent());

        // Registering a store activity for this market link makes it resolvable, so the click
        // targets that activity directly.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.example.moon")), store);
        exit.findViewById(R.id.fomit).performClick();
        Intent market = shadowOf(exit).getNextStartedActivity();
        assertEquals("market://details?id=org.example.moon", market.getDataString());
        assertEquals(new ComponentName("com.android.vending", "Store"), market.getComponent());
    }

    @Test
    public void opensWithoutACachedConfig() {
        // Without "bordeaux" the screen still opens and labels its items.
        app.getSharedPreferences("aminameen", 0).edit().remove("bordeaux").commit();
        specify bare = Robolectric.buildActivity(specify.class).setup().get();
        assertEquals("Install", ((TextView) bare.findViewById(R.id.largest)).getText().toString());
    }

    @Test
    public void shareSendsTheAppLinkAndBothControlsClose() {
        shadowOf(exit).getOptionsMenu().performIdentifierAction(R.id.action_share, 0);
        Intent send = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text links to this app's store page by its package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        exit.findViewById(R.id.ganendra).performClick();
        assertTrue(exit.isFinishing());
        specify again = Robolectric.buildActivity(specify.class).setup().get();
        // The second close control is the last child of the grid that holds ganendra. It is found
        // on a fresh specify, because the first one is finishing.
        ViewGroup grid = (ViewGroup) again.findViewById(R.id.ganendra).getParent();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertTrue(again.isFinishing());
    }
}

/*
 * Builds a promotion screen whose texts and link targets all come from the "aminameen" shared
 * preferences, and may show one interstitial ad through Interstitials. onCreate reads every
 * preference once into fields, fills the labels, and wires eight image tiles to openStorePage.
 * Each tile reads its link code from preferences at click time. Still in onCreate, a Placement is
 * built from the stored AppConfig JSON, and Interstitials is asked to show an ad only when its
 * counters and two preference flags allow. The share menu item and openStorePage use fields that
 * onCreate set, so they depend on it having run.
 */
package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

public class specify extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * These are set once in onCreate, with the empty string as the default for each key, so none
     * of them is null afterwards; the share item reads shareTextPrefix and shareType, and
     * openStorePage reads uriPrefix, targetPackage and shareTextPrefix.
     */
    String empty, madurValue, placementKey, uriPrefix, shareTextPrefix, shareType, berliosValue, riotValue, elderValue,targetPackage;

    /**
     * Its signature takes a single View, the form an XML onClick attribute calls; it closes the
     * screen the same way the ganendra listener does.
     */
    public void exits(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.bukka);

        findViewById(R.id.ganendra).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                finish();
            }
        });
        // MODE_PRIVATE limits the file to this app; every later read in this class goes through
        // this one prefs instance.
        prefs = getSharedPreferences("aminameen", MODE_PRIVATE);
        empty = "";
        madurValue=prefs.getString("madur", empty);
        placementKey=prefs.getString("salil", empty);
        uriPrefix=prefs.getString("exam", empty);
        shareTextPrefix=prefs.getString("prison", empty);
        elderValue=prefs.getString("elder", empty);
        riotValue=prefs.getString("riot", empty);
        targetPackage=prefs.getString("begun", empty);
        shareType=prefs.getString("feedback", empty);
        berliosValue=prefs.getString("berlios", empty);
        // Copies the current "madur" value under "rival" straight away; apply writes in the
        // background, so onCreate does not wait for the disk.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("rival", madurValue);
        editor.apply();
        ((TextView)findViewById(R.id.udyam)).setText(prefs.getString("efficacy", empty));
        ((TextView)findViewById(R.id.plural)).setText(prefs.getString("frankfurt", empty));
        // Each of the eight tiles below follows one pattern: a title from its own key, a caption
        // from the shared "slack" key, and a click that opens a store page. The code is fetched
        // inside the click handler, so a preference changed after onCreate is used on the next
        // tap.
        ImageView fomit=findViewById(R.id.fomit);
        ((TextView)findViewById(R.id.largest)).setText(prefs.getString("slack", empty));
        fomit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("dhiraj", empty));
            }
        });

        ((TextView)findViewById(R.id.jeep)).setText(prefs.getString("tragedy", empty));
        ImageView boring=findViewById(R.id.boring);
        ((TextView)findViewById(R.id.angles)).setText(prefs.getString("slack", empty));
        boring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("ching", empty));
            }
        });

        ((TextView)findViewById(R.id.prone)).setText(prefs.getString("ladder", empty));
        ImageView abhinandana=findViewById(R.id.abhinandana);
        ((TextView)findViewById(R.id.williams)).setText(prefs.getString("slack", empty));
        abhinandana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("badges", empty));
            }
        });

        ((TextView)findViewById(R.id.pimp)).setText(prefs.getString("several", empty));
        ImageView texans=findViewById(R.id.texans);
        ((TextView)findViewById(R.id.troubled)).setText(prefs.getString("slack", empty));
        texans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("yaalvendan", empty));
            }
        });

        ((TextView)findViewById(R.id.teak)).setText(prefs.getString("bilingual", empty));
        ImageView diana=findViewById(R.id.diana);
        ((TextView)findViewById(R.id.suhrid)).setText(prefs.getString("slack", empty));
        diana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("payne", empty));
            }
        });
        ((TextView)findViewById(R.id.strategies)).setText(prefs.getString("pradyun", empty));
        ImageView capacitor=findViewById(R.id.capacitor);
        ((TextView)findViewById(R.id.shields)).setText(prefs.getString("slack", empty));
        capacitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("midway", empty));
            }
        });

        ((TextView)findViewById(R.id.skiing)).setText(prefs.getString("deviations", empty));
        ImageView minnesota=findViewById(R.id.minnesota);
        ((TextView)findViewById(R.id.married)).setText(prefs.getString("slack", empty));
        minnesota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("downtime", empty));
            }
        });
        ((TextView)findViewById(R.id.stationary)).setText(prefs.getString("opponent", empty));
        ImageView islands=findViewById(R.id.islands);
        ((TextView)findViewById(R.id.revolving)).setText(prefs.getString("slack", empty));
        islands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openStorePage(specify.this, prefs.getString("color", empty));
            }
        });

        // Set in code, so it overrides any background the bukka layout gives mainLL.
        findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);
        // The "bordeaux" entry is expected to hold a JSON object for AppConfig. A null flop41 is
        // replaced with the empty string, so Placement is never built with null.
        AppConfig config = new Gson().fromJson(prefs.getString("bordeaux", empty), AppConfig.class);
        // Gson gives null when the stored text yields no object; a default AppConfig is used then,
        // so the field accesses below cannot hit a null config.
        if (config == null)
            config = new AppConfig();
        if (config.flop41 == null)
            config.flop41 = empty;
        // Runs on every creation, before any of the placement checks below, whether or not an ad
        // ends up shown.
        Interstitials.start(this);

        // The Placement's maxPerDay, maxInAll, maxRoll, minLaunches, gapSeconds, appId, adUnit and
        // delayMillis feed the condition and the show call below.
        Placement placement = new Placement(config.flop41);
        // Counts are looked up under placementKey, read from "salil". For example, with maxPerDay
        // 3 and shownToday 3, the first test fails and nothing else in the condition runs.
        int shownToday = Interstitials.shownToday(this, placementKey);

        // All five conditions must hold. "prithu" must be zero or below (default 0) and
        // "bernstein" must be true (default false). Because && short-circuits, isDue is only
        // called when the four earlier checks pass.
        if (shownToday < placement.maxPerDay && Interstitials.shownInAll(this, placementKey) < placement.maxInAll
                && prefs.getLong("prithu", 0) < 1 && prefs.getBoolean("bernstein", false)
                && Interstitials.isDue(this, placementKey, placement.maxRoll, placement.minLaunches, placement.gapSeconds)
                ) {
            // setAppId runs before loadAndShow.
            Interstitials.setAppId(placement.appId);
            // placementKey is passed with the ad unit and delay; it is the same key the counts
            // above were read under.
            Interstitials.loadAndShow(placement.adUnit, this, placement.delayMillis, placementKey);
        }
    }

    /**
     * Inflates the tramadol menu; the handler below acts only on action_share.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.tramadol, menu);
		return super.onCreateOptionsMenu(menu);
	}

    /**
     * Share builds an ACTION_SEND whose text is shareTextPrefix with getPackageName() appended,
     * and whose MIME type is the "feedback" value.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_share:
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareTextPrefix+getPackageName());
            intent.setType(shareType);
            startActivity(intent);
            return true;
        // Every other item goes to the framework's default handling.
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Both lifecycle overrides only call super; no state is saved or restored here.
     */
    @Override
    protected void onPause() {
	    super.onPause();
	}

    @Override
    protected void onResume() {
        super.onResume();

    }

    // Opens the link in the configured store app when it is installed, otherwise in any viewer.
    public void openStorePage(Context context, String code) {
        // The URI is uriPrefix with code appended.
        Intent marketintent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + code));
        PackageManager pm = context.getPackageManager();
        boolean found = false;

        // Flags 0 list every activity that can view this URI; the loop skips any whose package is
        // not targetPackage.
        for (ResolveInfo info : pm.queryIntentActivities(marketintent, 0)) {
            if (!info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                continue;
            }
            // The first matching activity wins, and the break after startActivity stops the
            // search, so at most one activity is launched here.
            ActivityInfo activity = info.activityInfo;
            ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
            // NEW_TASK lets a non-Activity context start the intent; the other two flags reuse the
            // target's existing task and clear anything stacked above the activity.
            marketintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            marketintent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            marketintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setComponent pins the intent to that one activity, so the system offers no choice of
            // app.
            marketintent.setComponent(name);
            context.startActivity(marketintent);
            found = true;
            break;
        }

        // Reached when no activity from targetPackage matched, including when the query returned
        // nothing; a plain VIEW intent with shareTextPrefix plus code then goes to whatever app
        // the system resolves.
        if (!found) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shareTextPrefix + code)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to Interstitials.onActivityResult whatever its request code.
        Interstitials.onActivityResult(requestCode, resultCode, data);
    }
}

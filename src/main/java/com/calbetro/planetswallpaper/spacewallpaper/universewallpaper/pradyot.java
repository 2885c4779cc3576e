/*
 * Shows a gallery of bundled wallpapers and lets the user set, save to Downloads, or share the
 * selected one, while interstitial ads are gated by a cached or remote config. onCreate decodes a
 * raw resource into preferences through loadSettings, reads dozens of strings from them, resets
 * per-launch counters and builds the gallery. It then picks a config: it compares the cached JSON
 * and version ("bordeaux", "licensee") with a version read from Firebase, and ends in applyConfig,
 * which may show or preload interstitials through Interstitials. Selecting a gallery item starts a
 * WallpaperLoader that decodes the full image into the preview, while ImageAdapter counts getView
 * calls to trigger showGalleryInterstitial. The preferences and editor fields and the parsed
 * config are shared by almost every method, and loadSettings must run before any preference read.
 */
package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Listens both for gallery selection, which drives the preview decode, and for clicks on the three
 * action buttons.
 */
public class pradyot extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    String einstein, shriyans, flatbed, roses,
            diversity, wallpaperName, personally, salzburg, tusharkanti, shareTitle,
            speciality, returning, shareFolder;

    /**
     * preferences is fetched again after each apply(), and editor is reassigned in some methods
     * but reused in others, such as cacheDefaults and applyConfig, which write through the editor
     * made earlier.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String empty;

    /**
     * config is parsed again from "bordeaux" in applyConfig, showGalleryInterstitial and getView,
     * and onResume reads it as last parsed by one of these.
     */
    AppConfig mLocalConfig, defaultConfig, config;
    /**
     * A VersionedConfig pairs an AppConfig in dmoz with its version number in resorts, matching
     * the remote node layout.
     */
    VersionedConfig cachedConfig, fetchedConfig, everybody;

    String makarand, reforms, lolitas, britain, saloon, scams, rewarding, stacked, blackwell, confirms, jewellery,
            trenton, exquisite, merits, databasePath, gorge, plaque,
            debugSupply, defaultSupply, valley, shivendra;

    /**
     * Boxed Longs, so onCreate compares them with longValue(): == on two Long objects compares
     * identity, not value.
     */
    Long remoteVersion, cachedVersion;
    /**
     * defaultVersion and smes fall back to makarand when their keys are missing, and
     * Long.parseLong throws if the result is not numeric.
     */
    long smes, defaultVersion, roll;
    int ebay;
    String resourceType, bunker;
    /**
     * tummy defaults to false; when true, onItemSelected only cancels a running decode and starts
     * no new one.
     */
    boolean tummy, dhanajit, remoteAnswered;
    /**
     * Not assigned in this class, so it stays 0; onRequestPermissionsResult ignores the code and
     * relies on pendingAction.
     */
    int permissionRequestCode;

    private Bitmap currentWallpaper;
    private WallpaperLoader loadTask;
    private Gallery gallery;
    private ArrayList<Integer> thumbnails, wallpapers;
    private ImageView preview;
    int pendingAction;
    /**
     * viewCount counts getView calls since the last gallery interstitial, and galleryTriggers
     * tells the first threshold (fingertips) from later ones (annapolis).
     */
    int viewCount = 0;
    /**
     * resumeCount lets onResume tell the first resume after onCreate from returns from other
     * screens.
     */
    long resumeCount, galleryTriggers;
    DatabaseReference versionRef;
    FirebaseDatabase database;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        galleryTriggers = 0;

        // Every read and write in this activity goes through this one private preferences file.
        preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // Must come first: nearly all the strings read below were put into preferences by this
        // decode.
        loadSettings();
        empty = "";

        makarand = preferences.getString("sicily", empty);
        reforms = preferences.getString("cardinals", empty);
        lolitas = preferences.getString("governed", empty);
        britain = preferences.getString("pause", empty);

        saloon = preferences.getString("squid", empty);
        scams = preferences.getString("lips", empty);
        rewarding = preferences.getString("libby", empty);
        stacked = preferences.getString("dirty", empty);
        blackwell = preferences.getString("shrimp", empty);

        confirms = preferences.getString("aires", empty);
        jewellery = preferences.getString("togo", empty);

        trenton = preferences.getString("madur", empty);
        exquisite = preferences.getString("salil", empty);

        merits = preferences.getString("dislike", empty);
        databasePath = preferences.getString("scuba", empty);
        gorge = preferences.getString("gameboy", empty);
        plaque = preferences.getString("rushing", empty);
        debugSupply = preferences.getString("varieties", empty);
        defaultSupply = preferences.getString("complement", empty);
        valley = preferences.getString("loved", empty);

        flatbed = preferences.getString("asbestos", empty);
        shareFolder = preferences.getString("related", empty);
        salzburg = preferences.getString("manila", empty);
        speciality = preferences.getString("berlios", empty);
        returning = preferences.getString("gross", empty);
        einstein = preferences.getString("evyavan", empty);


        tusharkanti = preferences.getString("mammoth", empty);
        diversity = preferences.getString("submission", empty);
        roses = preferences.getString("stain", empty);
        shriyans = preferences.getString("interests", empty);
        personally = preferences.getString("title", empty);

        shivendra = preferences.getString("french", empty);
        resourceType = preferences.getString("diabetes", empty);
        shareTitle = preferences.getString("konica", empty);

        // defaultVersion and ebay below are parsed from the same "dillon" string, so the version
        // number also sets the upper bound of every random draw.
        defaultVersion = Long.parseLong(preferences.getString("dillon", makarand));
        smes = Long.parseLong(preferences.getString("corridor", makarand));

        ebay = Integer.parseInt(preferences.getString("dillon", makarand));

        int versioncode = 0;
        try {
            PackageManager packageManager = getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

            versioncode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewCount = 0;
        // Interstitials is started before any config is known, so later calls into it only need a
        // placement and a key.
        Interstitials.start(this);
        // Random.nextInt needs ebay above zero, so "dillon" must hold a positive number. The
        // result runs from 1 to ebay: with ebay 100, roll is 1..100, drawn again on every launch.
        roll = new Random().nextInt(ebay) + 1;

        editor = preferences.edit();
        // Copies the "lips" value under "rival" on each launch.
        editor.putString("rival", scams);


        // "diff" is a launch counter that only grows, unlike the per-launch counters reset next.
        editor.putLong("diff", preferences.getLong("diff", 0) + 1);
        // "enhance", "roads" and "tags" restart at 0 on every launch. onWallpaperSet and onWallpaperSaved increment
        // the first two, so those counts are per launch. "petroleum" and "cuba" are never reset
        // here and accumulate.
        editor.putLong("enhance", 0l);
        editor.putLong("roads", 0l);
        editor.putLong("tags", 0l);
        // Each key is "good" plus a value read from preferences, and each gets a fresh draw in
        // 1..ebay on every launch.
        editor.putLong("good" + britain, (new Random().nextInt(ebay) + 1));
        editor.putLong("good" + saloon, (new Random().nextInt(ebay) + 1));
        editor.putLong("good" + rewarding, (new Random().nextInt(ebay) + 1));
        editor.putLong("good" + stacked, (new Random().nextInt(ebay) + 1));
        editor.putLong("good" + confirms, (new Random().nextInt(ebay) + 1));
        editor.putLong("good" + jewellery, (new Random().nextInt(ebay) + 1));
        editor.putLong("good" + exquisite, (new Random().nextInt(ebay) + 1));
        editor.putLong("good" + merits, (new Random().nextInt(ebay) + 1));

        // Set true on each launch; applyConfig clears it when roll exceeds the config's dragging
        // value, and every ad gate below requires it true.
        editor.putBoolean("bernstein", true);
        // "lighter" is cleared on each launch and set again only in applyConfig(), so the diagnostic
        // toasts can appear only after applyConfig() has run with a matching supply.
        editor.putBoolean("lighter", false);

        // Copies "involving" to "deepak" on each launch.
        editor.putString("deepak", preferences.getString("involving", empty));

        // apply() commits asynchronously to disk but updates the in-memory map first, so the reads
        // in showGallery() and below already see these values.
        editor.apply();
        preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

        // The gallery is built before any config work, so it appears whether or not the network or
        // Firebase answers.
        showGallery();


        Gson gson = new Gson();

        // "bordeaux" holds the AppConfig as JSON and "licensee" holds its version; both are
        // written only by cacheDefaults and fetchRemoteConfig.
        String firebaseCache = preferences.getString("bordeaux", empty);


        cachedConfig = new VersionedConfig();
        cachedVersion = 0l;
        if (!firebaseCache.equals(empty)) {
            // Gson fills dmoz from the cached JSON, and the version is stored next to it so the
            // remote comparison can use it.
            cachedConfig.dmoz = gson.fromJson(firebaseCache, AppConfig.class);
            cachedVersion = preferences.getLong("licensee", 0l);
            cachedConfig.resorts = cachedVersion;
        }

        // No cached config, or a cached version of 0, means first use. Defaults are cached under
        // version defaultVersion, so the offline paths below can still call applyConfig().
        if (cachedVersion == 0) {
            cacheDefaults();
            cachedVersion = defaultVersion;
        }

        // The remote check needs an active connection and available Play services. Without them,
        // the cached config is applied only when its version is at least defaultVersion.
        if (isOnline()) {
            try {
                if (isPlayServicesAvailable(this)) {

                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    versionRef = database.getReference(databasePath + preferences.getString("zakiy", empty)).child("resorts");

                    // Both callbacks set remoteAnswered, so it turns true once Firebase has
                    // replied either way.
                    remoteAnswered = false;

                    // A single read of the "resorts" child under databasePath plus the "zakiy"
                    // suffix; its callbacks run later on the main thread, after onCreate has
                    // returned.
                    database.getReference(databasePath + preferences.getString("zakiy", empty)).child("resorts")
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    remoteAnswered = true;
                                    remoteVersion = dataSnapshot.getValue(Long.class);
                                    // If the remote node is absent, defaults are written to it and
                                    // its version is taken as defaultVersion. The comparison below then
                                    // runs against that value.
                                    if (remoteVersion == null) {
                                        writeRemoteDefaults();
                                        remoteVersion = defaultVersion;
                                    }

                                    // Equal versions mean the cache is current, for example cached
                                    // 5 and remote 5. A remote 999 also keeps the cache when
                                    // cached is at least defaultVersion. Anything else, such as
                                    // cached 3 and remote 4, fetches the whole node.
                                    if (remoteVersion.longValue() == cachedVersion.longValue()) {
                                        applyConfig();
                                    } else if ((remoteVersion == 999) && (cachedVersion >= defaultVersion)) {
                                        applyConfig();
                                    } else {
                                        fetchRemoteConfig();
                                    }


                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    remoteAnswered = true;


                                    // Errors are shown only while "lighter" is set, which needs a
                                    // config whose supply equals debugSupply.
                                    if (getSharedPreferences("aminameen", Context.MODE_PRIVATE).getBoolean("lighter", false))
                                        Toast.makeText(pradyot.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();


                                    // On a cancelled read, the cache is used only if its version
                                    // is at least defaultVersion. Otherwise nothing is applied on this
                                    // launch.
                                    if (cachedVersion >= defaultVersion) {
                                        applyConfig();
                                    }
                                }
                            });
                } else {
                    // Reached when Play services are unavailable; Firebase is not touched and the
                    // offline rule applies.
                    if (getSharedPreferences("aminameen", Context.MODE_PRIVATE).getBoolean("lighter", false))
                        Toast.makeText(pradyot.this, "korn", Toast.LENGTH_LONG).show();

                    if (cachedVersion >= defaultVersion) {
                        applyConfig();
                    }
                }
            } catch (Exception e) {

                // Any exception while setting up the Firebase read falls back to the same
                // cached-config rule.
                if (getSharedPreferences("aminameen", Context.MODE_PRIVATE).getBoolean("lighter", false))
                    Toast.makeText(pradyot.this, e.getMessage(), Toast.LENGTH_LONG).show();

                if (cachedVersion >= defaultVersion) {
                    applyConfig();
                }

            }

        } else {

            // Offline: with no active connected network, the only option is the cached config.
            if (cachedVersion >= defaultVersion) {
                applyConfig();
            }
        }
    }

    private void requestStoragePermission() {
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // The answer comes back in onRequestPermissionsResult, which then runs the action stored
        // in pendingAction.
        ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode);
    }

    /**
     * Builds the same defaults as cacheDefaults(), but writes them to the remote node instead of the
     * local cache. Each Long.parseLong throws if its preference is not numeric.
     */
    private void writeRemoteDefaults() {
        defaultConfig = new AppConfig();
        defaultConfig.dragging = Long.parseLong(preferences.getString("nagaraj", empty));
        defaultConfig.delicious = 0l;
        defaultConfig.fingertips = Long.parseLong(preferences.getString("escorts", empty));
        defaultConfig.annapolis = Long.parseLong(preferences.getString("formulated", empty));
        defaultConfig.topless = Long.parseLong(preferences.getString("httpd", empty));
        defaultConfig.anyways = preferences.getString("kalith", empty);
        defaultConfig.panini = preferences.getString("blades", empty);
        defaultConfig.tamra = preferences.getString("stainless", empty);
        defaultConfig.supply = defaultSupply;
        defaultConfig.flop11 = empty;
        defaultConfig.flop12 = empty;
        defaultConfig.flop21 = empty;
        defaultConfig.flop22 = empty;
        defaultConfig.flop31 = empty;
        defaultConfig.flop32 = empty;
        defaultConfig.flop41 = empty;
        defaultConfig.flop42 = empty;


        VersionedConfig defaults = new VersionedConfig();
        defaults.resorts = defaultVersion;
        defaults.dmoz = defaultConfig;

        // Overwrites the whole node that onCreate reads the version from and fetchRemoteConfig
        // reads in full, so the next launch finds defaultVersion there.
        database.getReference(databasePath + preferences.getString("zakiy", empty)).setValue(defaults);

    }


    /**
     * Caches the default config as JSON under "bordeaux", with version defaultVersion under "licensee".
     * applyConfig() reads it back from there.
     */
    private void cacheDefaults() {
        defaultConfig = new AppConfig();
        defaultConfig.dragging = Long.parseLong(preferences.getString("nagaraj", empty));
        defaultConfig.delicious = 0l;
        defaultConfig.fingertips = Long.parseLong(preferences.getString("escorts", empty));
        defaultConfig.annapolis = Long.parseLong(preferences.getString("formulated", empty));
        defaultConfig.topless = Long.parseLong(preferences.getString("httpd", empty));
        defaultConfig.anyways = preferences.getString("kalith", empty);
        defaultConfig.panini = preferences.getString("blades", empty);
        defaultConfig.tamra = preferences.getString("stainless", empty);
        defaultConfig.supply = defaultSupply;
        defaultConfig.flop11 = empty;
        defaultConfig.flop12 = empty;
        defaultConfig.flop21 = empty;
        defaultConfig.flop22 = empty;
        defaultConfig.flop31 = empty;
        defaultConfig.flop32 = empty;
        defaultConfig.flop41 = empty;
        defaultConfig.flop42 = empty;

        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        // Uses the editor made in onCreate, so the counters queued there and these two entries are
        // applied together.
        editor.putLong("licensee", defaultVersion);
        editor.putString("bordeaux", json);
        editor.apply();

        preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
    }

    /**
     * Refetches the whole config node, caches it with its version, then applies it through
     * applyConfig().
     */
    private void fetchRemoteConfig() {
        // Unlike the version check, this reads the whole node and maps it to VersionedConfig,
        // version and config together.
        database.getReference(databasePath + preferences.getString("zakiy", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                fetchedConfig = null;

                fetchedConfig = dataSnapshot.getValue(VersionedConfig.class);


                // A null snapshot leaves the cache unchanged and never calls applyConfig().
                if (fetchedConfig != null) {
                    editor = preferences.edit();

                    Gson gson = new Gson();
                    // Only the inner AppConfig is stored as JSON, so applyConfig and getView can
                    // parse "bordeaux" straight into AppConfig.
                    String json = gson.toJson(fetchedConfig.dmoz);
                    editor.putString("bordeaux", json);
                    editor.putLong("licensee", fetchedConfig.resorts);
                    editor.apply();
                    preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
                    applyConfig();
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // A cancelled fetch applies nothing and shows this toast whether or not "lighter"
                // is set.
                Toast.makeText(pradyot.this, "seychelles", Toast.LENGTH_LONG).show();

            }
        });
    }

    private void applyConfig() {

        // Reads the cache rather than a field, so every path (defaults, cached, freshly fetched)
        // applies config from the same place. Each caller reaches here only after "bordeaux" has
        // been written on this launch or an earlier one.
        String json = preferences.getString("bordeaux", empty);
        Gson gson = new Gson();


        config = gson.fromJson(json, AppConfig.class);


        // With ebay 100 and dragging 30, roll exceeds dragging for 70 of the 100 values, so
        // "bernstein" stays true on about 30% of launches. Every later gate needs it true.
        if (roll > config.dragging) {
            editor.putBoolean("bernstein", false);
            editor.apply();
            preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        }


        // A supply equal to debugSupply only enables the diagnostic toasts and skips both range checks
        // below.
        if (config.supply.equals(debugSupply)) {
            editor.putBoolean("lighter", true);
            editor.apply();
            preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        } else {

            // Placement is built from flop21, so null is replaced by an empty string first.
            if (config.flop21 == null) {
                config.flop21 = "";
            }
            Placement placement = new Placement(config.flop21);
            // The rewarding placement is shown only if today's count is below maxPerDay, the
            // all-time count is below maxInAll, "prithu" is below 1, "bernstein" is true and isDue
            // agrees. For example, with maxPerDay 3 and three shown today, nothing loads.
            if ((Interstitials.shownToday(this, rewarding) < placement.maxPerDay) && (Interstitials.shownInAll(this, rewarding) < placement.maxInAll)) {
                if ((preferences.getLong("prithu", 0) < 1) && preferences.getBoolean("bernstein", false)) {
                    if (Interstitials.isDue(this, rewarding, placement.maxRoll, placement.minLaunches, placement.gapSeconds)) {
                        Interstitials.setAppId(placement.appId);
                        // Loads and shows the interstitial after delayMillis, counting it under
                        // the rewarding key.
                        Interstitials.loadAndShow(placement.adUnit, this, placement.delayMillis, rewarding);
                    }
                }
            }


            if (config.flop22 == null) {
                config.flop22 = "";
            }
            // The second placement uses the stacked key and only preloads with no isDue check;
            // showGalleryInterstitial or onResume shows it later.
            placement = new Placement(config.flop22);
            if ((Interstitials.shownToday(this, stacked) < placement.maxPerDay) && (Interstitials.shownInAll(this, stacked) < placement.maxInAll)) {
                if ((preferences.getLong("prithu", 0) < 1) && preferences.getBoolean("bernstein", false)) {
                    Interstitials.setAppId(placement.appId);
                    Interstitials.preload(placement.adUnit, this, stacked);
                }
            }

        }
    }


    /**
     * Returns true only when the availability result is exactly SUCCESS; any other status, such as
     * an update being needed, counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    // Decodes the bundled raw resource and stores its quoted key/value pairs in the preferences.
    private String loadSettings() {
        BufferedReader reader = null;

        try {
            InputStream inputStream = getResources().openRawResource(R.raw.hostels);

            reader = new BufferedReader(new InputStreamReader(inputStream));

            // The buffer is sized from available() and filled by one read call, so the decode sees
            // the characters that read delivered.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();

            // The key is itself the hex text made by xorToHex from two literals, so it is two
            // characters for each character of the first literal.
            String key = xorToHex("com.calbetro.planetswallpaper.spacewallpaper.universewallpapergoogle",
                    "repapllawesrevinu.repapllawecaps.repapllawstenalp.repapllawyxalag.moc");

            String decoded = xorFromHex(new String(buffer), key);

            editor = preferences.edit();

            // Each decoded line is split on double quotes, and piece 1 becomes the key and piece 3
            // the value. For example, the line "k" = "v" splits into "", "k", " = ", "v"; lines
            // with fewer than four pieces are skipped.
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] separatedValues = lines[i].split("\"");
                if (separatedValues.length>3){
                    String settingKey = separatedValues[1];
                    String value = separatedValues[3];

                    editor.putString(settingKey, value);


                }
            }

            editor.apply();
            // The decoded pairs are in memory once apply() returns, which is why onCreate can read
            // them straight after this call.
            preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // Always returns an empty string, and the caller ignores it.
        return "";
    }

    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True only if there is an active network and it reports itself connected; having a
        // network alone is not enough.
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    private void showGallery() {
        viewCount = 0;
        setContentView(R.layout.spindle);
        // Fills the id lists that the adapter set on the next lines reads from.
        findWallpapers();
        gallery = findViewById(R.id.dharmaditya);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, selection, and so a full-size decode, is reported only when
        // the gallery settles, not for each item that passes during a fling.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.milestone).setOnClickListener(this);
        findViewById(R.id.insulation).setOnClickListener(this);
        findViewById(R.id.kamalesh).setOnClickListener(this);

        preview = findViewById(R.id.irish);
    }


    // XORs a hex-encoded string with the repeated key and returns the plain text.
    private static String xorFromHex(String s, String key) {
        StringBuilder stringBuilder = new StringBuilder();

        // One key character is used per hex pair, so the key is doubled until it is at least half
        // as long as s.
        while (key.length() < (s.length()) / 2)
            key = key + key;


        for (int i = 0; i < s.length(); i += 2) {
            // Each pair of hex digits becomes one value XORed with the key character at i/2; for
            // example "4a" with key char 'A' (0x41) gives 0x0b. s needs an even length, or the
            // last substring runs past its end.
            int temp = Integer.parseInt(s.substring(i, i + 2), 16);
            stringBuilder.append(Character.toString((char) (temp ^ key.charAt(i / 2))));
        }
        return stringBuilder.toString();
    }

    // XORs the input with the repeated key and returns the result hex-encoded.
    private static String xorToHex(String input, String key) {
        String output = "";

        // The key is doubled until it covers the input, so key character i pairs with input
        // character i.
        while (key.length() < input.length())
            key = key + key;

        for (int i = 0; i < input.length(); i++) {
            int values = input.charAt(i) ^ key.charAt(i);
            String temp = Integer.toHexString(values);
            // Pads single-digit results, so 0x0a becomes "0a" and every character yields two hex
            // digits. xorFromHex reverses this only when each XOR result is below 0x100.
            if (temp.length() < 2)
                temp = "0" + temp;
            if (i == 0) {
                output = temp;
            } else {
                output = output + temp;
            }
        }

        return output;
    }


    /**
     * Decodes one full-size wallpaper off the main thread into the preview. The Options object is
     * kept so cancelDecode can stop a decode that is under way.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {

        pradyot activity;

        BitmapFactory.Options options;

        WallpaperLoader(pradyot activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            // Full 32-bit colour without dithering while decoding; dithering is turned on for the
            // drawable after display.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // Asks BitmapFactory to abandon the decode using these options, and then cancels the
            // task with interruption.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... position) {
            if (isCancelled()) return null;
            try {

                // position[0] indexes wallpapers, the same position the gallery reported for the
                // thumbnail.
                return BitmapFactory.decodeResource(activity.getResources(), activity.wallpapers.get(position[0]), options);

            } catch (OutOfMemoryError e) {
                // An image too large for memory yields null, and onPostExecute then leaves the
                // current preview as it is.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaper) {
            if (wallpaper == null) {
                return;
            }

            // A bitmap finished after cancellation is recycled at once, since it will never be
            // shown and would only hold memory.
            if (isCancelled() || options.mCancel) {
                wallpaper.recycle();
                return;
            }

            if (activity.currentWallpaper != null) {
                // The previous bitmap is recycled before the new one is set, so only one full-size
                // wallpaper stays in memory.
                activity.currentWallpaper.recycle();
            }

            final ImageView view = activity.preview;
            view.setImageBitmap(wallpaper);
            pradyot.setCurrentWallpaper(activity, wallpaper);

            final Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();

            // Clears the task reference so onItemSelected and onDestroy find no load pending.
            pradyot.setLoadTask(activity, null);
        }
    }

    /**
     * Static helpers that let the nested loader write the activity's fields.
     */
    static void setCurrentWallpaper(pradyot activity, Bitmap wallpaper) {
        activity.currentWallpaper = wallpaper;
    }

    static void setLoadTask(pradyot activity, WallpaperLoader task) {
        activity.loadTask = task;
    }

    private void applyWallpaper(int position) {

        try {

            InputStream stream = getResources().openRawResource(
                    wallpapers.get(position));
            try {
                // Context.setWallpaper streams the raw resource directly to the system wallpaper,
                // and the finally block closes the stream even if that fails.
                setWallpaper(stream);
            } finally {
                stream.close();
            }

            setResult(RESULT_OK);
            // Runs only when the wallpaper was set without an IOException, and then opens the
            // gannett screen.
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("compressed", e.getMessage());
        }
    }

    /**
     * Shows the stacked-key interstitial only if one is already preloaded and every count and
     * isDue check passes; otherwise it does nothing, and no load is started here.
     */
    private void showGalleryInterstitial() {

        Gson gson = new Gson();
        config = gson.fromJson(preferences.getString("bordeaux", empty), AppConfig.class);
        if (config.flop22 == null) {
            config.flop22 = "";
        }
        Placement placement = new Placement(config.flop22);
        if ((Interstitials.shownToday(this, stacked) < placement.maxPerDay) && (Interstitials.shownInAll(this, stacked) < placement.maxInAll)) {
            if ((preferences.getLong("prithu", 0) < 1) && preferences.getBoolean("bernstein", false)) {
                if (Interstitials.isDue(this, stacked, placement.maxRoll, placement.minLaunches, placement.gapSeconds)) {
                    if (Interstitials.isPreloaded(this)) {
                        Interstitials.showPreloaded(this, placement.delayMillis, stacked);
                    }
                }
            }
        }

    }

    /**
     * Resolves each name in the two string arrays to a resource id of type resourceType, skipping
     * names with no resource (id 0). A position in wallpapers then matches its index in the name
     * array only if no name was skipped, which saveWallpaper relies on.
     */
    private void addWallpapers(Resources resources, String packageName,
                                         int wallpapersId, int thumbnailsId) {
        String[] extras;
        int i, id;

        extras = resources.getStringArray(wallpapersId);
        for (i = 0; i < extras.length; i++) {
            id = resources.getIdentifier(extras[i], resourceType,
                    packageName);

            if (id != 0) {
                wallpapers.add(id);
            }
        }

        extras = resources.getStringArray(thumbnailsId);
        for (i = 0; i < extras.length; i++) {
            id = resources.getIdentifier(extras[i], resourceType,
                    packageName);

            if (id != 0) {
                thumbnails.add(id);
            }
        }
    }

    /**
     * Must run before the adapter is set, because getCount reads thumbnails.
     */
    private void findWallpapers() {
        // New lists on each call, so running showGallery again does not duplicate entries.
        thumbnails = new ArrayList<Integer>(24);
        wallpapers = new ArrayList<Integer>(24);

        addWallpapers(getResources(), getApplication().getPackageName(),
                R.array.madagascar, R.array.submitting);

    }

    /**
     * Records the "navigate" value under "colonial", counts the set in "enhance" for this launch
     * and in "petroleum" over all launches, then opens gannett.
     */
    public void onWallpaperSet() {
        editor = preferences.edit();
        editor.putString("colonial", preferences.getString("navigate", empty));
        editor.putLong("enhance", preferences.getLong("enhance", 0) + 1);
        editor.putLong("petroleum", preferences.getLong("petroleum", 0) + 1);
        editor.apply();
        preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

        startActivity(new Intent(this, gannett.class));
    }

    /**
     * "colonial" is built from the same parts as the file name in saveWallpaper(), after saveWallpaper() has set
     * wallpaperName.
     */
    public void onWallpaperSaved() {

        editor = preferences.edit();
        editor.putString("colonial", preferences.getString("spent", empty) +
                preferences.getString("obligation", empty) + speciality + wallpaperName + salzburg + diversity
        );
        editor.putLong("roads", preferences.getLong("roads", 0) + 1);
        editor.putLong("cuba", preferences.getLong("cuba", 0) + 1);
        editor.apply();
        preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

        startActivity(new Intent(this, gannett.class));
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        // milestone sets the wallpaper, insulation saves it and kamalesh shares it, each acting on
        // the gallery's selected position.
        switch (id) {

            case R.id.milestone:
                applyWallpaper(gallery.getSelectedItemPosition());

                break;

            // From Android M on, write permission is checked at runtime. pendingAction records which
            // action to resume once it is granted: 1 saves, 2 shares.
            case R.id.insulation:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveWallpaper(gallery.getSelectedItemPosition()))
                            onWallpaperSaved();
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveWallpaper(gallery.getSelectedItemPosition()))
                        onWallpaperSaved();
                }
                break;

            case R.id.kamalesh:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareWallpaper(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;

        }

    }

    private void shareWallpaper(int position) {
        InputStream stream = getResources().openRawResource(
                wallpapers.get(position));
        // Decodes the raw wallpaper to a Bitmap so it can be written out again as PNG in the cache
        // folder.
        Bitmap b = BitmapFactory.decodeStream(stream);
        FileOutputStream outputStream;
        try {
            stream.close();
            File filePath = new File(getCacheDir(), shareFolder);
            filePath.mkdirs();
            // Built by plain string concatenation, so it names the same file as the FileProvider
            // path below only when einstein is the path separator.
            outputStream = new FileOutputStream(filePath + einstein + flatbed + salzburg + tusharkanti);
            // PNG is lossless and ignores the quality argument, so ebay has no effect here.
            b.compress(Bitmap.CompressFormat.PNG, ebay, outputStream);
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), shareFolder);
        // The authority string has to match a provider declared for the app, or getUriForFile
        // throws.
        Uri newUri = FileProvider.getUriForFile(pradyot.this,
                "com.calbetro.planetswallpaper.spacewallpaper.universewallpaper", new File(imagePath,
                        flatbed + salzburg + tusharkanti));

        if (newUri != null) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Read permission on the URI is granted to whichever app the user picks, so it can
            // open the cached file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(newUri, getContentResolver().getType
                    (newUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, newUri);
            startActivity(Intent.createChooser(shareIntent, shareTitle));


        }
    }


    @Override
    protected void onDestroy() {
        // Drops any preloaded interstitial and cancels an unfinished decode so neither outlives
        // the activity.
        Interstitials.dropPreloaded(this);
        super.onDestroy();

        if (loadTask != null) {
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancel(true);
                loadTask = null;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        if (loadTask != null) {
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                // Cancels the decode for the previous selection first, so quick selections such as
                // 2, 3, 4 leave only position 4 shown.
                loadTask.cancelDecode();
            }
        }
        if (!tummy) {
            loadTask = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    // Back opens the exit screen in place of this one.
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, specify.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        preferences = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        resumeCount++;

        boolean interstitialCanceled = false;
        // Counts above 1 mean the user came back from another screen, such as gannett or the share
        // chooser, and not the first resume after onCreate.
        if (resumeCount > 1) {

            if (resumeCount == 2) {
                interstitialCanceled = true;
            }
            if (resumeCount > 2) {
                interstitialCanceled = true;
            }


            if (interstitialCanceled) {

                if (config.flop22 == null) {
                    config.flop22 = "";
                }
                Placement placement = new Placement(config.flop22);
                if ((Interstitials.shownToday(this, stacked) < placement.maxPerDay) && (Interstitials.shownInAll(this,
                        stacked) < placement.maxInAll)) {
                    if ((preferences.getLong
                            ("prithu", 0) < 1) && preferences.getBoolean("bernstein",
                            false)) {
                        // Keeps a stacked-key interstitial ready: one preloaded under another key
                        // is dropped and replaced, and if none is preloaded a new one is
                        // requested.
                        if (Interstitials.isPreloaded(this)) {
                            if (!Interstitials.preloadedKey.equals(stacked)) {
                                Interstitials.dropPreloaded(this);
                                Interstitials.setAppId(placement.appId);
                                Interstitials.preload(placement.adUnit, this,
                                        stacked);
                            }
                        } else {
                            Interstitials.setAppId(placement.appId);
                            Interstitials.preload(placement.adUnit, this,
                                    stacked);
                        }
                    }
                }
            }
            if (!interstitialCanceled)
                finish();
        }

    }


    public boolean hasStoragePermission() {
        // Only write access is checked, and it decides whether save and share can run now or must
        // wait for the permission answer.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked; pendingAction, not requestCode, decides whether to
        // save (1) or share (2).
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (saveWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperSaved();
            }
            if (pendingAction == 2) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to Interstitials, which may be waiting for an ad screen it started.
        Interstitials.onActivityResult(requestCode, resultCode, data);
    }

    private boolean saveWallpaper(int position) {
        InputStream stream = getResources().openRawResource(
                wallpapers.get(position));
        Bitmap b = BitmapFactory.decodeStream(stream);

        // The saved file is named after the entry at the same index in madagascar, so that array
        // and wallpapers must line up.
        String[] wallpaperNames = getResources().getStringArray(R.array.madagascar);
        wallpaperName = wallpaperNames[position];


        File file;

        // The target lives in the public Downloads folder, with the rest of the path made from
        // preference pieces around the wallpaper name.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + einstein + preferences.getString("obligation", empty) +
                speciality + wallpaperName + salzburg + diversity;


        file = new File(path);


        // The resource is opened again by name and copied byte for byte, so the saved file is the
        // original encoding, not a re-encoded bitmap.
        InputStream inputStream = getResources().openRawResource(
                getResources().getIdentifier(wallpaperName,
                        resourceType, getPackageName()));

        try {
            stream.close();
            copyFile(inputStream, file);
            // Returns true only after copyFile finishes, and only then does the caller run
            // onWallpaperSaved.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void copyFile(InputStream sourceStream, File targetFile) throws IOException {

        // Creates any missing parent folders first, so the output stream can open a file in a new
        // folder.
        targetFile.getParentFile().mkdirs();

        targetFile.createNewFile();

        // An existing file of the same name is replaced, so the copy is always the whole wallpaper.
        FileOutputStream targetStream = new FileOutputStream(targetFile);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
        while ((length = sourceStream.read(buffer)) > 0) {
            targetStream.write(buffer, 0, length);
        }

        sourceStream.close();

        targetStream.close();


        // Registers the finished file with MediaStore so gallery apps can list it.
        addToMediaStore(targetFile);


    }

    private void addToMediaStore(File copiedFile) {

        ContentValues image = new ContentValues();

        // Column names come from preference strings, and the values are the absolute path, the
        // wildcard MIME type and the current time in milliseconds.
        image.put(speciality + roses, copiedFile.getAbsolutePath());
        image.put(personally, flatbed + "/*");
        image.put(shriyans, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    public static boolean makeDirectory(String path) {
        boolean result = true;

        File f = new File(path);

        // Returns true when the folder exists or was created, and false only when mkdirs fails,
        // which is also logged.
        if (!f.exists()) {
            result = f.mkdirs();

            if (!result) {
                Log.e("debris :: ", "ernest");
            }
        }

        return (result);
    }

    /**
     * Supplies one thumbnail view per entry in thumbnails, using the position itself as both the
     * item and its id.
     */
    private class ImageAdapter extends BaseAdapter {

        pradyot activity;

        private LayoutInflater inflater;

        ImageAdapter(pradyot activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.thumbnails.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // viewCount belongs to the enclosing activity, so it counts every thumbnail built
            // since the last gallery interstitial.
            viewCount++;

            Gson gson = new Gson();
            config = gson.fromJson(preferences.getString("bordeaux", empty), AppConfig.class);
            // Gson returns null for an empty "bordeaux", so no interstitial is tried before a
            // config has been cached.
            if (config != null) {
                if (galleryTriggers == 0) {
                    // The first trigger needs viewCount minus 5 above fingertips: with fingertips
                    // 10 it fires on the 16th view. Later triggers fire when viewCount exceeds
                    // annapolis, so with annapolis 20 that is the 21st view after the reset.
                    if (activity.viewCount - 5 > config.fingertips) {
                        activity.showGalleryInterstitial();
                        activity.viewCount = 0;
                        galleryTriggers++;
                    }
                } else if (activity.viewCount > config.annapolis) {
                    activity.showGalleryInterstitial();
                    activity.viewCount = 0;
                    galleryTriggers++;
                }
            }

            ImageView image;
            // Reuses the recycled view when the gallery passes one, and inflates a new ImageView
            // only the first time.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.blindness, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbnail = activity.thumbnails.get(position);
            image.setImageResource(thumbnail);

            Drawable drawable = image.getDrawable();
            if (drawable != null) {
                // A missing drawable is only logged, and the view is still returned for that
                // position.
                drawable.setDither(true);
            } else {
                Log.e("message", String.format("usda", thumbnail, position));
            }
            return image;
        }
    }


}

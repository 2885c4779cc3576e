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

public class pradyot extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    String einstein, shriyans, flatbed, roses,
            diversity, utterly, personally, salzburg, tusharkanti, prof,
            speciality, returning, venom;

    SharedPreferences pranav;
    SharedPreferences.Editor straw;
    String shorter;

    AppConfig mLocalConfig, earnest, complies;
    VersionedConfig invaluable, auditing, everybody;

    String makarand, reforms, lolitas, britain, saloon, scams, rewarding, stacked, blackwell, confirms, jewellery,
            trenton, exquisite, merits, canyon, gorge, plaque,
            pillows, patron, valley, shivendra;

    Long concluding, misc;
    long smes, princess, stall;
    int ebay;
    String bulgaria, bunker;
    boolean tummy, dhanajit, tenders;
    int denise;

    private Bitmap directions;
    private gave apollo;
    private Gallery engineered;
    private ArrayList<Integer> luggage, glasgow;
    private ImageView stealth;
    int holding;
    int thematic = 0;
    long migrant, realtones;
    DatabaseReference positively;
    FirebaseDatabase lacked;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        migrant = 0;
        realtones = 0;

        pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        straw = pranav.edit();

        // This must run before the reads below. apply() updates the in-memory preferences at once,
        // so the pairs it stores are visible to every getString that follows.
        taken();
        shorter = "";

        makarand = pranav.getString("sicily", shorter);
        reforms = pranav.getString("cardinals", shorter);
        lolitas = pranav.getString("governed", shorter);
        britain = pranav.getString("pause", shorter);

        saloon = pranav.getString("squid", shorter);
        scams = pranav.getString("lips", shorter);
        rewarding = pranav.getString("libby", shorter);
        stacked = pranav.getString("dirty", shorter);
        blackwell = pranav.getString("shrimp", shorter);

        confirms = pranav.getString("aires", shorter);
        jewellery = pranav.getString("togo", shorter);

        trenton = pranav.getString("madur", shorter);
        exquisite = pranav.getString("salil", shorter);

        merits = pranav.getString("dislike", shorter);
        canyon = pranav.getString("scuba", shorter);
        gorge = pranav.getString("gameboy", shorter);
        plaque = pranav.getString("rushing", shorter);
        pillows = pranav.getString("varieties", shorter);
        patron = pranav.getString("complement", shorter);
        valley = pranav.getString("loved", shorter);

        flatbed = pranav.getString("asbestos", shorter);
        venom = pranav.getString("related", shorter);
        salzburg = pranav.getString("manila", shorter);
        speciality = pranav.getString("berlios", shorter);
        returning = pranav.getString("gross", shorter);
        einstein = pranav.getString("evyavan", shorter);


        tusharkanti = pranav.getString("mammoth", shorter);
        diversity = pranav.getString("submission", shorter);
        roses = pranav.getString("stain", shorter);
        shriyans = pranav.getString("interests", shorter);
        personally = pranav.getString("title", shorter);

        reforms = pranav.getString("cardinals", shorter);
        shivendra = pranav.getString("french", shorter);
        bulgaria = pranav.getString("diabetes", shorter);
        prof = pranav.getString("konica", shorter);

        // Long.parseLong throws NumberFormatException on a missing or non-numeric value, so
        // "dillon" and "corridor" must already hold decimal numbers when onCreate reaches this
        // point.
        princess = Long.parseLong(pranav.getString("dillon", makarand));
        smes = Long.parseLong(pranav.getString("corridor", makarand));

        // The same "dillon" value is parsed as an int here, so it must also fit in an int or
        // onCreate throws.
        ebay = Integer.parseInt(pranav.getString("dillon", makarand));
        ebay = Integer.parseInt(pranav.getString("dillon", makarand));

        int versioncode = 0;
        try {
            PackageManager packageManager = getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);

            versioncode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        thematic = 0;
        Interstitials.start(this);
        // Random.nextInt needs ebay above zero, so "dillon" must hold a positive number. The
        // result runs from 1 to ebay: with ebay 100, stall is 1..100, drawn again on every launch.
        stall = new Random().nextInt(ebay) + 1;

        straw = pranav.edit();
        straw.putString("rival", scams);


        straw.putLong("diff", pranav.getLong("diff", 0) + 1);
        // "enhance", "roads" and "tags" restart at 0 on every launch. maahir and flew increment
        // the first two, so those counts are per launch. "petroleum" and "cuba" are never reset
        // here and accumulate.
        straw.putLong("enhance", 0l);
        straw.putLong("roads", 0l);
        straw.putLong("tags", 0l);
        straw.putLong("good" + britain, (new Random().nextInt(ebay) + 1));
        straw.putLong("good" + saloon, (new Random().nextInt(ebay) + 1));
        straw.putLong("good" + rewarding, (new Random().nextInt(ebay) + 1));
        straw.putLong("good" + stacked, (new Random().nextInt(ebay) + 1));
        straw.putLong("good" + confirms, (new Random().nextInt(ebay) + 1));
        straw.putLong("good" + jewellery, (new Random().nextInt(ebay) + 1));
        straw.putLong("good" + exquisite, (new Random().nextInt(ebay) + 1));
        straw.putLong("good" + merits, (new Random().nextInt(ebay) + 1));

        straw.putBoolean("bernstein", true);
        // "lighter" is cleared on each launch and set again only in shout(), so the diagnostic
        // toasts can appear only after shout() has run with a matching supply.
        straw.putBoolean("lighter", false);

        straw.putString("deepak", pranav.getString("involving", shorter));

        // apply() commits asynchronously to disk but updates the in-memory map first, so the reads
        // in situ() and below already see these values.
        straw.apply();
        pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

        situ();


        Gson gson = new Gson();

        String firebaseCache = pranav.getString("bordeaux", shorter);


        invaluable = new VersionedConfig();
        misc = 0l;
        if (!firebaseCache.equals(shorter)) {
            invaluable.dmoz = gson.fromJson(firebaseCache, AppConfig.class);
            misc = pranav.getLong("licensee", 0l);
            invaluable.resorts = misc;
        }

        // No cached config, or a cached version of 0, means first use. Defaults are cached under
        // version princess, so the offline paths below can still call shout().
        if (misc == 0) {
            bombings();
            misc = princess;
        }

        // The remote check needs an active connection and available Play services. Without them,
        // the cached config is applied only when its version is at least princess.
        if (affected()) {
            try {
                if (allegro(this)) {

                    concluding = null;
                    lacked = FirebaseDatabase.getInstance();
                    positively = lacked.getReference(canyon + pranav.getString("zakiy", shorter)).child("resorts");

                    tenders = false;

                    lacked.getReference(canyon + pranav.getString("zakiy", shorter)).child("resorts")
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // Set on both outcomes, so it marks that the single-value
                                    // callback has returned.
                                    tenders = true;
                                    concluding = dataSnapshot.getValue(Long.class);
                                    // If the remote node is absent, defaults are written to it and
                                    // its version is taken as princess. The comparison below then
                                    // runs against that value.
                                    if (concluding == null) {
                                        below();
                                        concluding = new Long(princess);
                                    }

                                    // The two Long objects are compared with longValue().
                                    // Comparing them with == would test identity, which fails for
                                    // equal values outside the small boxed cache.
                                    if (concluding.longValue() == misc.longValue()) {
                                        shout();
                                    } else if ((concluding == 999) && (misc >= princess)) {
                                        shout();
                                    } else {
                                        potentials();
                                    }


                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    tenders = true;


                                    if (getSharedPreferences("aminameen", 0).getBoolean("lighter", false))
                                        Toast.makeText(pradyot.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();


                                    // On a cancelled read, the cache is used only if its version
                                    // is at least princess. Otherwise nothing is applied on this
                                    // launch.
                                    if (misc >= princess) {
                                        shout();
                                    }
                                }
                            });
                } else {
                    if (getSharedPreferences("aminameen", 0).getBoolean("lighter", false))
                        Toast.makeText(pradyot.this, "korn", Toast.LENGTH_LONG).show();

                    if (misc >= princess) {
                        shout();
                    }
                }
            } catch (Exception e) {

                if (getSharedPreferences("aminameen", 0).getBoolean("lighter", false))
                    Toast.makeText(pradyot.this, e.getMessage(), Toast.LENGTH_LONG).show();

                if (misc >= princess) {
                    shout();
                }

            }

        } else {

            if (misc >= princess) {
                shout();
            }
        }
    }

    private void athena() {
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        ActivityCompat.requestPermissions(this, PERMISSIONS, denise);
    }

    /**
     * Builds the same defaults as bombings(), but writes them to the remote node instead of the
     * local cache. Each Long.parseLong throws if its preference is not numeric.
     */
    private void below() {
        earnest = new AppConfig();
        earnest.dragging = Long.parseLong(pranav.getString("nagaraj", shorter));
        earnest.delicious = 0l;
        earnest.fingertips = Long.parseLong(pranav.getString("escorts", shorter));
        earnest.annapolis = Long.parseLong(pranav.getString("formulated", shorter));
        earnest.topless = Long.parseLong(pranav.getString("httpd", shorter));
        earnest.anyways = pranav.getString("kalith", shorter);
        earnest.panini = pranav.getString("blades", shorter);
        earnest.tamra = pranav.getString("stainless", shorter);
        earnest.supply = patron;
        earnest.flop11 = shorter;
        earnest.flop12 = shorter;
        earnest.flop21 = shorter;
        earnest.flop22 = shorter;
        earnest.flop31 = shorter;
        earnest.flop32 = shorter;
        earnest.flop41 = shorter;
        earnest.flop42 = shorter;


        VersionedConfig defaults = new VersionedConfig();
        defaults.resorts = princess;
        defaults.dmoz = earnest;

        lacked.getReference(canyon + pranav.getString("zakiy", shorter)).setValue(defaults);

    }


    /**
     * Caches the default config as JSON under "bordeaux", with version princess under "licensee".
     * shout() reads it back from there.
     */
    private void bombings() {
        earnest = new AppConfig();
        earnest.dragging = Long.parseLong(pranav.getString("nagaraj", shorter));
        earnest.delicious = 0l;
        earnest.fingertips = Long.parseLong(pranav.getString("escorts", shorter));
        earnest.annapolis = Long.parseLong(pranav.getString("formulated", shorter));
        earnest.topless = Long.parseLong(pranav.getString("httpd", shorter));
        earnest.anyways = pranav.getString("kalith", shorter);
        earnest.panini = pranav.getString("blades", shorter);
        earnest.tamra = pranav.getString("stainless", shorter);
        earnest.supply = patron;
        earnest.flop11 = shorter;
        earnest.flop12 = shorter;
        earnest.flop21 = shorter;
        earnest.flop22 = shorter;
        earnest.flop31 = shorter;
        earnest.flop32 = shorter;
        earnest.flop41 = shorter;
        earnest.flop42 = shorter;

        Gson gson = new Gson();
        String firebaseAgousti = gson.toJson(earnest);
        straw.putLong("licensee", princess);
        straw.putString("bordeaux", firebaseAgousti);
        straw.apply();

        pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
    }

    /**
     * Refetches the whole config node, caches it with its version, then applies it through
     * shout().
     */
    private void potentials() {
        lacked.getReference(canyon + pranav.getString("zakiy", shorter)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                auditing = null;

                auditing = dataSnapshot.getValue(VersionedConfig.class);


                // A null snapshot leaves the cache unchanged and never calls shout().
                if (auditing != null) {
                    straw = pranav.edit();

                    Gson gson = new Gson();
                    String firebaseBlax = gson.toJson(auditing.dmoz);
                    straw.putString("bordeaux", firebaseBlax);
                    straw.putLong("licensee", auditing.resorts);
                    straw.apply();
                    pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
                    shout();
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(pradyot.this, "seychelles", Toast.LENGTH_LONG).show();

            }
        });
    }

    private void shout() {

        String firebaseForrest = pranav.getString("bordeaux", shorter);
        Gson gson = new Gson();


        complies = gson.fromJson(firebaseForrest, AppConfig.class);


        // With ebay 100 and dragging 30, stall exceeds dragging for 70 of the 100 values, so
        // "bernstein" stays true on about 30% of launches. Every later gate needs it true.
        if (stall > complies.dragging) {
            straw.putBoolean("bernstein", false);
            straw.apply();
            pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        }


        // A supply equal to pillows only enables the diagnostic toasts and skips both range checks
        // below.
        if (complies.supply.equals(pillows)) {
            straw.putBoolean("lighter", true);
            straw.apply();
            pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        } else {

            // Placement is built from flop21, so null is replaced by an empty string first.
            if (complies.flop21 == null) {
                complies.flop21 = "";
            }
            Placement placement = new Placement(complies.flop21);
            if ((Interstitials.shownToday(this, rewarding) < placement.maxPerDay) && (Interstitials.shownInAll(this, rewarding) < placement.maxInAll)) {
                // Both blocks run only while "prithu" is below 1 and "bernstein" is still true.
                if ((pranav.getLong("prithu", 0) < 1) && pranav.getBoolean("bernstein", false)) {
                    if (Interstitials.isDue(this, rewarding, placement.maxRoll, placement.minLaunches, placement.gapSeconds)) {
                        Interstitials.setAppId(placement.appId);
                        Interstitials.loadAndShow(placement.adUnit, this, placement.delayMillis, rewarding);
                    }
                }
            }


            if (complies.flop22 == null) {
                complies.flop22 = "";
            }
            placement = new Placement(complies.flop22);
            if ((Interstitials.shownToday(this, stacked) < placement.maxPerDay) && (Interstitials.shownInAll(this, stacked) < placement.maxInAll)) {
                if ((pranav.getLong("prithu", 0) < 1) && pranav.getBoolean("bernstein", false)) {
                    Interstitials.setAppId(placement.appId);
                    Interstitials.preload(placement.adUnit, this, stacked);
                }
            }

        }
    }


    /**
     * Any status other than SUCCESS, including updating or disabled, counts as unavailable.
     */
    public boolean allegro(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    // Decodes the bundled raw resource and stores its quoted key/value pairs in the preferences.
    private String taken() {
        BufferedReader reader = null;

        try {
            InputStream inputStream = getResources().openRawResource(R.raw.hostels);

            reader = new BufferedReader(new InputStreamReader(inputStream));

            // The buffer is sized by available() and filled by one read, so only what the stream
            // reports as available at once is decoded.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();

            String key = cities("com.calbetro.planetswallpaper.spacewallpaper.universewallpapergoogle",
                    "repapllawesrevinu.repapllawecaps.repapllawstenalp.repapllawyxalag.moc");

            String tempString = offenses(new String(buffer), key);

            straw = pranav.edit();

            String[] iovalues = tempString.split("\n");
            for (int i = 0; i < iovalues.length; i++) {
                // A line such as "a" : "b" splits on quotes into ["", "a", " : ", "b"]. Index 1 is
                // the key and index 3 the value. Lines with fewer than four parts are skipped.
                String[] separatedValues = iovalues[i].split("\"");
                if (separatedValues.length>3){
                    String key1 = separatedValues[1];
                    String value = separatedValues[3];

                    straw.putString(key1, value);


                }
            }

            straw.apply();
            pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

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
        // Always returns the empty string. The decoded pairs reach callers only through the
        // preferences.
        return "";
    }

    /**
     * Returns false when there is no active network.
     */
    private boolean affected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    private void situ() {
        thematic = 0;
        setContentView(R.layout.spindle);
        nripesh();
        setContentView(R.layout.spindle);
        engineered = (Gallery) findViewById(R.id.dharmaditya);
        engineered.setAdapter(new ImageAdapter(this));
        engineered.setOnItemSelectedListener(this);
        engineered.setCallbackDuringFling(false);

        findViewById(R.id.milestone).setOnClickListener(this);
        findViewById(R.id.insulation).setOnClickListener(this);
        findViewById(R.id.kamalesh).setOnClickListener(this);

        stealth = (ImageView) findViewById(R.id.irish);
    }


    // XORs a hex-encoded string with the repeated key and returns the plain text.
    private static String offenses(String s, String key) {
        StringBuilder stringBuilder = new StringBuilder();

        while (key.length() < (s.length()) / 2)
            key = key + key;


        for (int i = 0; i < s.length(); i += 2) {
            int temp = Integer.parseInt(s.substring(i, i + 2), 16);
            stringBuilder.append(Character.toString((char) (temp ^ key.charAt(i / 2))));
        }
        return stringBuilder.toString();
    }

    // XORs the input with the repeated key and returns the result hex-encoded.
    private static String cities(String input, String key) {
        String output = "";

        while (key.length() < input.length())
            key = key + key;

        for (int i = 0; i < input.length(); i++) {
            int values = Integer.valueOf(input.charAt(i)) ^
                    Integer.valueOf(key.charAt(i));
            String temp = Integer.toHexString(values);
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


    class gave extends AsyncTask<Integer, Void, Bitmap> {

        pradyot activity;

        BitmapFactory.Options options;

        gave(pradyot activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Both the decode and the task are cancelled. onPostExecute checks options.mCancel as well
         * as isCancelled().
         */
        void smiley() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... position) {
            if (isCancelled()) return null;
            try {

                return BitmapFactory.decodeResource(activity.getResources(), activity.glasgow.get(position[0]), options);

            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError during decoding yields null, and onPostExecute then leaves
                // the current image in place.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaper) {
            if (wallpaper == null) {
                return;
            }

            final pradyot activity;
            activity = this.activity;

            // A bitmap that finishes after cancellation is recycled rather than shown, so an older
            // decode never replaces the current selection.
            if (isCancelled() || options.mCancel) {
                wallpaper.recycle();
                return;
            }

            // The previous wallpaper is recycled before the new one is stored, so only one
            // full-size bitmap is kept.
            if (activity.directions != null) {
                activity.directions.recycle();
            }

            final ImageView view = activity.stealth;
            view.setImageBitmap(wallpaper);
            pradyot.initiative(activity, wallpaper);

            final Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            view.postInvalidate();

            // Clears the task reference once its result is shown, so onItemSelected and onDestroy
            // find nothing to cancel.
            pradyot.discs(activity, null);
        }
    }

    static void initiative(pradyot cookies, Bitmap wallpaper) {
        cookies.directions = wallpaper;
    }

    static void discs(pradyot cookies, gave task) {
        cookies.apollo = task;
    }

    private void fasteners(int position) {

        try {

            InputStream stream = getResources().openRawResource(
                    glasgow.get(position));
            try {
                setWallpaper(stream);
            } finally {
                stream.close();
            }

            // Result and follow-up run only after setWallpaper returns without an IOException.
            setResult(RESULT_OK);
            maahir();
        } catch (IOException e) {
            Log.e("compressed", e.getMessage());
        }
    }

    private void coma() {

        Gson gson = new Gson();
        complies = gson.fromJson(pranav.getString("bordeaux", shorter), AppConfig.class);
        if (complies.flop22 == null) {
            complies.flop22 = "";
        }
        Placement placement = new Placement(complies.flop22);
        if ((Interstitials.shownToday(this, stacked) < placement.maxPerDay) && (Interstitials.shownInAll(this, stacked) < placement.maxInAll)) {
            if ((pranav.getLong("prithu", 0) < 1) && pranav.getBoolean("bernstein", false)) {
                if (Interstitials.isDue(this, stacked, placement.maxRoll, placement.minLaunches, placement.gapSeconds)) {
                    if (Interstitials.isPreloaded(this)) {
                        Interstitials.showPreloaded(this, placement.delayMillis, stacked);
                    }
                }
            }
        }

    }

    /**
     * Names that resolve to id 0 are skipped. Gallery positions index both lists, so they stay
     * aligned only when every name in both arrays resolves.
     */
    private void upendra(Resources resources, String packageName,
                                         int wallpapersId, int thumbnailsId) {
        String[] extras;
        int i, id;

        extras = resources.getStringArray(wallpapersId);
        for (i = 0; i < extras.length; i++) {
            id = resources.getIdentifier(extras[i], bulgaria,
                    packageName);

            if (id != 0) {
                glasgow.add(id);
            }
        }

        extras = resources.getStringArray(thumbnailsId);
        for (i = 0; i < extras.length; i++) {
            id = resources.getIdentifier(extras[i], bulgaria,
                    packageName);

            if (id != 0) {
                luggage.add(id);
            }
        }
    }

    /**
     * Must run before the adapter is set, because getCount reads luggage.
     */
    private void nripesh() {
        luggage = new ArrayList<Integer>(24);
        glasgow = new ArrayList<Integer>(24);

        upendra(getResources(), getApplication().getPackageName(),
                R.array.madagascar, R.array.submitting);

    }

    /**
     * Increments the per-launch and the running counters, then opens gannett.
     */
    public void maahir() {
        straw = pranav.edit();
        straw.putString("colonial", pranav.getString("navigate", shorter));
        straw.putLong("enhance", pranav.getLong("enhance", 0) + 1);
        straw.putLong("petroleum", pranav.getLong("petroleum", 0) + 1);
        straw.apply();
        pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

        startActivity(new Intent(this, gannett.class));
    }

    /**
     * "colonial" is built from the same parts as the file name in serves(), after serves() has set
     * utterly.
     */
    public void flew() {

        straw = pranav.edit();
        straw.putString("colonial", pranav.getString("spent", shorter) +
                pranav.getString("obligation", shorter) + speciality + utterly + salzburg + diversity
        );
        straw.putLong("roads", pranav.getLong("roads", 0) + 1);
        straw.putLong("cuba", pranav.getLong("cuba", 0) + 1);
        straw.apply();
        pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);

        startActivity(new Intent(this, gannett.class));
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {

            case R.id.milestone:
                fasteners(engineered.getSelectedItemPosition());

                break;

            // From Android M on, write permission is checked at runtime. holding records which
            // action to resume once it is granted: 1 saves, 2 shares.
            case R.id.insulation:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (otis()) {
                        if (serves(engineered.getSelectedItemPosition()))
                            flew();
                    } else {
                        holding = 1;
                        athena();
                    }
                } else {
                    if (serves(engineered.getSelectedItemPosition()))
                        flew();
                }
                break;

            case R.id.kamalesh:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (otis()) {
                        tomato(engineered.getSelectedItemPosition());
                    } else {
                        holding = 2;
                        athena();
                    }
                } else {
                    tomato(engineered.getSelectedItemPosition());
                }
                break;

        }

    }

    private void tomato(int position) {
        Resources resources1 = getResources();
        InputStream stream = resources1.openRawResource(
                glasgow.get(position));
        Bitmap b = BitmapFactory.decodeStream(stream);
        FileOutputStream outputStream;
        try {
            stream.close();
            File filePath = new File(getCacheDir(), venom);
            filePath.mkdirs();
            outputStream = new FileOutputStream(filePath + einstein + flatbed + salzburg + tusharkanti);
            // PNG is lossless, so Bitmap.compress ignores the quality argument here.
            b.compress(Bitmap.CompressFormat.PNG, ebay, outputStream);
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), venom);
        Uri newUri = FileProvider.getUriForFile(pradyot.this,
                "com.calbetro.planetswallpaper.spacewallpaper.universewallpaper", new File(imagePath,
                        flatbed + salzburg + tusharkanti));

        if (newUri != null) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the chosen app open the FileProvider URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(newUri, getContentResolver().getType
                    (newUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, newUri);
            startActivity(Intent.createChooser(shareIntent, prof));


        }
    }


    @Override
    protected void onDestroy() {
        // This call is made before super.onDestroy(). An unfinished decode task is then cancelled
        // so it cannot touch this activity afterwards.
        Interstitials.dropPreloaded(this);
        super.onDestroy();

        if (apollo != null) {
            if (apollo.getStatus() != AsyncTask.Status.FINISHED) {
                apollo.cancel(true);
                apollo = null;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // An unfinished decode for an earlier selection is cancelled, so only the latest position
        // is shown.
        if (apollo != null) {
            if (apollo.getStatus() != AsyncTask.Status.FINISHED) {
                apollo.smiley();
            }
        }
        if (!tummy) {
            apollo = (gave) new gave(this).execute(position);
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
        pranav = getSharedPreferences("aminameen", Context.MODE_PRIVATE);
        migrant++;

        boolean interstitialCanceled = false;
        // The first resume follows onCreate and is skipped. Every later resume sets
        // interstitialCanceled, so the flop22 check runs on each return to this screen.
        if (migrant > 1) {

            if (migrant == 2) {
                interstitialCanceled = true;
            }
            if (migrant > 2) {
                interstitialCanceled = true;
            }


            if (interstitialCanceled) {

                if (complies.flop22 == null) {
                    complies.flop22 = "";
                }
                Placement placement = new Placement(complies.flop22);
                if ((Interstitials.shownToday(this, stacked) < placement.maxPerDay) && (Interstitials.shownInAll(this,
                        stacked) < placement.maxInAll)) {
                    if ((pranav.getLong
                            ("prithu", 0) < 1) && pranav.getBoolean("bernstein",
                            false)) {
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


    public boolean otis() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked, and all requested permissions are storage ones.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (holding == 1) {
                if (serves(engineered.getSelectedItemPosition()))
                    flew();
            }
            if (holding == 2) {
                tomato(engineered.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interstitials.onActivityResult(requestCode, resultCode, data);
    }

    private boolean serves(int position) {
        Resources resources1 = getResources();
        InputStream stream = resources1.openRawResource(
                glasgow.get(position));
        Bitmap b = BitmapFactory.decodeStream(stream);

        String[] functionworking = getResources().getStringArray(R.array.madagascar);
        utterly = functionworking[position];


        File file;

        String leet = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + einstein + pranav.getString("obligation", shorter) +
                speciality + utterly + salzburg + diversity;


        file = new File(leet);


        InputStream inputStream = getResources().openRawResource(
                getResources().getIdentifier(utterly,
                        bulgaria, getPackageName()));

        try {
            stream.close();
            erotik(inputStream, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void erotik(InputStream sourceStream, File targetFile) throws IOException {

        targetFile.getParentFile().mkdirs();

        targetFile.createNewFile();

        // An existing file of the same name is replaced, so the copy is always the whole wallpaper.
        FileOutputStream targetStream = new FileOutputStream(targetFile);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which also ends the loop.
        while ((length = sourceStream.read(buffer)) > 0) {
            targetStream.write(buffer, 0, length);
        }

        sourceStream.close();

        targetStream.close();


        // The copied file is registered with MediaStore so it appears in the gallery.
        tejomay(targetFile);


    }

    private void tejomay(File copiedFile) {

        ContentValues image = new ContentValues();

        // The column names and the MIME prefix come from preference strings, so they must match
        // MediaStore column names for the insert to work.
        image.put(speciality + roses, copiedFile.getAbsolutePath());
        image.put(personally, flatbed + "/*");
        image.put(shriyans, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true if the directory already exists or was created, and false only when mkdirs
     * fails.
     */
    public static boolean tribune(String path) {
        boolean result = true;

        File f = new File(path);

        if (!f.exists()) {
            result = f.mkdirs();

            if (!result) {
                Log.e("debris :: ", "ernest");
            }
        }

        return (result);
    }

    private class ImageAdapter extends BaseAdapter {

        pradyot activity;

        private LayoutInflater inflater;

        ImageAdapter(pradyot activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.luggage.size();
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
            // Counts every view request, including scroll recycling, not distinct items.
            thematic++;

            Gson gson = new Gson();
            complies = gson.fromJson(pranav.getString("bordeaux", shorter), AppConfig.class);
            if (complies != null) {
                if (realtones == 0) {
                    // The first trigger needs more than fingertips + 5 calls: with fingertips 10,
                    // it fires on the 16th getView. After that, the count restarts at 0 and each
                    // trigger needs more than annapolis calls.
                    if (activity.thematic - 5 > complies.fingertips) {
                        activity.coma();
                        activity.thematic = 0;
                        realtones++;
                    }
                } else if (activity.thematic > complies.annapolis) {
                    activity.coma();
                    activity.thematic = 0;
                    realtones++;
                }
            }

            ImageView image;
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.blindness, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbnail = activity.luggage.get(position);
            image.setImageResource(thumbnail);

            Drawable drawable = image.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("message", String.format("usda", thumbnail, position));
            }
            return image;
        }
    }


}

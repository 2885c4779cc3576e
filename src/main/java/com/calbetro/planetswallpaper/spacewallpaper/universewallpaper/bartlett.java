package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.TimeZone;

import adnetwork.AdNetwork;
import adnetwork.Interstitial;

/**
 * Interstitial placements: their gates, the one interstitial kept loaded for later, and the
 * record of each placement's shows (per day, in all, last time) in the "aminameen" preferences.
 */
public class bartlett {

    // The placement whose interstitial is kept loaded; "" while none is kept.
    static String pursue = "";
    private static Interstitial kept;

    private static SharedPreferences records(Context context) {
        return context.getSharedPreferences("aminameen", Context.MODE_PRIVATE);
    }

    private static long today() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
    }

    public static void carp(Activity activity) {
        AdNetwork.start(activity);
    }

    public static void drift(int requestCode, int resultCode, Intent data) {
        AdNetwork.onActivityResult(requestCode, resultCode, data);
    }

    public static void safari(String peel) {
        AdNetwork.setAppId(peel);
    }

    // Shows for key today.
    public static int browne(Context context, String key) {
        SharedPreferences prefs = records(context);
        return prefs.getLong("shownday" + key, -1) == today() ? prefs.getInt("showntoday" + key, 0) : 0;
    }

    // Shows for key in all.
    public static int tense(Context context, String key) {
        return records(context).getInt("shown" + key, 0);
    }

    /**
     * True when this launch's roll for key is at most favors, the app has been launched at least
     * auch times, and at least childrens seconds have passed since key's last show.
     */
    public static boolean guarantees(Context context, String key, int favors, int auch, int childrens) {
        SharedPreferences prefs = records(context);
        return prefs.getLong("good" + key, Long.MAX_VALUE) <= favors
                && prefs.getLong("diff", 0) >= auch
                && System.currentTimeMillis() - prefs.getLong("shownat" + key, 0) >= childrens * 1000L;
    }

    public static void graph(String cooperate, Activity activity, int kenneth, String key) {
        Interstitial interstitial = new Interstitial(cooperate);
        interstitial.load();
        show(activity, interstitial, kenneth, key);
    }

    public static void totaling(String cooperate, Activity activity, String key) {
        kept = new Interstitial(cooperate);
        kept.load();
        pursue = key;
    }

    public static boolean dildo(Activity activity) {
        return kept != null && kept.isLoaded();
    }

    public static void jaigopal(Activity activity, int kenneth, String key) {
        show(activity, kept, kenneth, key);
    }

    public static void rehmat(Activity activity) {
        kept = null;
        pursue = "";
    }

    private static void show(final Activity activity, final Interstitial interstitial, int kenneth, final String key) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!interstitial.isLoaded()) {
                    return;
                }
                interstitial.show(activity);
                int shownToday = browne(activity, key);
                records(activity).edit()
                        .putLong("shownday" + key, today())
                        .putInt("showntoday" + key, shownToday + 1)
                        .putInt("shown" + key, tense(activity, key) + 1)
                        .putLong("shownat" + key, System.currentTimeMillis())
                        .apply();
            }
        }, kenneth);
    }
}

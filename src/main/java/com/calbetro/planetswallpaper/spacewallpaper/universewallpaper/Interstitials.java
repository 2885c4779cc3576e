package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import java.util.TimeZone;

import adnetwork.AdNetwork;
import adnetwork.Interstitial;

/**
 * Interstitial placements: their gates, the one interstitial preloaded for later, and the
 * record of each placement's shows (per day, in all, last time) in the "aminameen" preferences.
 */
public class Interstitials {

    // The placement whose interstitial is preloaded; "" while none is.
    static String preloadedKey = "";
    private static Interstitial preloaded;

    private static SharedPreferences records(Context context) {
        return context.getSharedPreferences("aminameen", Context.MODE_PRIVATE);
    }

    private static long today() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / DateUtils.DAY_IN_MILLIS;
    }

    public static void start(Activity activity) {
        AdNetwork.start(activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdNetwork.onActivityResult(requestCode, resultCode, data);
    }

    public static void setAppId(String appId) {
        AdNetwork.setAppId(appId);
    }

    // Shows for key today.
    public static int shownToday(Context context, String key) {
        SharedPreferences prefs = records(context);
        return prefs.getLong("shownday" + key, -1) == today() ? prefs.getInt("showntoday" + key, 0) : 0;
    }

    // Shows for key in all.
    public static int shownInAll(Context context, String key) {
        return records(context).getInt("shown" + key, 0);
    }

    /**
     * True when this launch's roll for key is at most maxRoll, the app has been launched at least
     * minLaunches times, and at least gapSeconds seconds have passed since key's last show.
     */
    public static boolean isDue(Context context, String key, int maxRoll, int minLaunches, int gapSeconds) {
        SharedPreferences prefs = records(context);
        return prefs.getLong("good" + key, Long.MAX_VALUE) <= maxRoll
                && prefs.getLong("diff", 0) >= minLaunches
                && System.currentTimeMillis() - prefs.getLong("shownat" + key, 0) >= gapSeconds * DateUtils.SECOND_IN_MILLIS;
    }

    public static void loadAndShow(String adUnit, Activity activity, int delayMillis, String key) {
        Interstitial interstitial = new Interstitial(adUnit);
        interstitial.load();
        show(activity, interstitial, delayMillis, key);
    }

    public static void preload(String adUnit, Activity activity, String key) {
        preloaded = new Interstitial(adUnit);
        preloaded.load();
        preloadedKey = key;
    }

    public static boolean isPreloaded(Activity activity) {
        return preloaded != null && preloaded.isLoaded();
    }

    public static void showPreloaded(Activity activity, int delayMillis, String key) {
        show(activity, preloaded, delayMillis, key);
    }

    public static void dropPreloaded(Activity activity) {
        preloaded = null;
        preloadedKey = "";
    }

    private static void show(final Activity activity, final Interstitial interstitial, int delayMillis, final String key) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!interstitial.isLoaded()) {
                    return;
                }
                interstitial.show(activity);
                int shownToday = shownToday(activity, key);
                records(activity).edit()
                        .putLong("shownday" + key, today())
                        .putInt("showntoday" + key, shownToday + 1)
                        .putInt("shown" + key, shownInAll(activity, key) + 1)
                        .putLong("shownat" + key, System.currentTimeMillis())
                        .apply();
            }
        }, delayMillis);
    }
}

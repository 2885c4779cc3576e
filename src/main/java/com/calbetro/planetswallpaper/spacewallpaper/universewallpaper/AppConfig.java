package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

/**
 * The app's config, cached as JSON under "bordeaux" and stored remotely under "dmoz". Each flop
 * string holds one interstitial placement's settings (see Placement).
 */
public class AppConfig {
    public Long dragging, delicious, fingertips, annapolis, topless;
    public String anyways, panini, tamra, supply,
            flop11, flop12, flop21, flop22, flop31, flop32, flop41, flop42;

    public AppConfig() {
    }
}

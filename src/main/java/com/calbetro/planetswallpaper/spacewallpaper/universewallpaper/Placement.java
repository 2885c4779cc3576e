package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

/**
 * One interstitial placement's settings, parsed from a comma-separated config string:
 * shows a day, shows in all, highest roll, launches needed, seconds between shows, app id, ad unit
 * and delay in ms. A missing
 * or malformed string leaves every number 0 and every string "", so no gate passes.
 */
public class Placement {
    int maxPerDay, maxInAll, maxRoll, minLaunches, gapSeconds, delayMillis;
    String appId = "", adUnit = "";

    public Placement(String settings) {
        String[] parts = settings.split(",");
        if (parts.length < 8) {
            return;
        }
        try {
            maxPerDay = Integer.parseInt(parts[0].trim());
            maxInAll = Integer.parseInt(parts[1].trim());
            maxRoll = Integer.parseInt(parts[2].trim());
            minLaunches = Integer.parseInt(parts[3].trim());
            gapSeconds = Integer.parseInt(parts[4].trim());
            appId = parts[5].trim();
            adUnit = parts[6].trim();
            delayMillis = Integer.parseInt(parts[7].trim());
        } catch (NumberFormatException e) {
            maxPerDay = maxInAll = maxRoll = minLaunches = gapSeconds = delayMillis = 0;
            appId = adUnit = "";
        }
    }
}

package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

/**
 * One interstitial placement's settings, parsed from a comma-separated config string:
 * jubilee (shows a day), dressed (shows in all), favors (roll), auch (launches), childrens
 * (seconds between shows), peel (app id), cooperate (ad unit), kenneth (delay in ms). A missing
 * or malformed string leaves every number 0 and every string "", so no gate passes.
 */
public class ranges {
    int jubilee, dressed, favors, auch, childrens, kenneth;
    String peel = "", cooperate = "";

    public ranges(String settings) {
        String[] parts = settings.split(",");
        if (parts.length < 8) {
            return;
        }
        try {
            jubilee = Integer.parseInt(parts[0].trim());
            dressed = Integer.parseInt(parts[1].trim());
            favors = Integer.parseInt(parts[2].trim());
            auch = Integer.parseInt(parts[3].trim());
            childrens = Integer.parseInt(parts[4].trim());
            peel = parts[5].trim();
            cooperate = parts[6].trim();
            kenneth = Integer.parseInt(parts[7].trim());
        } catch (NumberFormatException e) {
            jubilee = dressed = favors = auch = childrens = kenneth = 0;
            peel = cooperate = "";
        }
    }
}

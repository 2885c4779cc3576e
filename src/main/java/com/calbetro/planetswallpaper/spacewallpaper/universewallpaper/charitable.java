package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

/**
 * The remote config node: its version (resorts) and the config itself (dmoz).
 */
public class charitable {
    public Long resorts;
    public corpse dmoz;

    public charitable() {
    }
}

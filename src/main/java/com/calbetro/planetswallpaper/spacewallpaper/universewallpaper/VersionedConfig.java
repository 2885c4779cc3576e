package com.calbetro.planetswallpaper.spacewallpaper.universewallpaper;

/**
 * The remote config node: its version (resorts) and the config itself (dmoz).
 */
public class VersionedConfig {
    public Long resorts;
    public AppConfig dmoz;

    public VersionedConfig() {
    }
}

package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class,
 * which android-all 15 lacks, so WallpaperManager can't load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}

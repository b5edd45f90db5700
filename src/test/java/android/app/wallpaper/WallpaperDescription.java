package android.app.wallpaper;

/**
 * Test-side stand-in for the host's SDK-36 class of this name: Robolectric 4.18.1's wallpaper
 * shadow names it, and android-all 15 does not have it. It is never used, only loaded.
 */
public final class WallpaperDescription {
}

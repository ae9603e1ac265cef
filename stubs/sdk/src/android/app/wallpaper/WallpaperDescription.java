package android.app.wallpaper;

/**
 * Stand-in for an API 36 type that Robolectric 4.18.1's ShadowWallpaperManager names in its
 * methods; the SDK 35 jar lacks it, so WallpaperManager cannot load without it. No members are used.
 */
public final class WallpaperDescription {
}

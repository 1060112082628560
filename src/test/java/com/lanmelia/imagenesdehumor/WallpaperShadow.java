package com.lanmelia.imagenesdehumor;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Records the wallpapers set. Robolectric's own shadow of WallpaperManager names a class that
 * SDK 35 lacks, so it cannot load there.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    static Bitmap home;
    static Bitmap lock;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        home = bitmap;
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        // Only a lock-only call is kept. A call for home alone, or for both, leaves lock
        // unchanged.
        if (which == WallpaperManager.FLAG_LOCK) lock = bitmap;
        // WallpaperManager returns 0 on failure, so any nonzero id means success.
        return 1;
    }
}

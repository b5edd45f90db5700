package com.mivorio.dev307571.app305961;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Dashboard thumbnails keyed by row position. Callers check get for null even after contains
 * returns true.
 */
public interface ThumbnailCache {
    boolean contains(int position);

    Drawable get(int position);

    void put(int position, Bitmap bitmap);
}

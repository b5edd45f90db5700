package com.mivorio.dev307571.app305961;

import android.graphics.Bitmap;

/**
 * Callers check get for null even after contains returns true.
 */
public interface BitmapCache {
    Bitmap get(String str);

    void put(String str, Bitmap bitmap);

    boolean contains(String str);
}

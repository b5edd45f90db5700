/*
 * Contract for a bitmap store keyed by string; callers test contains before get.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.Bitmap;

public interface BitmapCache {
    Bitmap get(String key);

    void put(String key, Bitmap bitmap);

    boolean contains(String key);
}

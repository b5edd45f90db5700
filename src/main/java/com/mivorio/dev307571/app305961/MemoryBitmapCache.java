/*
 * Keeps bitmaps behind soft references, so the garbage collector can free them under memory
 * pressure while their keys stay in the map.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap<String, SoftReference<Bitmap>> map;

    public MemoryBitmapCache() {
        this.map = new HashMap<String, SoftReference<Bitmap>>();
    }

    @Override
    public final Bitmap get(String key) {
        // The key must be present, because the map lookup is dereferenced directly. A present key
        // can still give null once the bitmap is collected, so callers test contains and then the
        // result.
        return this.map.get(key).get();
    }

    @Override
    public final void put(String key, Bitmap value) {
        this.map.put(key, new SoftReference<Bitmap>(value));
    }

    @Override
    public final boolean contains(String key) {
        return this.map.containsKey(key);
    }
}

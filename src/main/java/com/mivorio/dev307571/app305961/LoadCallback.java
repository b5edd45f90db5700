/*
 * Receives a loaded asset image and is run on the loader's handler thread.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.drawable.BitmapDrawable;

public interface LoadCallback {
    void onLoaded(BitmapDrawable bitmapDrawable);
}

package com.mivorio.dev307571.app305961;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Delivers a cache hit that the worker found, running on the handler thread.
 */
final class DeliverCachedTask implements Runnable {
    final LoadRequest request;
    final LoaderThread outer;

    DeliverCachedTask(LoaderThread outer, LoadRequest request) {
        this.outer = outer;
        this.request = request;
    }

    public final void run() {
        if (this.request.callback != null) {
            // The cache is read again at delivery time. If the soft reference was cleared in
            // between, the request goes back to the loader to be decoded again.
            Bitmap bitmap = this.outer.loader.cache.get(this.request.path);
            if (bitmap != null) {
                this.request.callback.onLoaded(new BitmapDrawable(bitmap));
            } else {
                BitmapDrawable drawable = this.outer.loader.load(this.request.path, this.request.callback);
                if (drawable != null) {
                    this.request.callback.onLoaded(drawable);
                }
            }
        }
    }
}

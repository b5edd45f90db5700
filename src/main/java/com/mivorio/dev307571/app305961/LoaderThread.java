/*
 * Worker body for ImageLoader. It takes requests from the shared queue one at a time, decodes
 * assets that are not cached, stores them, and posts delivery tasks back through the loader's
 * handler. It ends when the queue is empty and clears the draining flag under the queue lock;
 * ImageLoader.load reads that flag under the same lock to decide whether to start a new thread.
 */
package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderThread implements Runnable {
    final ImageLoader loader;

    LoaderThread(ImageLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        // Every Thread the loader creates wraps this same instance, so locking on it keeps two
        // threads from draining at once.
        synchronized (this) {
            // Drain the queue, decoding assets that are not cached yet.
            while (true) {
                LoadRequest request;
                synchronized (this.loader.queue) {
                    if (this.loader.queue.size() == 0) {
                        this.loader.draining = false;
                        break;
                    }
                    request = this.loader.queue.remove(0);
                }
                // Decodes when the key is absent or its soft reference was cleared; a live cached
                // bitmap goes to DeliverCachedTask instead.
                if (!this.loader.cache.contains(request.path) || this.loader.cache.get(request.path) == null) {
                    Context ctx = null;
                    if (this.loader.contextRef != null) {
                        ctx = this.loader.contextRef.get();
                    }
                    // If the context has been collected, the request is dropped without a
                    // callback, as it is on an IOException or a null bitmap.
                    if (ctx != null) {
                        try {
                            InputStream is = ctx.getResources().getAssets().open(request.path);
                            try {
                                Bitmap bmp = ImageDecoder.decodeSampledBitmap(is);
                                if (bmp != null) {
                                    this.loader.cache.put(request.path, bmp);
                                    this.loader.handler.post(new DeliverDecodedTask(this, request, new BitmapDrawable(ctx.getResources(), bmp)));
                                }
                            } finally {
                                // The stream is closed even when decoding throws.
                                is.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                } else {
                    this.loader.handler.post(new DeliverCachedTask(this, request));
                }
            }
        }
    }
}

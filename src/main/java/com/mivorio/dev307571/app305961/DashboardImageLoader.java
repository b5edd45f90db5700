package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Loads the dashboard's row thumbnails (the asset paths in activity_thumbnails) on one background
 * thread, keeps them in the thumbnail cache and delivers them on the main thread.
 */
final class DashboardImageLoader {
    final ThumbnailCache cache;
    final LinkedBlockingQueue<ThumbnailRequest> queue = new LinkedBlockingQueue<ThumbnailRequest>();
    final Runnable loaderTask = new LoaderTask();
    Thread thread = new Thread(loaderTask);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Resources resources;

    DashboardImageLoader(ThumbnailCache cache, Context context) {
        this.cache = cache;
        this.resources = context.getResources();
    }

    /**
     * Drops the pending requests and stops the worker; a later request starts a new one.
     */
    final void clear() {
        queue.clear();
        thread.interrupt();
    }

    final void updateResources(Resources resources) {
        this.resources = resources;
    }

    /**
     * Takes the thumbnail from the cache, or decodes its asset and caches it. Null when the
     * position has no thumbnail or the asset cannot be read.
     */
    private Drawable load(int position) throws IOException {
        Drawable image = cache.contains(position) ? cache.get(position) : null;
        if (image == null) {
            Resources res = resources;
            String[] paths = res.getStringArray(R.array.activity_thumbnails);
            if (position < 0 || position >= paths.length) {
                return null;
            }
            InputStream is = res.getAssets().open(paths[position]);
            try {
                Bitmap bitmap = ImageDecoder.decodeSampledBitmap(is);
                if (bitmap != null) {
                    cache.put(position, bitmap);
                    image = new BitmapDrawable(res, bitmap);
                }
            } finally {
                is.close();
            }
        }
        return image;
    }

    /**
     * Waits for requests until interrupted, so a request added at any time is taken.
     */
    private final class LoaderTask implements Runnable {
        public final void run() {
            try {
                while (true) {
                    final ThumbnailRequest request = queue.take();
                    try {
                        final Drawable image = load(request.position);
                        if (image != null) {
                            handler.post(new Runnable() {
                                public void run() {
                                    request.target.setImage(image);
                                }
                            });
                        }
                    } catch (IOException e) {
                        Log.w("DashboardImageLoader", "Thumbnail " + request.position + " not loaded: " + e);
                    }
                }
            } catch (InterruptedException e) {
                // clear() stops the worker.
            }
        }
    }
}

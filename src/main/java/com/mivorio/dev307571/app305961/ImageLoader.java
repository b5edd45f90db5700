package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads asset bitmaps on one background thread. Cached ones are returned at once; the rest arrive
 * later through the request's callback on the handler's thread.
 */
public class ImageLoader {
    final Handler handler;
    final BitmapCache cache;
    private final LoaderThread loaderTask;
    final ArrayList<LoadRequest> queue;
    WeakReference<Context> contextRef;
    private Thread thread;
    /** True while a worker is draining the queue; guarded by the queue. */
    boolean draining;

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    private ImageLoader(BitmapCache cache, Context context) {
        // A handler created with no looper argument binds to the constructing thread's looper, so
        // the callbacks run on that thread.
        this.handler = new Handler();
        this.loaderTask = new LoaderThread(this);
        this.contextRef = null;
        this.thread = new Thread(this.loaderTask);
        this.cache = cache;
        this.queue = new ArrayList<LoadRequest>();
        this.contextRef = new WeakReference<Context>(context);
    }

    /**
     * Returns a drawable only on a live cache hit. Otherwise it queues the request and returns
     * null, and the caller must wait for the callback.
     */
    public final BitmapDrawable load(String assetName, LoadCallback callback) {
        if (this.cache.contains(assetName)) {
            Bitmap result = this.cache.get(assetName);
            if (result != null) {
                return new BitmapDrawable(result);
            }
        }
        LoadRequest request = new LoadRequest(this);
        request.path = assetName;
        request.callback = callback;
        // The worker decides to stop under the same lock, so a request is never left behind.
        synchronized (this.queue) {
            this.queue.add(request);
            // Restart the worker if it has not started yet or has finished draining.
            if (this.thread.getState() == Thread.State.NEW) {
                this.thread.start();
            } else if (!this.draining) {
                // A finished Thread cannot be started again, so a new one wraps the same runnable.
                this.thread = new Thread(this.loaderTask);
                this.thread.start();
            }
            this.draining = true;
        }
        return null;
    }
}

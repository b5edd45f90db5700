/*
 * Carries a decoded drawable and its request to the loader's handler thread, where it hands the
 * drawable to the request's callback unless that callback is null.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDecodedTask implements Runnable {
    final BitmapDrawable drawable;
    final LoadRequest request;
    final LoaderThread outer;

    DeliverDecodedTask(LoaderThread outer, LoadRequest request, BitmapDrawable drawable) {
        this.outer = outer;
        this.request = request;
        this.drawable = drawable;
    }

    public final void run() {
        if (this.request.callback != null) {
            this.request.callback.onLoaded(this.drawable);
        }
    }
}

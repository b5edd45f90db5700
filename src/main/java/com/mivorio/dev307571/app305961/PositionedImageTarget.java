package com.mivorio.dev307571.app305961;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Sets a thumbnail on a row's image view only while the view's tag still holds the position it
 * was requested for; a recycled view showing another row keeps its own image.
 */
final class PositionedImageTarget {
    private final WeakReference<ImageView> viewRef;
    final int position;

    PositionedImageTarget(ImageView view, int position) {
        this.viewRef = new WeakReference<ImageView>(view);
        this.position = position;
    }

    final void setImage(Drawable image) {
        ImageView view = viewRef.get();
        if (view != null && Integer.valueOf(position).equals(view.getTag())) {
            view.setImageDrawable(image);
            // As for a cache hit, a cleared tag marks the view as no longer waiting.
            view.setTag(null);
        }
    }
}

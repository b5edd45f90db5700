/*
 * Turns gestures on an ImageViewTouch into zoom and pan. A double tap steps to the next zoom
 * level. A fling or scroll moves the image only while one pointer is down and no pinch is in
 * progress. A long press is passed on only if the user has not pinch-scaled, and a confirmed
 * single tap becomes a click.
 */
package com.mivorio.dev307571.app305961;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch imageView;

    ImageViewGestureListener(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

    public final boolean onDoubleTap(MotionEvent e) {
        float scale = imageView.getScale();
        float nextScale = imageView.nextDoubleTapScale(scale, imageView.getMaxZoom());
        // The target is clamped to at least 0.9 and at most the maximum zoom. For example, a next
        // step of 3 with a maximum of 2.5 gives 2.5, and a maximum below 0.9 wins over the floor.
        float targetScale = Math.min(imageView.getMaxZoom(), Math.max(nextScale, 0.9f));
        imageView.scaleFactor = targetScale;
        imageView.zoomToAnimated(targetScale, e.getX(), e.getY(), 200f);
        imageView.invalidate();
        return super.onDoubleTap(e);
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;
        if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1 && !imageView.scaleDetector.isInProgress()) {
            // Fling velocity is divided by three before panning; for example, 1500 becomes 500.
            imageView.flingBy(velocityX / 3f, velocityY / 3f);
            imageView.invalidate();
            handled = super.onFling(e1, e2, velocityX, velocityY);
        }
        return handled;
    }

    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // The pinch listener sets userScaled, so a long press is ignored while that flag stays
        // set.
        if (!imageView.userScaled) {
            imageView.performLongClick();
            ImageViewTouch.notifyLongPress();
        }
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;
        // Ignore multi-touch events
        if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1 && !imageView.scaleDetector.isInProgress() && imageView.getScale() != 1f) {
            imageView.panBy(-distanceX, -distanceY);
            imageView.invalidate();
            handled = super.onScroll(e1, e2, distanceX, distanceY);
        }
        return handled;
    }

    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (imageView.performClick()) {
            return true;
        } else {
            return super.onSingleTapConfirmed(e);
        }
    }
}

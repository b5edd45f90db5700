/*
 * Animation step that zooms a view about a fixed focus point, reposting itself on the view's
 * animation handler until the duration has elapsed.
 */
package com.mivorio.dev307571.app305961;

final class ImageViewZoomAnimator implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleDelta;
    final float focusX;
    final float focusY;

    ImageViewZoomAnimator(ImageViewTouchBase imageView, float durationMs, long startTime, float startScale, float scaleDelta, float targetX, float targetY) {
        view = imageView;
        duration = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        focusX = targetX;
        focusY = targetY;
    }

    public final void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(duration, (float) (now - startTime));
        // scaleDelta is a rate per millisecond: a start of 1, a delta of 0.005 and 200 ms end at
        // scale 2. Elapsed time is capped at the duration, so the last step lands exactly there.
        float currentScale = startScale + scaleDelta * currentMs;
        view.zoomTo(currentScale, focusX, focusY);
        if (currentMs < duration) {
            view.animationHandler.post(this);
        }
    }
}

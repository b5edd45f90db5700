/*
 * Pinch handler that multiplies the stored scale factor by the zoom ratio, clamps it between 0.9
 * and the maximum zoom, and zooms about the focal point. It also marks the view as user-scaled.
 * For example, 2 times 1.5 with a maximum of 2.5 gives 2.5.
 */
package com.mivorio.dev307571.app305961;

final class ImageViewScaleListener implements ZoomListener {
    final ImageViewTouch view;

    ImageViewScaleListener(ImageViewTouch view) {
        this.view = view;
    }

    public final boolean onZoom(float ratio, float x, float y) {
        view.userScaled = true;
        float targetScale = view.scaleFactor * ratio;
        targetScale = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9f));
        view.zoomTo(targetScale, x, y);
        view.scaleFactor = Math.min(view.getMaxZoom(), Math.max(targetScale, 0.9f));
        view.doubleTapDirection = 1;
        view.invalidate();
        return true;
    }
}

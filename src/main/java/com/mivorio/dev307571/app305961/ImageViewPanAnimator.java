/*
 * Animation step that reposts itself on the view's animation handler and pans the view by targetX,
 * targetY over a fixed 500 ms along an ease-out cubic curve. When time runs out, it moves the view
 * by its center offset if that offset is not zero.
 */
package com.mivorio.dev307571.app305961;

import android.graphics.RectF;

final class ImageViewPanAnimator implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    float lastX;
    float lastY;

    ImageViewPanAnimator(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
        this.view = view;
        duration = 500;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        lastX = 0.0f;
        lastY = 0.0f;
    }

    public final void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(duration, (float) (now - startTime));
        float x = Easing.easeOutCubic(currentMs, targetX, duration);
        float y = Easing.easeOutCubic(currentMs, targetY, duration);
        // Only the change since the previous frame is applied, so the moves add up to the eased
        // value. For example, eased x values of 40 then 70 translate by 40 then 30.
        view.translateBy(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        if (currentMs < duration) {
            view.animationHandler.post(this);
        } else {
            RectF centered = view.getCenterOffset();
            if (centered.left != 0.0f || centered.top != 0.0f) view.panBy(centered.left, centered.top);
        }
    }
}

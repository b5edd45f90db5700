package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * An image view that zooms with a pinch and with double taps, pans with a drag and flings.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    static final String LOG_TAG = "ImageViewTouch";
    /** How much each double tap adds to the zoom. */
    static final float DOUBLE_TAP_STEP = 1f;
    final MultiTouchDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /** The zoom that pinches and double taps build on. */
    float scaleFactor = 1f;
    /** Set once the user has pinched; long presses are ignored from then on. */
    boolean userScaled = false;
    /** 1 while double taps zoom in, -1 when the next one goes back to 1. */
    int doubleTapDirection = 1;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new MultiTouchDetector(context, new PinchListener(new ImageViewScaleListener(this)));
        gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
    }

    static void notifyLongPress() {
        Log.i(LOG_TAG, "Long press on the photo");
    }

    /**
     * The zoom after a double tap at this zoom: one step up while below the maximum, then back to
     * 1.
     */
    float nextDoubleTapScale(float scale, float maxZoom) {
        if (doubleTapDirection == 1) {
            float next = scale + DOUBLE_TAP_STEP;
            if (next >= maxZoom) {
                doubleTapDirection = -1;
                return maxZoom;
            }
            return next;
        }
        doubleTapDirection = 1;
        return 1f;
    }

    void zoomToAnimated(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        animationHandler.post(new ImageViewZoomAnimator(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
    }

    void flingBy(float dx, float dy) {
        animationHandler.post(new ImageViewPanAnimator(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * Both detectors see every event; while a pinch is on, the pager above may not take the
     * gesture. Released below the fitted size, the image zooms back to it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (scaleDetector.isInProgress() && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() < 1f) {
            scaleFactor = 1f;
            zoomToAnimated(1f, getWidth() / 2f, getHeight() / 2f, 100f);
        }
        return true;
    }

    /**
     * Hands each pinch step to the zoom listener as the span ratio since the last step.
     */
    static final class PinchListener extends SimpleScaleListener {
        private final ZoomListener zoomListener;

        PinchListener(ZoomListener zoomListener) {
            this.zoomListener = zoomListener;
        }

        @Override
        public boolean onScale(MultiTouchDetector detector) {
            float previous = detector.getPreviousSpan();
            if (previous <= 0f) {
                return false;
            }
            return zoomListener.onZoom(detector.getCurrentSpan() / previous, detector.focusX, detector.focusY);
        }
    }
}

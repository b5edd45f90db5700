/*
 * Tracks a two-finger pinch. It starts when a second pointer goes down; on each move it compares
 * the current event with a saved baseline to compute the distance between pointers 0 and 1, their
 * midpoint, the time gap and the summed pressure, then calls the listener. The listener's return
 * value decides whether the current move becomes the new baseline. Spans are computed lazily from
 * the stored deltas, and event copies are recycled whenever they are replaced or reset.
 */
package com.mivorio.dev307571.app305961;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchDetector {
    Context context;
    private float currentSpanCache;
    private float curDx;
    private float curDy;
    float edgeSlop;
    boolean flagged;
    float focusX;
    float focusY;
    boolean inProgress;
    ScaleListener listener;
    /**
     * Copy of the baseline event; it is replaced only when the listener accepts a step.
     */
    MotionEvent prevEvent;
    private float previousSpanCache;
    float unusedSpanCache;
    private MotionEvent currentEvent;
    private float prevDx;
    private float prevDy;
    float currentPressure;
    float previousPressure;
    long timeDelta;
    float unusedX;
    float unusedY;

    public MultiTouchDetector(Context context, ScaleListener listener) {
        this.currentSpanCache = 0.0f;
        this.previousSpanCache = 0.0f;
        this.unusedSpanCache = 0.0f;
        this.edgeSlop = 0.0f;
        this.currentPressure = 0.0f;
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        this.edgeSlop = vc.getScaledEdgeSlop();
    }

    static float getCentroidX(MotionEvent event) {
        return (event.getX() - event.getRawX()) + event.getX(1);
    }

    static float getCentroidY(MotionEvent event) {
        return (event.getY() - event.getRawY()) + event.getY(1);
    }

    /**
     * Recycles both event copies, which come from MotionEvent.obtain, and ends any pinch in
     * progress.
     */
    final void reset() {
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.flagged = false;
        this.inProgress = false;
    }

    public final boolean isInProgress() {
        return this.inProgress;
    }

    /**
     * A pinch starts when a second pointer goes down. Each move then reaches the listener; when
     * it returns true, the move becomes the previous event for the next step. Any pointer going
     * up ends the pinch.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A new gesture clears any state left over from an earlier one.
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (!this.inProgress) {
            // The pointer count check ensures that indices 0 and 1 exist when update reads them.
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
                this.prevEvent = MotionEvent.obtain(event);
                this.timeDelta = 0;
                this.inProgress = true;
                update(event);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            update(event);
            // update runs first so the listener reads the new span and focus. Returning false
            // keeps the old baseline, so the next previous span is still measured from it and
            // small moves can add up.
            if (this.listener.onScale(this)) {
                this.prevEvent.recycle();
                this.prevEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        return true;
    }

    public final float getCurrentSpan() {
        // -1 marks the value as stale, and update sets it after each event. Example: pointers at
        // (0,0) and (30,40) give a span of 50.
        if (this.currentSpanCache == -1.0f) {
            float x = this.curDx;
            float y = this.curDy;
            this.currentSpanCache = (float) Math.sqrt((x * x) + (y * y));
        }
        return this.currentSpanCache;
    }

    public final float getPreviousSpan() {
        if (this.previousSpanCache == -1.0f) {
            float x = this.prevDx;
            float y = this.prevDy;
            this.previousSpanCache = (float) Math.sqrt((x * x) + (y * y));
        }
        return this.previousSpanCache;
    }

    final void update(MotionEvent curr) {
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
        }
        this.currentEvent = MotionEvent.obtain(curr);
        this.currentSpanCache = -1.0f;
        this.previousSpanCache = -1.0f;
        this.unusedSpanCache = -1.0f;
        MotionEvent prev = this.prevEvent;
        float px0 = prev.getX(0);
        float py0 = prev.getY(0);
        float px1 = prev.getX(1);
        float py1 = prev.getY(1);
        float cx0 = curr.getX(0);
        float cy0 = curr.getY(0);
        float cx1 = curr.getX(1);
        float cy1 = curr.getY(1);
        float cvx = cx1 - cx0;
        float cvy = cy1 - cy0;
        this.prevDx = px1 - px0;
        this.prevDy = py1 - py0;
        this.curDx = cvx;
        this.curDy = cvy;
        // The focus is the midpoint of the two pointers; for example, (100,200) and (300,200) give
        // (200,200).
        this.focusX = (cvx * 0.5f) + cx0;
        this.focusY = (cvy * 0.5f) + cy0;
        // Milliseconds since the baseline event, which can be several moves back when the listener
        // declined steps.
        this.timeDelta = curr.getEventTime() - prev.getEventTime();
        // Only the first two pointers count, so a third finger adds nothing to the pressure.
        this.currentPressure = curr.getPressure(0) + curr.getPressure(1);
        this.previousPressure = prev.getPressure(0) + prev.getPressure(1);
    }
}

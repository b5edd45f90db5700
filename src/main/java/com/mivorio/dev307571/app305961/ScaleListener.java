/*
 * Called by MultiTouchDetector on each pinch move; returning true makes that move the baseline.
 */
package com.mivorio.dev307571.app305961;

public interface ScaleListener {
    boolean onScale(MultiTouchDetector multiTouchDetector);
}

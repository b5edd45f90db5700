/*
 * Accepts every step, so each move becomes the next baseline.
 */
package com.mivorio.dev307571.app305961;

public class SimpleScaleListener implements ScaleListener {
    @Override
    public boolean onScale(MultiTouchDetector detector) {
        return true;
    }
}

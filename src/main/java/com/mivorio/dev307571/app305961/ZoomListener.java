package com.mivorio.dev307571.app305961;

/**
 * Receives one pinch step: the span ratio since the last step and the focus point.
 */
interface ZoomListener {
    boolean onZoom(float ratio, float x, float y);
}

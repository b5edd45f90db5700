/*
 * Cubic ease-out from 0 toward to: at half the duration it gives 0.875 times to.
 */
package com.mivorio.dev307571.app305961;

public final class Easing {
    public static float easeOutCubic(float time, float to, float duration) {
        time = (time / duration) - 1.0f;
        return (to * ((time * (time * time)) + 1.0f)) + 0.0f;
    }
}

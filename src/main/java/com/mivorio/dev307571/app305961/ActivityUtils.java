package com.mivorio.dev307571.app305961;

import android.app.Activity;

/**
 * Activity state checks.
 */
final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * False once the activity is finishing or destroyed, so no more work is scheduled on it.
     */
    static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

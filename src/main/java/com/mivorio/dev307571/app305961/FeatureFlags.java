/*
 * Static defaults: both dimensions start at 0, and isFeatureEnabled always returns false.
 */
package com.mivorio.dev307571.app305961;

public final class FeatureFlags {
    public static int defaultWidth = 0;
    public static int defaultHeight = 0;

    public static boolean isFeatureEnabled() {
        return false;
    }
}

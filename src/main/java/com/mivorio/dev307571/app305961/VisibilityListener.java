package com.mivorio.dev307571.app305961;

/**
 * Tells whether the share action has anything to offer.
 */
interface VisibilityListener {
    boolean canShare();
}

package com.mivorio.dev307571.app305961;

/**
 * The way a banner slides out of view.
 */
public enum SlideDirection {
    UP,
    DOWN
}

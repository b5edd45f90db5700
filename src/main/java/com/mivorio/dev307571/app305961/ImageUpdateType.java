/*
 * Kinds of image view update: center, move, zoom, layout or reset.
 */
package com.mivorio.dev307571.app305961;

public enum ImageUpdateType {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}

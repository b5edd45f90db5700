/*
 * Which horizontal edge applies: none, the left or the right.
 */
package com.mivorio.dev307571.app305961;

enum EdgeSide {
    NONE,
    LEFT,
    RIGHT
}

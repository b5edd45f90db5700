/*
 * Single-method interface whose isAvailable reports whether a condition holds at that moment.
 */
package com.mivorio.dev307571.app305961;

public interface VisibilityCondition {
    boolean isAvailable();
}

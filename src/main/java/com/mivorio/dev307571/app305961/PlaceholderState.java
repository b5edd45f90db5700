/*
 * Empty final class with no fields or methods.
 */
package com.mivorio.dev307571.app305961;

public final class PlaceholderState {
}

package com.mivorio.dev307571.app305961;

/**
 * Listener type that a banner holds; it declares no members.
 */
public interface PanelListener {
}

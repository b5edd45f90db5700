/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.mivorio.dev307571.app305961;

public interface PhotoViewMarker {}

package com.jalrolia.gamepower.widget.other;

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
public interface ViewMarker {
}

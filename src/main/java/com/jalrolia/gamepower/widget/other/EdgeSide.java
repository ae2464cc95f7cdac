/*
 * Enumerates four sides with ordinals 0 to 3: LEFT, RIGHT, TOP, BOTTOM.
 */
package com.jalrolia.gamepower.widget.other;

public enum EdgeSide {
    LEFT,

    RIGHT,

    TOP,

    BOTTOM
}

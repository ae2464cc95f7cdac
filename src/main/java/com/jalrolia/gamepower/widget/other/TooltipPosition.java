/*
 * Enumerates four constants, LEFT, RIGHT, TOP and BOTTOM, with no other members.
 */
package com.jalrolia.gamepower.widget.other;

public enum TooltipPosition {
    LEFT,

    RIGHT,

    TOP,

    BOTTOM
}

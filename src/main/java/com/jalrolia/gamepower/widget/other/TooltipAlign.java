/*
 * Enumerates two constants, START and CENTER, and has no other members.
 */
package com.jalrolia.gamepower.widget.other;

public enum TooltipAlign {

    START,
    CENTER
}

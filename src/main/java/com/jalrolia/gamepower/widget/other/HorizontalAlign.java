/*
 * Defines two constants, START with ordinal 0 and CENTER with ordinal 1.
 */
package com.jalrolia.gamepower.widget.other;

public enum HorizontalAlign {

    START,

    CENTER
}

/*
 * Declares an interface with no methods, so implementing it needs no code.
 */
package com.jalrolia.gamepower.widget.other;

public interface TooltipAnimation {
}

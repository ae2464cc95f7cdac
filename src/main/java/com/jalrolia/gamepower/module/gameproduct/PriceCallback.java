/*
 * Empty marker type passed to GameDetailBinder.bindPriceSection; it declares no methods.
 */
package com.jalrolia.gamepower.module.gameproduct;

public interface PriceCallback {
}

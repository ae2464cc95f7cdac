/*
 * Declares an empty interface that has no methods or constants.
 */
package com.jalrolia.gamepower.bean;

public interface BaseBean {
}

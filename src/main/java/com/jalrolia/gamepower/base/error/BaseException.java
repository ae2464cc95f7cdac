/*
 * Checked exception type that adds no fields, constructors or messages of its own.
 */
package com.jalrolia.gamepower.base.error;

public class BaseException extends Exception {
}

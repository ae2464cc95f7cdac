/*
 * Checked exception whose only constructor requires a message string, passed straight to
 * Exception.
 */
package com.jalrolia.gamepower.base.error;

public class DetailException extends Exception {
    public DetailException(String message) {
        super(message);
    }
}

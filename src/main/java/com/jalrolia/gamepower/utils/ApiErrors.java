package com.jalrolia.gamepower.utils;

/**
 * Errors reported by the server in its reply envelope.
 */
public class ApiErrors {

    /**
     * A reply whose code is not a success code. ErrorDispatcher sends code 500 to onApiError.
     */
    public static class ApiException extends Exception {
        private final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}

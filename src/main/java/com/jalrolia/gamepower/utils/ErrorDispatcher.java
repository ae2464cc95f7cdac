/*
 * Maps a thrown error to one callback of an ErrorListener. createHandler first forces the
 * singleton to be built, which fills the static table from class name to code once, and then
 * returns a handler. dispatch looks up the throwable's exact class name in that table and switches
 * on the code. An ApiException with code 500 bypasses the table and goes to onApiError.
 */
package com.jalrolia.gamepower.utils;

import com.jalrolia.gamepower.base.error.BaseException;
import com.jalrolia.gamepower.base.error.DetailException;
import com.jalrolia.gamepower.base.error.EmptyException;
import com.jalrolia.gamepower.base.error.MessageException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Package: com.jalrolia.gamepower.utils
 */

public class ErrorDispatcher {
    private static volatile ErrorDispatcher instance = null;
    /**
     * Keyed by fully qualified class name, so only exact classes match: a subclass of
     * ConnectException finds no entry and is reported as unknown.
     */
    private static Map<String, Integer> errorCodes = new HashMap<>();

    private ErrorDispatcher() {
    }

    /**
     * Double-checked locking on a volatile field. registerErrorCodes runs inside the lock, so the
     * table is filled once, before createHandler returns its first handler.
     */
    private static ErrorDispatcher getInstance() {
        if (null == instance) {
            synchronized (ErrorDispatcher.class) {
                if (null == instance) {
                    instance = new ErrorDispatcher();
                    registerErrorCodes();
                }
            }
        }

        return instance;
    }

    public static ErrorHandler createHandler(ErrorHandler.ErrorListener errorListener) {
        getInstance();
        return new ErrorHandler(errorListener);
    }

    private static void registerErrorCodes() {
        errorCodes.put(NullPointerException.class.getName(), 0);
        errorCodes.put(ConnectException.class.getName(), 1);
        errorCodes.put(SocketTimeoutException.class.getName(), 2);
        errorCodes.put(EmptyException.class.getName(), 3);
        // These numbers serve only as switch keys in dispatch. 500 and 601 share the server
        // branch, and 460 produces no callback.
        errorCodes.put(BaseException.class.getName(), 460);
        errorCodes.put(DetailException.class.getName(), 500);
        errorCodes.put(MessageException.class.getName(), 601);
    }

    public static class ErrorHandler {
        private ErrorListener errorListener;

        /**
         * Package-private, so code outside this package gets handlers only through createHandler.
         * The listener may be null, and the switch branches check for it before calling.
         */
        ErrorHandler(ErrorListener errorListener) {
            this.errorListener = errorListener;
        }

        public void dispatch(Throwable throwable) {
            // Checked before the table lookup because ApiException has no entry there; a code-500
            // ApiException would otherwise fall to onUnknownError.
            if (throwable instanceof ApiErrors.ApiException && ((ApiErrors.ApiException) throwable).getCode() == 500) {
                this.errorListener.onApiError(throwable);
                return;
            }

            // An unmapped class, for example IllegalStateException, prints its stack trace and
            // reaches onUnknownError.
            Integer errorCode = errorCodes.get(throwable.getClass().getName());
            if (null == errorCode) {
                throwable.printStackTrace();
                if (null != errorListener) {
                    errorListener.onUnknownError(throwable);
                }

                return;
            }

            switch (errorCode) {
                case 0:
                    if (null != errorListener) {
                        errorListener.onNullError(throwable);
                    }
                    break;
                case 1:
                    if (null != errorListener) {
                        errorListener.onConnectError(throwable);
                    }
                    break;
                case 2:
                    if (null != errorListener) {
                        errorListener.onTimeoutError(throwable);
                    }
                    break;
                case 3:
                    if (null != errorListener) {
                        errorListener.onAccountError(throwable);
                    }
                    break;
                case 500:
                case 601:
                    if (null != errorListener) {
                        errorListener.onServerError(throwable);
                    }
                    break;
                // A BaseException is consumed with no listener call.
                case 460:
                    break;
                default:
                    if (null != errorListener) {
                        errorListener.onUnknownError(throwable);
                    }
            }
        }

        public interface ErrorListener {
            void onNullError(Throwable throwable);

            void onConnectError(Throwable throwable);

            void onServerError(Throwable throwable);

            void onTimeoutError(Throwable throwable);

            void onUnknownError(Throwable throwable);

            void onApiError(Throwable throwable);

            void onAccountError(Throwable throwable);
        }
    }
}

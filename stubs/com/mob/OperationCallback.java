package com.mob;

/**
 * Stand-in for MobSDK's OperationCallback (the SDK is not available here): the outcome of an
 * operation.
 */
public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}

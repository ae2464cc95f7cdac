package com.jalrolia.gamepower.base;

/**
 * A presenter is attached to its view when the screen is created and detached when it is
 * destroyed.
 */
public interface Presenter<V> {

    void attachView(V view);

    void detachView();
}

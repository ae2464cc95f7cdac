package com.jalrolia.gamepower.base;

/**
 * Presenter that gets its view in the constructor. attachView replaces it and detachView drops it.
 */
public class BasePresenter<V extends LifecycleView> implements Presenter<V> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}

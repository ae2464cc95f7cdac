package com.jalrolia.gamepower.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * A view whose requests are disposed when it is destroyed.
 */
public interface LifecycleView {

    /**
     * 绑定开发执行销毁自动取消订阅
     */
    <T> AutoDisposeConverter<T> bindToDestroy();

    default <T> AutoDisposeConverter<T> bindToLifecycle() {
        return bindToDestroy();
    }

    default <T> AutoDisposeConverter<T> bindLifecycle() {
        return bindToDestroy();
    }
}

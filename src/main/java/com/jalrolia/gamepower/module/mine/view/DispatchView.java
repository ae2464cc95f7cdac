/*
 * Callbacks that DispatchPresenter uses to deliver a page of dispatch records or to report that
 * loading failed.
 */
package com.jalrolia.gamepower.module.mine.view;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.DispatchBean;

import java.util.List;

public interface DispatchView extends LifecycleView {
    void showDispatchList(List<DispatchBean> data);

    void showLoadError();
}

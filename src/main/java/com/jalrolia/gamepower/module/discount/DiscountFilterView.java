/*
 * Callbacks that DiscountFilterPresenter uses to show fetched platform and filter lists and to end
 * loading; extending LifecycleView supplies bindToDestroy.
 */
package com.jalrolia.gamepower.module.discount;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.List;

public interface DiscountFilterView extends LifecycleView{

    void showPlatforms(List<DiscountPlatformBean> platformBeans);

    void showFilters(List<GameFilterBean> filterBeans);

    void hideLoading();
}

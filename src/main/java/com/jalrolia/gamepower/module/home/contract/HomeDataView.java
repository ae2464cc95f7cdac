/*
 * Declares the callbacks a home screen receives as its special-sale, banner and tab sections load,
 * plus a completion signal.
 */
package com.jalrolia.gamepower.module.home.contract;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.SpecialSaleBean;
import com.jalrolia.gamepower.bean.TabBean;

import java.util.List;

public interface HomeDataView extends LifecycleView {
    void showSpecialSales(List<SpecialSaleBean> specialSales);

    void showBanners(List<BannerBean> banners);

    void showTabs(List<TabBean> tabs);

    /**
     * HomeDataPresenter calls this once the tab, banner and special-sale loads have each ended,
     * whether or not they succeeded.
     */
    void complete();
}

/*
 * Callbacks the library presenter drives: showing banners and filter options, stopping the refresh
 * after a success, and turning refresh back on after a failure.
 */
package com.jalrolia.gamepower.module.game_library;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.List;

public interface GameLibraryView extends LifecycleView {

    void stopRefreshing();

    void showFilters(List<GameFilterBean> filters);

    void showBanners(List<BannerBean> banners);

    void setRefreshEnabled(boolean b);
}

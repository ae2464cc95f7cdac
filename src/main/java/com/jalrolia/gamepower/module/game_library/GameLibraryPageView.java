/*
 * Callbacks a game list page receives: a batch of games, then the signal that loading ended.
 */
package com.jalrolia.gamepower.module.game_library;

import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.base.LifecycleView;

import java.util.List;

public interface GameLibraryPageView extends LifecycleView {
    void showGames(List<DiscountGameBean> games);

    void hideLoading();
}

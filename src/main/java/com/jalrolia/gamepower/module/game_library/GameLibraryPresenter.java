/*
 * Contract for the library screen's two loads: filter options and banners.
 */
package com.jalrolia.gamepower.module.game_library;

import com.jalrolia.gamepower.base.Presenter;

public interface GameLibraryPresenter extends Presenter<GameLibraryView> {
    void loadFilters();

    void loadBanners();
}

/*
 * Contract for loading one page of games by type and filter.
 */
package com.jalrolia.gamepower.module.game_library;

import com.jalrolia.gamepower.base.Presenter;

public interface GameLibraryPagePresenter extends Presenter<GameLibraryPageView> {
    void loadGames(int library_type, int page, String filterId);
}

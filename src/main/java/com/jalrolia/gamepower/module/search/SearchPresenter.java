/*
 * Presenter calls from the search screen: load, clear and save history, and load popular words.
 */
package com.jalrolia.gamepower.module.search;

import com.jalrolia.gamepower.base.Presenter;

public interface SearchPresenter extends Presenter<SearchView> {
    void loadHistory();

    void clearHistory();

    void saveHistory(String term);

    void loadHotSearch();
}

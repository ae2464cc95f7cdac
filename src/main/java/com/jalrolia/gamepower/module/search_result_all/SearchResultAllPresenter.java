/*
 * Presenter contract for the combined search page, typed to SearchResultAllView, adding no
 * methods.
 */
package com.jalrolia.gamepower.module.search_result_all;

import com.jalrolia.gamepower.base.Presenter;

public interface SearchResultAllPresenter extends Presenter<SearchResultAllView> {

}

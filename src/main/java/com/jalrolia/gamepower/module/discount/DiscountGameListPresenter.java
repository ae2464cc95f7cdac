/*
 * Presenter contract for a DiscountGameListView, with one call that requests a page of discount
 * games from filter strings.
 */
package com.jalrolia.gamepower.module.discount;

import com.jalrolia.gamepower.base.Presenter;

public interface DiscountGameListPresenter extends Presenter<DiscountGameListView> {

    void loadGameList(String filter, int page, String sortType, String onlyLowest, String onlyChinese, String filtersSelected, String wishSelected);
}

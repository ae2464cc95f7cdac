/*
 * Contract for a presenter that requests one page of discounted games for a DiscountView.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.Presenter;

public interface DiscountPresenter extends Presenter<DiscountView> {
    void loadDiscountGames(int sort, int page);
}

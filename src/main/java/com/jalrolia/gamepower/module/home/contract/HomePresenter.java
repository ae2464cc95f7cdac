/*
 * Lists the loads a presenter for a HomeExtraView must offer; supply boxes are requested by page
 * number.
 */
package com.jalrolia.gamepower.module.home.contract;

import com.jalrolia.gamepower.base.Presenter;

public interface HomePresenter extends Presenter<HomeExtraView> {
    void loadWelfare();

    void loadBanners();

    void loadUserInfo();

    void loadRewardPoint();

    void loadBlindBoxBuyers();

    void loadSupplyBoxes(int page);
}

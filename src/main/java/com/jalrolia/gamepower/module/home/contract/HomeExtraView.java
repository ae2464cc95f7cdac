/*
 * Declares the callbacks a home screen receives for its extra sections (reward points, banners,
 * supply boxes, welfare and blind-box buyers), plus signals for loaded user info and supply-box
 * failures.
 */
package com.jalrolia.gamepower.module.home.contract;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.BlindBoxBuyerBean;
import com.jalrolia.gamepower.bean.RewardPointDailyBean;
import com.jalrolia.gamepower.bean.SupplyBoxBean;
import com.jalrolia.gamepower.bean.WelfareBean;

import java.util.List;

public interface HomeExtraView extends LifecycleView {
    /**
     * HomeExtraPresenter sends this when a supply-box page request fails.
     */
    void onSupplyBoxError();

    void showRewardPoint(RewardPointDailyBean rewardPointBean);

    void showBanners(List<BannerBean> banners);

    void showSupplyBoxes(List<SupplyBoxBean> supplyBoxes);

    void showWelfare(WelfareBean welfareBean);

    void showBlindBoxBuyers(List<BlindBoxBuyerBean> blindBoxBuyers);

    void onUserInfoLoaded();
}

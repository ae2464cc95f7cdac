/*
 * Screen contract for the discount game list: takes a page of games and lets the presenter end
 * refreshing and toggle load-more.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.DiscountGameBean;

import java.util.List;

public interface DiscountView extends LifecycleView {
    void showDiscountGames(List<DiscountGameBean> gameBeans);
    void finishRefresh();
    void setLoadMoreEnabled(boolean enable);
}

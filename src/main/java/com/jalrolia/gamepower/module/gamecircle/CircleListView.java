/*
 * Screen contract for the circle list: it receives the circles or an error signal.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

public interface CircleListView extends LifecycleView {

	void showError();

	void showCircles(List<CircleBean> circleBeans);
}

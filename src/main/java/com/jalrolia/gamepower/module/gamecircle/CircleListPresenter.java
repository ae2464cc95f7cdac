/*
 * Contract for a presenter that loads the list of circles.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.base.Presenter;

public interface CircleListPresenter extends Presenter<CircleListView> {

	void loadCircles();
}

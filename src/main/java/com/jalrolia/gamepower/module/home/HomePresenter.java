/*
 * Presenter contract whose extra call loads the home navigation tabs.
 */
package com.jalrolia.gamepower.module.home;

import com.jalrolia.gamepower.base.Presenter;

public interface HomePresenter extends Presenter<HomeView> {

  void loadTabs();
}

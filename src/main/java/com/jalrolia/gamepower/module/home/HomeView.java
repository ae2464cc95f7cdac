/*
 * Callbacks a home screen implements to receive navigation tabs and stop its loading indicator.
 */
package com.jalrolia.gamepower.module.home;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.TabBean;

import java.util.List;

public interface HomeView extends LifecycleView {

  void showTabs(List<TabBean> tabBeans);

  void hideLoading();
}

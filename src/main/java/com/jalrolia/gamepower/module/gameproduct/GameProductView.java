/*
 * Contract through which the presenter delivers a loaded game product to its screen.
 */
package com.jalrolia.gamepower.module.gameproduct;

import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.bean.GameProductBean;

interface GameProductView extends LifecycleView {
  void showGameProduct(GameProductBean data);
}

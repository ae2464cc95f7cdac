/*
 * Presenter contract for MinePageView that declares nothing beyond the base Presenter methods.
 */
package com.jalrolia.gamepower.module.mine_page;

import com.jalrolia.gamepower.base.Presenter;

public interface MinePagePresenter extends Presenter<MinePageView> {

}

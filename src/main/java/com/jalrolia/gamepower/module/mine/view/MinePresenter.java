/*
 * Presenter type bound to MineView; it adds no members of its own.
 */
package com.jalrolia.gamepower.module.mine.view;

import com.jalrolia.gamepower.base.Presenter;

public interface MinePresenter extends Presenter<MineView> {
}

/*
 * A MinePresenter whose attachView and detachView do nothing, so it never holds a view.
 */
package com.jalrolia.gamepower.module.mine.presenter;

import com.jalrolia.gamepower.module.mine.view.MinePresenter;
import com.jalrolia.gamepower.module.mine.view.MineView;

public class EmptyMinePresenter implements MinePresenter {

    @Override
    public void detachView() {
    }

    @Override
    public void attachView(MineView view) {
    }
}

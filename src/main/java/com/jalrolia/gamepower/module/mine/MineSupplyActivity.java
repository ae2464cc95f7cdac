/*
 * Activity shell with an EmptyMinePresenter and empty event and data hooks.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.module.mine.presenter.EmptyMinePresenter;
import com.jalrolia.gamepower.module.mine.view.MinePresenter;

/**
 * 我的补给
 */
public class MineSupplyActivity extends BaseActivity<MinePresenter> {

    @Override
    protected MinePresenter createPresenter() {
        // Returns an actual MinePresenter object, the type the base class is parameterized with,
        // instead of null.
        return new EmptyMinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

}

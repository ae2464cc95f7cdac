/*
 * Shows a screen titled "游戏评价" using layout activity_game_evaluate, setting the title on mTitle, a
 * field inherited from BaseActivity. It loads no data, registers no events and has no presenter.
 */
package com.jalrolia.gamepower.module.mine;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;

public class GameEvaluateActivity extends BaseActivity {
    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("游戏评价");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_evaluate;
    }
}

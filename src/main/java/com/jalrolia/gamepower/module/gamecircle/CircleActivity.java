/*
 * Screen that only inflates activity_circle: it loads no data, wires no events and returns no
 * presenter.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;

public class CircleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
    
    @Override
    protected void initEvents() {

    }
}

/*
 * Screen that inflates the draft-box layout and supplies a new DraftBoxPresenter to the base
 * activity; it adds no views, events or data loading of its own beyond the base class.
 */
package com.jalrolia.gamepower.module.draft_box;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;

public class DraftBoxActivity extends BaseActivity<DraftBoxPresenter> implements DraftBoxView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft_box;
    }

    @Override
    protected DraftBoxPresenter createPresenter() {
        return new DraftBoxPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }
}

/*
 * Variant of WebActivity with its own layout: the title row is pushed down by the status-bar
 * height and the status bar is made transparent, so page content can draw behind it.
 */
package com.jalrolia.gamepower.module.web;

import android.widget.RelativeLayout;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class NoTitleBarWebActivity extends WebActivity {
    @Override
    protected void initViews() {
        RelativeLayout rlTitle = findViewById(R.id.rl_title);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
        // The margin is changed in place on the existing params, before the parent class sets up
        // the views.
        params.topMargin = ScreenUtils.getStatusBarHeight(this);
        super.initViews();
        statusBar.makeTransparent();
        statusBar.applyLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_no_titlebar;
    }
}

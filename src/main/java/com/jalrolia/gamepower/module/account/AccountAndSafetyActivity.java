/*
 * Shows the account-and-safety screen with a fixed title and opens AccountCancelActivity when its
 * cancellation row is tapped; it loads no data and uses no presenter.
 */
package com.jalrolia.gamepower.module.account;

import android.content.Intent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;

public class AccountAndSafetyActivity extends BaseActivity {
    @BindView(R.id.rl_cancellation)
    RelativeLayout rlCancellation;


    @Override
    protected void initEvents() {
        mTitle.setText("账号与安全");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safety;
    }


    @OnClick(R.id.rl_cancellation)
    public void onViewClicked() {
        // Each tap starts a new cancellation screen; the intent carries no extras.
        Intent intent = new Intent(activityInstance, AccountCancelActivity.class);
        startActivity(intent);

    }
}

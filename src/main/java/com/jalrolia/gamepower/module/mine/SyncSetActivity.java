/*
 * Settings screen with a single row that opens PsnGameSyncActivity. initEvents sets the title and
 * the row's click handler, and nothing else is loaded.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;

public class SyncSetActivity extends BaseActivity {
    @BindView(R.id.rl_sync)
    RelativeLayout rlSync;

    @Override
    protected void initEvents() {
        mTitle.setText("同步管理");
        rlSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activityInstance, PsnGameSyncActivity.class));
                // Finishing this activity after the start leaves it off the back stack, so back
                // from the sync screen does not return here.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sync_set;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}

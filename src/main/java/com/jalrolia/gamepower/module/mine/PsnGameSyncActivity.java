/*
 * Screen with two option rows, sync and next, that work like a pair of radio buttons. Clicks on
 * the rows, and on the confirm text, arrive in onClick through the listeners set up by the
 * matching binding class. Each row click calls selectSyncOption, which swaps both check icons so
 * only one shows as selected. initEvents only sets the title.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;

public class PsnGameSyncActivity extends BaseActivity {
    @BindView(R.id.cl_next)
    ConstraintLayout clNext;
    @BindView(R.id.cl_sync)
    ConstraintLayout clSync;
    @BindView(R.id.iv_sync)
    ImageView ivSync;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initEvents() {
        mTitle.setText("PSN 游戏同步");
    }

    @Override
    protected void initData() {

    }

    /**
     * These three ids must be the ones the binding class attaches listeners to; one view routes
     * here and the switch separates them by id.
     */
    @OnClick({R.id.cl_next, R.id.cl_sync, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_sync:
                selectSyncOption(true);
                break;

            case R.id.cl_next:
                selectSyncOption(false);
                break;
            case R.id.tv_confirm:
                break;
        }
    }

    /**
     * 选择同步方式
     */
    private void selectSyncOption(boolean isSync) {
        // Both icons are set together on every call, so exactly one shows sync_select; before the
        // first click neither line has run and the layout's own images show.
        ivSync.setImageResource(isSync ? R.drawable.sync_select : R.drawable.sync_unselect);
        ivNext.setImageResource(isSync ? R.drawable.sync_unselect : R.drawable.sync_select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sync_psn;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}

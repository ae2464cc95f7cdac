/*
 * Shows a simple screen with a bold title and a back icon that closes the activity. It creates no
 * presenter, and its event and data hooks are empty.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;

public class FindGameActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_findgame;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // The base setup runs first, and ivReturn and tvTitle are used straight after it.
        super.initViews();
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText("找游戏");
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }
}

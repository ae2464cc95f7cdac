/*
 * Lets the user pick a circle through the search screen and passes the pick back to the caller.
 * The search screen's result arrives in onActivityResult. Its CircleBean extra under data is
 * copied into a new intent and returned before this screen closes.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;

public class CircleSelectActivity extends BaseActivity {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("选择圈子");
    }

    @Override
    protected void initEvents() {
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.toCircleSearch(activityInstance);
            }
        });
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
        return R.layout.activity_circle_select;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            CircleBean data1 = data.getParcelableExtra("data");
            Intent data2 = new Intent();
            data2.putExtra("data", data1);
            // Result code 0 equals Activity.RESULT_CANCELED. CirclePublishActivity reads only the
            // intent, so the pick still takes effect there.
            setResult(0, data2);
            finish();
        }
    }
}

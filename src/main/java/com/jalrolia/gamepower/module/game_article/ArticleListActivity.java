/*
 * Screen that shows a titled article list. It reads a tab id, a platform string and a title from
 * the launching intent, then sets up the header. It places an OtherPageFragment built from those
 * values in its container. The back arrow only finishes the activity, and there is no presenter,
 * event wiring or data loading of its own.
 */
package com.jalrolia.gamepower.module.game_article;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.module.other_page.OtherPageFragment;

public class ArticleListActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_article)
    FrameLayout mFrameLayout;

    private int tabId;
    private String userPlatforms;// 平台
    private String gameArticleTitle;

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // A missing "tab_id" defaults to 0, and the two string extras may be null.
        tabId = getIntent().getIntExtra("tab_id", 0);
        userPlatforms = getIntent().getStringExtra("user_platforms");
        gameArticleTitle = getIntent().getStringExtra("game_article_title");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.getPaint().setFakeBoldText(true);
        // An empty or absent title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(gameArticleTitle)) {
            tvTitle.setText(gameArticleTitle);
        }
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment already occupies the container before adding the new
        // list.
        transaction.replace(R.id.fragment_article, OtherPageFragment.newInstance(true, 0, tabId, "", userPlatforms));
        transaction.commit();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }


}

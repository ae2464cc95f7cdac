/*
 * Hosts a two-page pager: GameWorthFragment first, then CommentListFragment, each with a custom
 * tab view that shows a label and a count. readIntentData saves the article type and ID from the
 * launching intent, and submitReport sends them when the share popup fires its share action. The
 * activity registers with RxBus in initViews and unregisters in onDestroy. setCurrentTab lets
 * other code switch pages by index.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;
import io.reactivex.schedulers.Schedulers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;


import io.reactivex.android.schedulers.AndroidSchedulers;

import com.hwangjr.rxbus.RxBus;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.pop.SharePop;

import java.util.HashMap;

public class GameWorthActivity extends BaseActivity {
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.vp_game_article_pager)
    ViewPager vp_game_article_pager;
    /**
     * Read from the extras game_article_type and game_article_id, with 0 as the default when an
     * extra is missing. They are used only as the report parameters.
     */
    private int articleType, articleId;

    @Override
    protected void readIntentData() {
        super.readIntentData();
        this.articleType = this.getIntent().getIntExtra("game_article_type", 0);
        this.articleId = this.getIntent().getIntExtra("game_article_id", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // The titles are empty because the custom tab view below sets its own text based on
        // position.
        creator.add("", GameWorthFragment.class);
        creator.add("", CommentListFragment.class);
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(this.getSupportFragmentManager(), creator.create());
        this.vp_game_article_pager.setAdapter(adapter);
        // The tab view provider must be set before setViewPager, since the tabs are created when
        // the pager is attached. At position 0 the count is hidden with 4 (View.INVISIBLE), which
        // keeps its layout space. Every other position shows the count with 0 (View.VISIBLE).
        this.tabSmart.setCustomTabView((container, position, adapters) -> {
            View tabView = LayoutInflater.from(container.getContext()).inflate(R.layout.custom_tab_gamedetail, container, false);
            TextView tabTextView = tabView.findViewById(R.id.tv_tab);
            TextView numTextView = tabView.findViewById(R.id.tv_num);
            if(position == 0) {
                tabTextView.setText("正文");
                numTextView.setVisibility(4);
            } else {
                tabTextView.setText("评论");
                numTextView.setVisibility(0);
            }

            return tabView;
        });
        this.tabSmart.setViewPager(this.vp_game_article_pager);
        this.pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onShareAction() {
                GameWorthActivity.this.submitReport();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Index 0 is the body page and index 1 is the comment page. ViewPager clamps any index outside
     * that range to the nearest valid page.
     */
    public void setCurrentTab(int current) {
        this.vp_game_article_pager.setCurrentItem(current);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gameworth;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is created; the two page fragments do this screen's work.
        return null;
    }

    private void submitReport() {
        HashMap<String, String> params = new HashMap();
        // Both values come from the intent, so each report targets the article this screen was
        // opened for. If the extras were missing, both are 0.
        params.put("type", String.valueOf(this.articleType));
        params.put("type_id", String.valueOf(this.articleId));
        // The request runs on IO, its result comes back on the main thread, and the subscription
        // is dropped at this activity's ON_DESTROY.
        ApiClient2.getInstance().submitReport(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if(data) {
                    ToastUtil.showShort("举报成功，我们将尽快处理");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}

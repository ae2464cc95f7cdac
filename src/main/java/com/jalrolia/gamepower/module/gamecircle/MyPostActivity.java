/*
 * Lists the user's posts in a paged, refreshable list, and keeps comment and like counts in step
 * with RxBus events. PageLoader drives the paging: its refresh and load-more callbacks ask the
 * presenter for the current page, and showArticles returns the result so PageLoader can choose
 * between replacing the list and appending to it. Tapping an item's more button records that
 * article's ID, which submitReport sends later when the share popup fires its share action.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;
import io.reactivex.schedulers.Schedulers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;


import io.reactivex.android.schedulers.AndroidSchedulers;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 我的发帖
 */
public class MyPostActivity extends BaseActivity<ArticleListPresenter> implements ArticleListView {
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_refresh)
    MyRefreshLayout rlRefresh;

    /**
     * The RxBus handlers check this for null before they scan its data.
     */
    private HomeArticleAdapter articleAdapter;
    /**
     * Holds the page number that both load callbacks read. setData and loadFailed report each
     * outcome back to it.
     */
    private PageLoader refreshHelper;
    /**
     * Set by the item more-click listener. It stays 0 until an item is tapped, so a report made
     * before any tap sends type_id 0.
     */
    private int shareArticleId;

    @Override
    protected ArticleListPresenter createPresenter() {
        return new ArticleListPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with the unregister call in onDestroy. Events are delivered on the main thread to
        // the two @Subscribe methods below.
        RxBus.get().register(this);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("发布内容");
        tvTitle.getPaint().setFakeBoldText(true);
        articleAdapter = new HomeArticleAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(articleAdapter);
        articleAdapter.setOnItemMoreClickListener(bean -> shareArticleId = bean.getId());
        // Both callbacks make the same call; the page requested depends only on what getPage
        // returns at that moment.
        refreshHelper = new PageLoader(rlRefresh, articleAdapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                presenter.loadArticles(refreshHelper.getPage());
            }

            @Override
            public void onLoadMore() {
                presenter.loadArticles(refreshHelper.getPage());
            }
        });
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onShareAction() {
                submitReport();
            }
        });
    }

    @Override
    protected void initEvents() {
        // Starts the first load. It uses refreshHelper, which is created in initViews.
        refreshHelper.autoRefresh();
    }

    @Override
    public void showArticles(final List<ArticleAllBean> beans) {
        // onReplace resets the list and installs the empty view, which is shown when beans is
        // empty. onAppend adds the beans after the items already shown.
        refreshHelper.setData(beans, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                articleAdapter.setList(beans);
                articleAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                articleAdapter.addData(beans);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void showError() {
        // Reports the failure to PageLoader, which owns the refresh and load-more state.
        refreshHelper.loadFailed();
    }

    //举报
    private void submitReport() {
        HashMap<String, String> params = new HashMap<>();
        // On this screen the report type is fixed at 0.
        params.put("type", String.valueOf(0));
        // Uses the ID stored by the most recent more-click, so the report targets that article.
        params.put("type_id", String.valueOf(shareArticleId));
        ApiClient2.getInstance().submitReport(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (data) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //刷新评论数
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {@Tag("update_circle_comment")})
    public void updateComment(Object value) {
        // The payload is cast to int, so a value that is not an Integer throws ClassCastException.
        // Only the first article with a matching ID gains one comment; if no ID matches, nothing
        // changes.
        int id = (int) value;
        if (articleAdapter != null && articleAdapter.getData() != null)
            for (ArticleAllBean allBean : articleAdapter.getData()) {
                if (allBean.getId() == id) {
                    allBean.setReview_num(allBean.getReview_num() + 1);
                    // notifyDataSetChanged redraws the whole list, not just the changed row.
                    articleAdapter.notifyDataSetChanged();
                    break;
                }
            }
    }

    //刷新点赞
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {@Tag("update_circle_giveup")})
    public void updateGiveUp(RxBusEvent.CommentOperateEvent commentOperateEvent) {
        // Copies the event's count and like state onto the first article whose ID equals
        // getReviewId. For example, an event with ID 42 and num 5 sets article 42's like_num to 5;
        // it does not add 5.
        if (articleAdapter != null && articleAdapter.getData() != null)
            for (ArticleAllBean allBean : articleAdapter.getData()) {
                if (allBean.getId() == commentOperateEvent.getReviewId()) {
                    allBean.setLike_num(commentOperateEvent.getNum());
                    allBean.setIs_like(commentOperateEvent.getOperate());
                    articleAdapter.notifyDataSetChanged();
                    break;
                }
            }
    }

    /**
     * Fills the share popup with the given link, title, content, image and ID, then shows it. The
     * popup's share action then leads to submitReport.
     */
    public void showShareDialog(String link, String title, String content, String imgLink, int id) {
        pop_game_article_share.setShareContentWithCode(link, title, content, imgLink, id);
        pop_game_article_share.show();
    }
}

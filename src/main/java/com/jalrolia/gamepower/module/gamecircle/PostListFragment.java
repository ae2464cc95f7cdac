/*
 * Shows a paged list of articles, optionally limited to one user, and keeps the loaded items in
 * step with events posted on RxBus. initView builds the adapter and a PageLoader that calls
 * loadArticles on refresh and load-more; the fragment becoming visible also triggers a load.
 * PageLoader supplies the page number and decides whether a response replaces or extends the
 * adapter's list. Two RxBus subscribers adjust the comment and like counts of an item already
 * shown. Registration in initView is paired with unregistration in onDestroy.
 */
package com.jalrolia.gamepower.module.gamecircle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.module.account.PersonalActivity;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostListFragment extends BaseFragment {

    @BindView(R.id.rlv_circle)
    RecyclerView rlvCircle;
    @BindView(R.id.srl_circle_refresh)
    MyRefreshLayout srlCircleRefresh;

    /**
     * Built in initView; the RxBus handlers check it for null, since events can arrive earlier.
     */
    private HomeArticleAdapter adapter;
    /**
     * Owns the page number and the replace-or-append choice; it is created in initView, so no load
     * may start before that.
     */
    private PageLoader refreshHelper;
    /**
     * A value of 0 means no user filter; it is set from the "id" argument.
     */
    private int userId;

    private void loadArticles() {
        Map<String, Object> data = new HashMap<>();
        // The page number is owned by PageLoader rather than by this fragment.
        data.put("page", refreshHelper.getPage());
        data.put("page_size", 20);
        // With a user id of 0, user_id is left out of the request map.
        if (userId != 0) data.put("user_id", userId);
            // AutoDispose disposes the subscription at this fragment's ON_DESTROY event.
            ApiClient2.getInstance().listArticlesByTopic(data).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<ArticleAllBean>>() {
                    @Override
                    public void onSuccess(List<ArticleAllBean> list) {
                        // PageLoader picks the callback. onReplace swaps in the whole list and
                        // sets the layout shown when it is empty; onAppend adds the page after the
                        // items already shown.
                        refreshHelper.setData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(list);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(list);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends PageLoader's loading state, since no setData call will arrive for
                        // this request.
                        refreshHelper.finishLoading();
                    }
                });
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible, a load runs with PageLoader's current page.
        loadArticles();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the fragment exists.
        RxBus.get().register(this);
        adapter = new HomeArticleAdapter();
        rlvCircle.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvCircle.setAdapter(adapter);
        // PageLoader takes the refresh layout and the adapter, so it is built after the adapter is
        // attached to the RecyclerView.
        refreshHelper = new PageLoader(srlCircleRefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadArticles();
            }

            @Override
            public void onRefresh() {
                // When hosted by PersonalActivity, a refresh also reloads the profile data there
                // before reloading the list.
                if (getActivity() instanceof PersonalActivity) {
                    ((PersonalActivity) getActivity()).loadPersonalData();
                }
                loadArticles();
            }
        });

    }

    @Override
    protected Presenter createPresenter() {
        // No presenter; this fragment calls ApiClient2 directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_circle_article;
    }

    /**
     * Loading is driven by onVisible and PageLoader instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles a new comment on an article by raising that article's comment count by one.
     */
    @Subscribe(tags = {
            @Tag("update_circle_comment")
    }, thread = EventThread.MAIN_THREAD)
    public void updateComment(Object o) {
        // The payload is the article id; a payload that is not an Integer throws
        // ClassCastException here.
        int articleId = (int) o;
        if (adapter == null || adapter.getData() == null) return;
        // Only the first article with a matching id is updated, then the whole list is redrawn and
        // the loop stops.
        for (ArticleAllBean articleAllBean : adapter.getData()) {
            if (articleAllBean.getId() == articleId) {
                articleAllBean.setReview_num(articleAllBean.getReview_num() + 1);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Handles a like change on an article by updating its like state and count in place.
     */
    @Subscribe(tags = {
            @Tag("update_circle_giveup")
    }, thread = EventThread.MAIN_THREAD)
    public void updateGiveUp(RxBusEvent.CommentOperateEvent commentOperateEvent) {
        if (adapter == null || adapter.getData() == null) return;
        for (ArticleAllBean articleAllBean : adapter.getData()) {
            // The event's review id is matched against article ids.
            if (articleAllBean.getId() == commentOperateEvent.getReviewId()) {
                // Operate 1 sets is_like to 1 and any other value sets -1. The like count is
                // copied from the event as an absolute number instead of being adjusted locally.
                if (commentOperateEvent.getOperate() == 1) {
                    articleAllBean.setIs_like(1);
                } else {
                    articleAllBean.setIs_like(-1);
                }
                articleAllBean.setLike_num(commentOperateEvent.getNum());
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        // A missing "id" argument defaults to 0, the no-filter value used by loadArticles.
        userId = getArguments().getInt("id", 0);
    }
}

/*
 * Paged list of one circle's posts. groupId and sort come from the arguments, and the presenter's
 * loadGroupArticles is called with them and the PageLoader's current page on visibility, on
 * refresh and on load more. Results come back through showArticles, where the PageLoader chooses
 * to replace the list or append to it, dropping posts already shown. RxBus events on the main
 * thread keep shown posts in step with other screens: comment counts, likes, deletion, and a
 * refresh after a first post in this circle. It registers on the bus in initView and unregisters
 * in onDestroy.
 */
package com.jalrolia.gamepower.module.gamecircle;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.Iterator;
import java.util.List;

public class CircleArticleFragment extends BaseFragment<GroupArticlePresenter> implements GroupArticleView {
    @BindView(R.id.rlv_circle)
    RecyclerView rlvCircle;
    @BindView(R.id.srl_circle_refresh)
    MyRefreshLayout srlCircleRefresh;
    /**
     * Circle whose posts are listed; first_post events are matched against it.
     */
    private int groupId;
    /**
     * Order sent with each load; 2 from the arguments adds the sort header, whose choice then
     * replaces this value.
     */
    private int sort;
    private HomeArticleAdapter articleAdapter;
    private PageLoader refreshHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_article;
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        groupId = args.getInt("groupId");
        sort = args.getInt("sort");
    }

    @Override
    protected GroupArticlePresenter createPresenter() {
        return new GroupArticlePresenterImpl();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        // Needs initView to have run, since refreshHelper is created there.
        presenter.loadGroupArticles(groupId, sort, refreshHelper.getPage());
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        articleAdapter = new HomeArticleAdapter();
        rlvCircle.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only sort 2 gets the header. Its listener stores the new sort and refreshes, so the
        // reload uses it.
        if (sort == 2) {
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_post_sort, rlvCircle, false);
            // The view holder is not kept; it only wires headView to the listener.
            new HomeArticleAdapter.HeadPostSortViewHolder(headView, new HomeArticleAdapter.HeadPostSortViewHolder.SortChangeListener() {
                @Override
                public void onSortChanged(int newSort) {
                    sort = newSort;
                    refreshHelper.refresh();
                }
            });
            articleAdapter.setHeaderView(headView);
        }
        rlvCircle.setAdapter(articleAdapter);

        refreshHelper = new PageLoader(srlCircleRefresh, articleAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                presenter.loadGroupArticles(groupId, sort, refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                // Before reloading, asks the parent, whichever of the two it is, to reload its own
                // data if that is empty.
                if (getParentFragment() instanceof GameCircleFragment) {
                    ((GameCircleFragment) getParentFragment()).reloadIfEmpty();
                }
                if (getParentFragment() instanceof CircleLocalFragment) {
                    ((CircleLocalFragment) getParentFragment()).refreshTopListIfEmpty();
                }

                presenter.loadGroupArticles(groupId, sort, refreshHelper.getPage());
            }
        });
    }

    @Override
    public void showArticles(List<ArticleAllBean> articles) {
        // The PageLoader picks the callback. Replace swaps in the whole list and sets the empty
        // view; append adds only posts not already shown.
        refreshHelper.setData(articles, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                articleAdapter.setList(articles);
                articleAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                articleAdapter.addData(removeExistingArticles(articles));
            }
        });
    }

    /**
     * Edits the incoming list in place and returns it. With shown ids 1, 2, 3 and incoming 3, 4,
     * only 4 is left.
     */
    private List<ArticleAllBean> removeExistingArticles(List<ArticleAllBean> articles) {
        //防止同一数据重复出现在Rlv。
        Iterator<ArticleAllBean> iterator = articles.iterator();
        while (iterator.hasNext()) {
            int id = iterator.next().getId();
            for (ArticleAllBean articleAllBean : articleAdapter.getData()) {
                if (id == articleAllBean.getId()) {
                    iterator.remove();
                    break;
                }
            }
        }
        return articles;
    }

    @Override
    public void showError() {
        // Only ends the refresh or load-more state; the posts already shown stay.
        refreshHelper.finishLoading();
    }

    @Subscribe(
            tags = {
                    @Tag("update_circle_comment")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateComment(Object object) {
        // The payload must be an Integer post id, or the cast throws. Only the first match gets
        // one more review.
        int id = (int) object;
        if (articleAdapter == null || articleAdapter.getData() == null) return;
        for (ArticleAllBean articleAllBean : articleAdapter.getData()) {
            if (articleAllBean.getId() == id) {
                articleAllBean.setReview_num(articleAllBean.getReview_num() + 1);
                articleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("delete_article")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void deleteArticle(Object object) {
        // Removes the first post with that id; removeAt updates both the list and the view.
        int id = (int) object;
        if (articleAdapter == null || articleAdapter.getData() == null) return;
        for (int i = 0; i < articleAdapter.getData().size(); i++) {
            if (articleAdapter.getData().get(i).getId() == id) {
                articleAdapter.removeAt(i);
                return;
            }
        }
    }

    @Subscribe(
            tags = {
                    @Tag("first_post")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void firstPost(Object object) {
        CircleBean circleBean = (CircleBean) object;
        // Only a first post in this same circle triggers a refresh; refreshHelper is null until
        // initView has run.
        if (circleBean.getId() == groupId && refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("update_circle_giveup")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void updateGiveUp(RxBusEvent.CommentOperateEvent operateEvent) {
        // The event's review id is compared to post ids. Operate 1 marks the post liked and any
        // other value sets -1, and the like count is taken from the event as given, not
        // incremented.
        if (articleAdapter == null || articleAdapter.getData() == null) return;
        for (ArticleAllBean articleAllBean : articleAdapter.getData()) {
            if (articleAllBean.getId() == operateEvent.getReviewId()) {
                if (operateEvent.getOperate() == 1) {
                    articleAllBean.setIs_like(1);
                } else {
                    articleAllBean.setIs_like(-1);
                }
                articleAllBean.setLike_num(operateEvent.getNum());
                articleAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView.
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

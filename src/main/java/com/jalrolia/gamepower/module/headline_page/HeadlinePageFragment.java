/*
 * Shows a headline feed: a header with banners, entrance buttons and hot games above a paged
 * article list. initView builds the adapter and header. loadData then registers for RxBus events
 * and wires a PageLoader, whose refresh asks the presenter for everything and whose load-more asks
 * for the next article page. The presenter answers through the show methods, and hideLoading
 * closes out the loader and hides the animation view. The bus handlers change single rows after
 * deletes or like changes, and a refresh event scrolls to the top and reloads.
 */
package com.jalrolia.gamepower.module.headline_page;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.HeadlineEntranceBean;
import com.jalrolia.gamepower.bean.HomeHotBean;
import com.jalrolia.gamepower.module.home.HomePageFragment;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;
import com.jalrolia.power.lib.paging.PageLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class HeadlinePageFragment extends BaseFragment<HeadlinePagePresenter> implements HeadlinePageView {
    @BindView(R.id.srl_headline_page_refresh)
    MyRefreshLayout srl_headline_page_refresh;
    @BindView(R.id.rv_other_page_list)
    RecyclerView rv_info;
    @BindView(R.id.svg_load)
    SVGAImageView svg_load;

    private HomeArticleAdapter articleAdapter;
    private PageLoader refreshHelper;

    /**
     * Uses the parent HomePageFragment's platform when that is the parent and the value is
     * non-empty; otherwise it falls back to the stored user_platforms preference, which defaults
     * to an empty string. It is looked up on every request, so a change takes effect on the next
     * load.
     */
    private String getPlatform() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof HomePageFragment) {
            String platform = ((HomePageFragment) parentFragment).getUserPlatforms();
            if (!TextUtils.isEmpty(platform)) {
                return platform;
            }
        }
        return SpUtils.getInstance().getString("user_platforms", "");
    }

    /**
     * Removes, in place, each new article whose id already appears in the adapter, and returns
     * that same list. Example: with ids 1, 2 and 3 shown and new ids 3 and 4, only 4 is left. The
     * cost is the new count times the shown count.
     */
    private List<ArticleAllBean> removeDuplicateArticles(List<ArticleAllBean> articles) {
        Iterator<ArticleAllBean> iterator = articles.iterator();
        while (iterator.hasNext()) { // 遍历最新的数据
            boolean duplicate = false;
            int articleId = iterator.next().getId();
            for (ArticleAllBean articleAllBean : articleAdapter.getData()) { // 和当前已有的数据进行匹配
                if (articleId == articleAllBean.getId()) {
                    duplicate = true;
                    break;
                }
            }
            if (duplicate) { // 如果已经存在，则从列表中清除
                iterator.remove();
            }
        }
        return articles;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headline_page;
    }

    @Override
    protected void onVisible() {
        // Runs each time the page becomes visible; loadData must already have created
        // refreshHelper.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        getPlatform();
    }

    @Override
    protected void initView() {
        // Guarded so the adapter, header and recycler setup are built only once for this fragment
        // instance, even if initView runs again.
        if (articleAdapter == null) {
            articleAdapter = new HomeArticleAdapter();
            View header = getLayoutInflater().inflate(R.layout.header_headline_page, null, false);
            articleAdapter.setHeaderView(header);
            articleAdapter.setHeaderViewHolder(new HomeArticleAdapter.HeaderViewHolder(HeadlinePageFragment.this, header));
            // Keeps the header visible while the list shows its empty view.
            articleAdapter.setHeaderWithEmptyEnable(true);

            rv_info.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_info.setAdapter(articleAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_info.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected void loadData() {
        // Registering here activates the @Subscribe handlers below until onDestroy unregisters
        // them.
        RxBus.get().register(this);
        // Needs the adapter from initView, so initView has to run first; onLoadMore reads the
        // current page from the loader each time it fires.
        refreshHelper = new PageLoader(srl_headline_page_refresh, articleAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                presenter.loadArticles(refreshHelper.getPage(), getPlatform());
            }

            @Override
            public void onRefresh() {
                presenter.refreshAll(getPlatform());
            }
        });
    }

    @Override
    protected HeadlinePagePresenter createPresenter() {
        return new HeadlinePagePresenterImpl();
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        articleAdapter.getHeaderViewHolder().setBanners(banners);
    }

    @Override
    public void showEntrances(List<HeadlineEntranceBean> entrances) {
        articleAdapter.getHeaderViewHolder().setEntrances(entrances);
    }

    @Override
    public void showRecommendList(List<ArticleListBean> recommends) {
    }

    @Override
    public void showArticles(List<ArticleAllBean> articles, int page) {
        // PageLoader chooses, through these callbacks, whether this batch replaces the list or is
        // added to it. Replacing also installs the empty view, and appending first drops articles
        // that are already shown.
        refreshHelper.setData(articles, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                articleAdapter.setEmptyView(R.layout.view_data_empty);
                articleAdapter.setList(articles);
            }

            @Override
            public void onAppend() {
                articleAdapter.addData(removeDuplicateArticles(articles));
            }
        });
    }

    @Override
    public void showHotGames(List<HomeHotBean> hotList) {
        articleAdapter.getHeaderViewHolder().setHotList(getChildFragmentManager(), hotList);
    }

    @Override
    public void showEmptyState(boolean isRefresh) {
        articleAdapter.setEmptyView(R.layout.view_data_empty);
        // The presenter's error path passes false here, which turns load-more off.
        refreshHelper.setLoadMoreEnabled(isRefresh);
    }

    @Override
    public void hideLoading() {
        refreshHelper.finishLoading();
        // Null-checked because unbinding clears this bound field.
        if (svg_load != null) {
            svg_load.setVisibility(View.GONE);
        }
    }

    @Subscribe(tags = {@Tag("delete_article")}, thread = EventThread.MAIN_THREAD)
    public void deleteArticle(Object obj) {
        // The payload must be an Integer article id, or the unboxing cast fails. Only the first
        // matching row is removed, and removeAt is given the data index.
        int msgId = (int) obj;
        if (articleAdapter != null && articleAdapter.getData() != null) {
            for (int i = 0; i < articleAdapter.getData().size(); i++) {
                ArticleAllBean articleAllBean = articleAdapter.getData().get(i);
                if (articleAllBean.getId() == msgId) {
                    articleAdapter.removeAt(i);
                    break;
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("delete_comment")}, thread = EventThread.MAIN_THREAD)
    public void deleteComment(Object obj) {
        // Lowers the matching article's review count by one, never below zero, and then redraws
        // only that row.
        int articleId = (int) obj;
        if (articleAdapter != null && articleAdapter.getData() != null) {
            for (int i = 0; i < articleAdapter.getData().size(); i++) {
                ArticleAllBean articleAllBean = articleAdapter.getData().get(i);
                if (articleAllBean.getId() == articleId) {
                    articleAllBean = articleAdapter.getData().get(i);
                    int number = articleAllBean.getReview_num();
                    if (number > 0) {
                        number--;
                    }
                    articleAllBean.setReview_num(number);
                    // Adapter positions count header rows before the data, so with one header,
                    // data index 0 is adapter position 1.
                    articleAdapter.notifyItemChanged(i + articleAdapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("article_refresh")}, thread = EventThread.MAIN_THREAD)
    public void refresh(Object obj) {
        // Before loadData or after onDestroy the loader is null, so the presenter is asked to
        // refresh directly instead.
        if (rv_info != null) {
            rv_info.scrollToPosition(0);
        }
        if (refreshHelper != null) {
            refreshHelper.refresh();
        } else {
            presenter.refreshAll(getPlatform());
        }
    }

    @Subscribe(tags = {@Tag("update_circle_giveup")}, thread = EventThread.MAIN_THREAD)
    public void updateGiveUp(RxBusEvent.CommentOperateEvent event) {
        if (articleAdapter != null && articleAdapter.getData() != null) {
            for (ArticleAllBean articleAllBean : articleAdapter.getData()) {
                if (articleAllBean.getId() == event.getReviewId()) {
                    if (event.getOperate() == 1) {
                        articleAllBean.setIs_like(1);
                    } else {
                        articleAllBean.setIs_like(-1);
                    }
                    articleAllBean.setLike_num(event.getNum());
                    articleAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("update_article_comment_giveup")}, thread = EventThread.MAIN_THREAD)
    public void updateHotCommentGiveUp(RxBusEvent.CommentOperateEvent event) {
        if (articleAdapter != null && articleAdapter.getData() != null) {
            for (ArticleAllBean articleAllBean : articleAdapter.getData()) {
                if (articleAllBean.getHot_comment() != null && articleAllBean.getHot_comment().getComment_id() == event.getReviewId()) {
                    if (event.getOperate() == 1) {
                        articleAllBean.getHot_comment().setIs_like(1);
                    } else {
                        articleAllBean.getHot_comment().setIs_like(-1);
                    }
                    articleAllBean.getHot_comment().setLike_count(event.getNum());
                    articleAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so the bus handlers stop receiving events; nulling
        // refreshHelper then sends later refresh events to the presenter.
        RxBus.get().unregister(this);
        super.onDestroy();

        refreshHelper = null;
    }
}

/*
 * Shows a paged, pull-to-refresh list of either articles or published items, choosing the adapter
 * and the loader from the fragment arguments. onArgumentsReceived reads fragment_type, type and
 * mode; initView then builds the adapter for the mode, and loadData creates the PageLoader, whose
 * callbacks call the presenter for fragment_type 1, 3 or 5. The code needs that order, because
 * each step reads what the step before it set. The presenter answers through the show methods,
 * where PageLoader chooses between replacing and appending, and through hideLoading and
 * finishRefresh. Fragment types 1 and 3 need mode 0 (articleAdapter), and type 5 needs mode 1
 * (publishAdapter).
 */
package com.jalrolia.gamepower.module.mine_page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.HomeArticleAdapter;
import com.jalrolia.gamepower.adapter.MinePublishAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.ArticleAllBean;
import com.jalrolia.gamepower.bean.MinePublishListBean;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.SwipeItemLayout;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;
import java.util.Objects;

public class MineArticleListFragment extends BaseFragment<MineListPresenter> implements MineListView {
    @BindView(R.id.srl_mine_page_refresh)
    MyRefreshLayout srl_mine_page_refresh;
    @BindView(R.id.rv_mine_page_list)
    RecyclerView rv_mine_page_list;
    /**
     * Only 1, 3 and 5 create a PageLoader; for any other value refreshHelper stays null, and
     * onVisible, hideLoading and the show methods throw NullPointerException.
     */
    private int fragmentType;
    /**
     * Passed unchanged as the list type to every presenter request.
     */
    private int type;
    /**
     * Chooses the adapter in initView: 0 builds articleAdapter and 1 builds publishAdapter; any
     * other value builds neither.
     */
    private int mode;
    private HomeArticleAdapter articleAdapter;
    private MinePublishAdapter publishAdapter;
    /**
     * Holds the refresh layout and the page counter; it is created in loadData and is null before
     * then.
     */
    private PageLoader refreshHelper;
    /**
     * Handed to MinePublishAdapter when initView builds it, so a later setItemListener does not
     * reach an adapter that already exists.
     */
    private MinePublishAdapter.OnMoreClickListener itemListener;


    /**
     * Null until initView has run in mode 1.
     */
    MinePublishAdapter getPublishAdapter() {
        return publishAdapter;
    }

    @Override
    public void showArticles(List<ArticleAllBean> dataBean) {
        // PageLoader decides from its own page state whether this page replaces the list or is
        // appended to it.
        refreshHelper.setData(dataBean, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                articleAdapter.setList(dataBean);
                // The empty view is set on replace, so an empty first page shows the placeholder.
                articleAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                articleAdapter.addData(dataBean);
            }
        });
    }

    @Override
    protected MineListPresenter createPresenter() {
        return new MineListPresenterImpl();
    }

    @Override
    protected void onVisible() {
        // Starts an automatic refresh on each visibility, which relies on loadData having already
        // created refreshHelper.
        refreshHelper.autoRefresh();
    }

    void setItemListener(MinePublishAdapter.OnMoreClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    protected void loadData() {
        switch (fragmentType) {
            case 1:
                // articleAdapter must exist here, which requires mode 0; type 1 passes header
                // position 1 and type 3 passes 2.
                articleAdapter.onHeaderPositionChanged(1);
                refreshHelper = new PageLoader(srl_mine_page_refresh, new PageLoader.LoadListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh and load-more both send refreshHelper.getPage(), so the page
                        // requested depends on how PageLoader moves its counter.
                        presenter.loadMoreArticles(type, refreshHelper.getPage());
                    }

                    @Override
                    public void onLoadMore() {
                        presenter.loadMoreArticles(type, refreshHelper.getPage());
                    }
                });
                break;
            case 3:
                articleAdapter.onHeaderPositionChanged(2);
                refreshHelper = new PageLoader(srl_mine_page_refresh, new PageLoader.LoadListener() {
                    @Override
                    public void onRefresh() {
                        presenter.loadArticles(type, refreshHelper.getPage());
                    }

                    @Override
                    public void onLoadMore() {
                        presenter.loadArticles(type, refreshHelper.getPage());
                    }
                });
                break;
            case 5:
                refreshHelper = new PageLoader(srl_mine_page_refresh, new PageLoader.LoadListener() {
                    @Override
                    public void onRefresh() {
                        // Only type 5 calls resetPage on refresh and passes its return value as
                        // the page to load.
                        presenter.loadPublishList(type, refreshHelper.resetPage());
                    }

                    @Override
                    public void onLoadMore() {
                        presenter.loadPublishList(type, refreshHelper.getPage());
                    }
                });
                break;
        }
    }

    @Override
    protected void initView() {
        switch (mode) {
            case 0:
                // The swipe touch listener is added only in mode 0, for the article rows.
                rv_mine_page_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
                // The null check keeps an existing adapter and its data if initView runs again.
                if (articleAdapter == null) {
                    articleAdapter = new HomeArticleAdapter(this);
                    rv_mine_page_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_mine_page_list.setAdapter(articleAdapter);
                }
                break;
            case 1:
                if (null == publishAdapter) {
                    publishAdapter = new MinePublishAdapter(itemListener);
                    rv_mine_page_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_mine_page_list.setAdapter(publishAdapter);
                }
                break;
        }
        ((SimpleItemAnimator) Objects.requireNonNull(rv_mine_page_list.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    @Override
    public void hideLoading() {
        refreshHelper.finishLoading();
    }

    @Override
    public void finishRefresh(boolean noMore) {
        // Types 1 and 3 share articleAdapter and type 5 uses publishAdapter; any other type only
        // updates the loader.
        switch (fragmentType) {
            case 1:
            case 3:
                articleAdapter.setEmptyView(R.layout.view_data_empty);
                break;
            case 5:
                publishAdapter.setEmptyView(R.layout.view_data_empty);
                break;
        }
        refreshHelper.setLoadMoreEnabled(noMore);
    }

    @Override
    public void showPublishList(List<MinePublishListBean> data) {
        refreshHelper.setData(data, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // Publish rows use setNewInstance, where the article methods use setList.
                publishAdapter.setNewInstance(data);
                publishAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                publishAdapter.addData(data);
            }
        });
    }

    @Override
    public void showMoreArticles(List<ArticleAllBean> data) {
        // Same replace-or-append handling as showArticles, using the article adapter.
        refreshHelper.setData(data, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                articleAdapter.setList(data);
                articleAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                articleAdapter.addData(data);
            }
        });
    }


    /**
     * Runs on the main thread for events tagged update_circle_giveup, so it can update the adapter
     * directly.
     */
    @Subscribe(tags = {@Tag("update_circle_giveup")}, thread = EventThread.MAIN_THREAD)
    public void updateGiveUp(RxBusEvent.CommentOperateEvent event) {
        if (articleAdapter != null && articleAdapter.getData() != null) {
            for (ArticleAllBean bean : articleAdapter.getData()) {
                // Matches an article whose id equals the event's review id, and stops at the first
                // match.
                if (bean.getId() == event.getReviewId()) {
                    // An operate value of 1 stores is_like 1; any other value stores -1.
                    if (event.getOperate() == 1)
                        bean.setIs_like(1);
                    else
                        bean.setIs_like(-1);
                    // The like count is copied from the event as it stands, so an event num of 8
                    // sets like_num to 8.
                    bean.setLike_num(event.getNum());
                    // Refreshes every row, because the loop does not track the changed position.
                    articleAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    protected void onArgumentsReceived() {
        // Bundle.getInt reads a missing key as 0, which selects mode 0 and a fragmentType that
        // creates no PageLoader.
        fragmentType = args.getInt("fragment_type");
        type = args.getInt("type");
        mode = args.getInt("mode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page;
    }
}

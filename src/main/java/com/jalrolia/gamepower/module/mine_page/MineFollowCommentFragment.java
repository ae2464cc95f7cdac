/*
 * Shows one paged list on a shared page layout, chosen by type: 0 lists discount games from
 * listDiscountGamesBySale, and 2 lists the user's own comments. initView creates the adapter for
 * the type and registers with RxBus. loadData builds a PageLoader whose refresh and load-more
 * callbacks both fetch the page the loader reports, and onVisible triggers a refresh each time the
 * fragment becomes visible. Each response goes through PageLoader.setData, which calls back to
 * replace or append adapter rows; failures end the loading state and show the empty view. An RxBus
 * event updates the like state of a listed comment.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.graphics.Color;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.power.lib.paging.PageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.MineCommentAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.MineCommentBean;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.SwipeItemLayout;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MineFollowCommentFragment extends BaseFragment {

    @BindView(R.id.srl_mine_page_refresh)
    MyRefreshLayout srl_mine_page_refresh;
    @BindView(R.id.rv_mine_page_list)
    RecyclerView rv_mine_page_list;

    private PageLoader refreshHelper;

    /**
     * Selects the list: 0 for discount games, 2 for comments. Only the one-argument constructor
     * sets it, so it stays 0 otherwise.
     */
    private int type;

    /**
     * Only the adapter matching type is created in initView; the other remains null.
     */
    private DiscountGameAdapter discountGameAdapter;
    private MineCommentAdapter commentAdapter;

    /**
     * Leaves type at 0. Android uses this no-argument form when it recreates a fragment, so a
     * recreated instance shows the discount game list.
     */
    public MineFollowCommentFragment() {
    }

    MineFollowCommentFragment(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onVisible() {
        // Each time the fragment turns visible, the list reloads through the listener built in
        // loadData, so loadData must have run first.
        refreshHelper.refresh();
    }

    /**
     * Requests one page of the user's comments, 20 per page, and hands a non-null result to
     * showComments. The page number comes from refreshHelper.
     */
    private void loadComments(int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", 20);

        // The request runs on the io scheduler and results arrive on the main thread. The
        // subscription is disposed at ON_DESTROY, so no callback reaches a destroyed fragment.
        ApiClient2.getInstance().listMineComments(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<MineCommentBean>>() {

                    @Override
                    public void onSuccess(List<MineCommentBean> responseData) {
                        // The view may be gone by the time the response arrives, so adapter
                        // updates are skipped then.
                        if (rootView == null) {
                            return;
                        }
                        // A null body is dropped without calling setData.
                        if (responseData != null) {
                            showComments(responseData);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base handling, loading stops and the empty view shows.
                        // Load-more stays enabled (true) for comments, unlike discount games.
                        super.onError(throwable);
                        finishRefresh();
                        onLoadFailed(true);
                    }

                });
    }

    /**
     * Same flow as loadComments against the discount game endpoint, also 20 per page.
     */
    private void loadDiscountGames(int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", 20);

        ApiClient2.getInstance().listDiscountGamesBySale(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {

                    @Override
                    public void onSuccess(List<DiscountGameBean> responseData) {
                        if (rootView == null) {
                            return;
                        }
                        if (responseData != null) {
                            showDiscountGames(responseData);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        finishRefresh();
                        // false turns load-more off after a failed discount game request.
                        onLoadFailed(false);
                    }

                });
    }

    /**
     * PageLoader.setData decides whether this page replaces the rows or is appended, and calls
     * back to one of the two methods below.
     */
    private void showComments(List<MineCommentBean> comments) {
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // A replace also installs the empty view layout; an append leaves it as it is.
                commentAdapter.setList(comments);
                commentAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                commentAdapter.addData(comments);
            }
        });
    }

    /**
     * Mirrors showComments for the discount game adapter.
     */
    private void showDiscountGames(List<DiscountGameBean> discountGames) {
        refreshHelper.setData(discountGames, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                discountGameAdapter.setList(discountGames);
                discountGameAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                discountGameAdapter.addData(discountGames);
            }
        });
    }

    @Override
    protected void loadData() {
        switch (type) {
            case 0:
                // This loader is built without an adapter. Both refresh and load-more ask
                // refreshHelper.getPage(), so page counting is left to PageLoader.
                refreshHelper = new PageLoader(srl_mine_page_refresh, new PageLoader.LoadListener() {
                    @Override
                    public void onRefresh() {
                        loadDiscountGames(refreshHelper.getPage());
                    }

                    @Override
                    public void onLoadMore() {
                        loadDiscountGames(refreshHelper.getPage());
                    }
                });
                break;

            case 2:
                // commentAdapter is passed in here, so initView must already have created it when
                // this runs.
                refreshHelper = new PageLoader(srl_mine_page_refresh, commentAdapter, new PageLoader.LoadListener() {
                    @Override
                    public void onRefresh() {
                        loadComments(refreshHelper.getPage());
                    }

                    @Override
                    public void onLoadMore() {
                        loadComments(refreshHelper.getPage());
                    }
                });
                break;
        }
    }

    @Override
    protected void initView() {
        // Registering lets updateGiveUp receive events; onDestroy undoes it.
        RxBus.get().register(this);

        rv_mine_page_list.addItemDecoration(new LineSpaceItemDecoration(getContext(), 0, Color.parseColor("#eeeeee")));
        rv_mine_page_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));

        switch (type) {
            case 0:
                // The adapter and layout manager are set up only while the adapter is still null,
                // once per fragment instance.
                if (discountGameAdapter == null) {
                    rv_mine_page_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    discountGameAdapter = new DiscountGameAdapter(this);
                    rv_mine_page_list.setAdapter(discountGameAdapter);
                }
                break;
            case 2:
                if (commentAdapter == null) {
                    commentAdapter = new MineCommentAdapter(this);
                    rv_mine_page_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_mine_page_list.setAdapter(commentAdapter);
                }
                break;
        }

        ((SimpleItemAnimator) Objects.requireNonNull(rv_mine_page_list.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    /**
     * Ends the PageLoader's refresh or load-more state; both error paths call it.
     */
    public void finishRefresh() {
        refreshHelper.finishLoading();
    }

    /**
     * status becomes the load-more enabled flag, and the empty view goes to whichever adapter type
     * selects.
     */
    public void onLoadFailed(boolean status) {
        switch (type) {
            case 0:
                discountGameAdapter.setEmptyView(R.layout.view_data_empty);
                break;
            case 2:
                commentAdapter.setEmptyView(R.layout.view_data_empty);
                break;
        }

        refreshHelper.setLoadMoreEnabled(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Handles the update_circle_giveup event on the main thread. It does nothing when the comment
     * adapter was never created, as for type 0.
     */
    @Subscribe(tags = {
            @Tag("update_circle_giveup")
    }, thread = EventThread.MAIN_THREAD)
    public void updateGiveUp(RxBusEvent.CommentOperateEvent event) {

        if (commentAdapter != null) {
            if (commentAdapter.getData() != null) {
                // Only the first item whose comment_id equals the event's review id is updated.
                // Operate 1 marks it liked (1), any other operate sets -1, and like_num takes the
                // event's count; for example, operate 1 with num 5 gives is_like 1 and like_num 5.
                for (MineCommentBean item : commentAdapter.getData()) {
                    if (item.getComment_id() == event.getReviewId()) {
                        if (event.getOperate() == 1) {
                            item.setIs_like(1);
                        } else {
                            item.setIs_like(-1);
                        }

                        item.setLike_num(event.getNum());
                        // A full data-set refresh redraws the changed row; initView turned change
                        // animations off.
                        commentAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

}

/*
 * Runs the discover tab: a RecyclerView with a header (banners, popular and presale games,
 * leaderboard) and a paged list of comments. PageLoader drives paging: a refresh fetches banners,
 * the platform list if it is still empty, and the discover data, while load-more fetches comments
 * for the loader's current page. Presenter results arrive through the DiscoverView callbacks. The
 * cached userPlatforms string from SpUtils "user_platforms" is the filter sent with each request.
 * RxBus events re-read that filter, reload the list, or apply like changes posted elsewhere.
 */
package com.jalrolia.gamepower.module.discover;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscoverAdapter;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.DiscoverBean;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.paging.PageLoader;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiscoverFragment extends BaseFragment<DiscoverPresenter> implements DiscoverView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    MyRefreshLayout refreshlayout;

    /**
     * This is created in initView. onVisible and every bus handler dereference it, so initView has
     * to have run before them.
     */
    private PageLoader refreshHelper;
    private DiscoverAdapter adapter;

    /**
     * The platform filter defaults to "" when nothing is saved. It is read lazily and re-read on
     * "sync_platform".
     */
    private String userPlatforms;
    /**
     * This is filled by showPlatforms. Being empty is what triggers a platform request on refresh.
     */
    private List<DropDownMenuBean> dropDownMenus = new ArrayList<>();

    @Override
    protected void loadData() {

    }

    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover;
    }

    @Override
    protected void onVisible() {
        // An empty value is re-read from preferences each time, so an empty saved value is retried
        // on every visit.
        if (TextUtils.isEmpty(userPlatforms)) {
            userPlatforms = SpUtils.getInstance().getString("user_platforms", "");
        }

        // Every time the fragment becomes visible, the whole list refreshes from page one.
        refreshHelper.refresh();
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister in onDestroy. Without that pairing, the
        // bus would keep calling handlers on a dead fragment.
        RxBus.get().register(this);
        adapter = new DiscoverAdapter();
        // The header is inflated without a parent, and the same view is given to both the adapter
        // and its header holder. Later header updates go through that holder.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_head_discover, null);
        adapter.setHeaderView(headerView);
        adapter.setHeaderViewHolder(new DiscoverAdapter.HeaderViewHolder(headerView));

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);

        refreshHelper = new PageLoader(refreshlayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                loadBanner();

                // The platform list is requested only until showPlatforms has filled it. Later
                // refreshes skip the call.
                if (dropDownMenus.size() == 0) {
                    presenter.loadDiscountPlatforms();
                }

                presenter.loadDiscover(userPlatforms);
            }

            @Override
            public void onLoadMore() {
                // The page number comes from the loader, which tracks how many pages have been
                // shown.
                presenter.loadComments(userPlatforms, refreshHelper.getPage());
            }
        });
    }

    @Override
    public void showPlatforms(List<DiscountPlatformBean> bean) {
        // The menu is rebuilt from scratch. Each platform id becomes a string key paired with its
        // name and small icon from Dimens.
        dropDownMenus.clear();
        for (int i = 0; i < bean.size(); i++) {
            DropDownMenuBean menuBean = new DropDownMenuBean(String.valueOf(bean.get(i).getOperating_platform()),
                    Dimens.platformName(bean.get(i).getOperating_platform()),
                    Dimens.platformSmallIcon(bean.get(i).getOperating_platform()));
            dropDownMenus.add(menuBean);
        }
        // The assignment sits inside the argument: userPlatforms is taken from preferences only
        // when empty, stored in the field, and the same value is passed on.
        applyPlatform(userPlatforms = TextUtils.isEmpty(userPlatforms) ? SpUtils.getInstance().getString("user_platforms", "") : userPlatforms);
    }

    private void applyPlatform(String newIds) {

    }

    @Override
    public void showDiscover(DiscoverBean bean) {
        // Popular/hot and presale/expected games are bound with the current filter and the child
        // fragment manager.
        adapter.getHeaderViewHolder().bindPopular(bean.getPopular_game(),
                bean.getHot_game(), userPlatforms, getChildFragmentManager());

        adapter.getHeaderViewHolder().bindPresale(bean.getPresale_game(),
                bean.getExpect_game(), userPlatforms, getChildFragmentManager());

        // The leaderboard is shown only when the discover data includes at least one comment. Null
        // and empty lists both hide it.
        if (bean.getComment_list() == null || bean.getComment_list().size() == 0) {
            adapter.getHeaderViewHolder().setLeaderboardVisible(false);
        } else {
            adapter.getHeaderViewHolder().setLeaderboardVisible(true);
        }
    }

    @Override
    public void showComments(final List<DiscoverCommentBean> comments) {
        // PageLoader decides whether this page replaces the list (a refresh) or extends it
        // (load-more). Only appended pages are filtered for duplicates.
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                adapter.setNewInstance(comments);
            }

            @Override
            public void onAppend() {
                adapter.addData(removeDuplicateComments(comments));
            }
        });
    }

    @Override
    public void hideLoading() {
        refreshHelper.finishLoading();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        refreshHelper.setLoadMoreEnabled(hasMore);
    }

    @Override
    public void onOperateDone(int comment, int like) {
        adapter.updateLikeState(comment, like);
    }

    /**
     * This removes from the incoming list, in place, any comment whose id is already in the
     * adapter, and returns that same list. Removal goes through the iterator to avoid a
     * ConcurrentModificationException. For example, with ids 1, 2 and 3 shown and incoming ids 3
     * and 4, the result is [4].
     */
    private List<DiscoverCommentBean> removeDuplicateComments(List<DiscoverCommentBean> comments) {
        Iterator<DiscoverCommentBean> it = comments.iterator();
        while (it.hasNext()) {
            int id = it.next().getId();
            for (DiscoverCommentBean comment : adapter.getData()) {
                if (id == comment.getId()) {
                    it.remove();
                    break;
                }
            }
        }
        return comments;
    }

    private void loadBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        // The request runs on the io scheduler and delivers on the main thread, and it is disposed
        // at ON_DESTROY.
        ApiClient2.getInstance().listBanners(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> arg) {
                        // A null result leaves the current banners in place.
                        if (arg != null) {
                            adapter.getHeaderViewHolder().setBanners(arg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Subscribe(tags = {@Tag("sync_platform")}, thread = EventThread.MAIN_THREAD)
    public void syncPlatform(Object arg) {
        // This re-reads the filter unconditionally, even when preferences hold "". It then posts
        // "update_discover", which this same fragment handles below.
        userPlatforms = SpUtils.getInstance().getString("user_platforms", "");
        RxBus.get().post("update_discover", this);
    }

    @Subscribe(tags = {@Tag("update_discover")}, thread = EventThread.MAIN_THREAD)
    public void updateDiscover(Object arg) {
        // This scrolls to the top and refreshes, so the list reloads under the new filter.
        applyPlatform(userPlatforms);
        resetList();
    }

    private void resetList() {
        recyclerview.scrollToPosition(0);
        refreshHelper.refresh();
    }

    @Subscribe(tags = {@Tag("update_game_like")}, thread = EventThread.MAIN_THREAD)
    public void updateOperated(Object arg) {
        // The cast throws a ClassCastException for any payload other than a CommentOperateEvent. A
        // number of -1, as posted by DiscoverCommentDetailActivity after its own successful
        // request, means only the adapter is updated. Any other number asks the presenter to send
        // the operation.
        RxBusEvent.CommentOperateEvent event = (RxBusEvent.CommentOperateEvent) arg;
        if (event.getNum() == -1) {
            adapter.updateLikeState(event.getReviewId(), event.getOperate());
        } else {
            presenter.operateComment(event.getReviewId(), event.getOperate());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens before super.onDestroy, so no bus event reaches the fragment
        // during teardown.
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}

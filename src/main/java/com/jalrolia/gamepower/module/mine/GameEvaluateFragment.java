/*
 * Shows a paged list of discover comments and forwards like operations to the server. initView
 * registers on RxBus, builds the adapter and creates a PageLoader whose refresh and load-more both
 * call loadComments. onVisible starts an automatic refresh, and each response goes to
 * PageLoader.setData with replace and append callbacks. An "update_game_like" event submits the
 * operation and, when the server answers true, updates the matching item in the adapter.
 */
package com.jalrolia.gamepower.module.mine;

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
import com.jalrolia.gamepower.adapter.DiscoverAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameEvaluateFragment extends BaseFragment {

    @BindView(R.id.rv_game_list)
    RecyclerView rvGameList;
    @BindView(R.id.srl_game_list_refresh)
    MyRefreshLayout srlGameListRefresh;

    private DiscoverAdapter adapter;
    private PageLoader refreshHelper;

    private void loadComments() {
        Map<String, Object> params = new HashMap<>();
        // The page number comes from refreshHelper, so initView must have run before any load; the
        // page size is fixed at 20.
        params.put("page", refreshHelper.getPage());
        params.put("page_size", 20);

        GameApi.getInstance().getDiscoverComments(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<DiscoverCommentBean>>() {
                    @Override
                    public void onSuccess(List<DiscoverCommentBean> result) {
                        showComments(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports the failure to PageLoader instead of passing any data on.
                        refreshHelper.loadFailed();
                    }
                });
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Reuses the leaderboard layout, which must contain rv_game_list and
        // srl_game_list_refresh, because the binding requires both.
        return R.layout.fragment_leaderboard;
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        adapter = new DiscoverAdapter();

        rvGameList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGameList.setAdapter(adapter);

        // Refresh and load-more send the same request; only the page value taken from
        // refreshHelper differs between them.
        refreshHelper =
                new PageLoader(
                    srlGameListRefresh, adapter, new PageLoader.LoadListener() {
                    @Override
                    public void onLoadMore() {
                        loadComments();
                    }

                    @Override
                    public void onRefresh() {
                        loadComments();
                    }});
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        // The list is loaded from here, not from loadData, which is empty.
        refreshHelper.autoRefresh();
    }

    public void showComments(List<DiscoverCommentBean> comments) {
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // Sets the new list first and then the empty view, which the adapter shows when
                // comments is empty.
                adapter.setList(comments);
                // 取不到数据显示空列表
                adapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                // Appends the next page after the rows already shown.
                adapter.addData(comments);
            }
        });

    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }


    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("update_game_like")
            }
    )
    public void updateOperated(Object o) {
        // The payload must be a CommentOperateEvent, or the cast throws ClassCastException.
        RxBusEvent.CommentOperateEvent event = (RxBusEvent.CommentOperateEvent) o;
        Map<String, Object> params = new HashMap<>();
        params.put("review_id", event.getReviewId());
        params.put("operate", event.getOperate());

        // onError is not overridden, so failures get only BaseObserver's default handling and the
        // adapter is left unchanged.
        ApiClient2.getInstance().submitReview(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // A null result does nothing. True updates the like state locally with the
                        // same review id and operation, and false shows a failure toast.
                        if(result != null){
                            if(result){
                                adapter.updateLikeState(event.getReviewId(), event.getOperate());
                            }
                            else{
                                ToastUtil.showShort("操作失败");
                            }
                        }
                    }

                });
    }
}

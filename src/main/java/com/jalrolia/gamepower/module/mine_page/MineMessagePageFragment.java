/*
 * Shows one message tab as a paged list that is reloaded each time the fragment becomes visible.
 * initView reads the tab type and wires the adapter to a PageLoader. The loader's refresh and
 * load-more callbacks both call loadPage with the loader's current page. loadPage picks the
 * endpoint for the type in requestPage, wraps each bean in a MineMessageEntity, and hands the list
 * back to the loader, which replaces or appends it. Each of the three click callbacks opens the
 * commented post.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MineMessageAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.MessageCommentBean;
import com.jalrolia.gamepower.bean.MessageDiscountBean;
import com.jalrolia.gamepower.bean.MessageOfficialBean;
import com.jalrolia.gamepower.bean.entity.MineMessageEntity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.power.lib.paging.PageLoader;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of "my messages" (argument "type"): 0 comments on my posts and replies, 1 discount
 * notices, 2 official pushes. All come from the messages endpoint, 20 per page, with the type as a
 * parameter.
 */
public class MineMessagePageFragment extends BaseFragment {
    /**
     * Sent as page_size. The same value is used for whichever of the three endpoints the type
     * selects.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    private MineMessageAdapter adapter;
    private int type;
    private PageLoader refreshHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Loading is driven by onVisible instead, so the list is fetched every time the tab is shown
     * rather than once.
     */
    @Override
    protected void loadData() {

    }

    /**
     * refreshHelper is created in initView, which must have run before the first visible call.
     * Every return to the tab therefore reloads from the loader's refresh.
     */
    @Override
    protected void onVisible() {
        refreshHelper.refresh();
    }

    @Override
    protected void initView() {
        // Missing arguments give type 0. Any type that matches neither the discount nor the
        // official constant goes to the comment endpoint in requestPage.
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        // All three callbacks lead to the same post, so it does not matter which part of a comment
        // item is tapped.
        adapter = new MineMessageAdapter(new MineMessageAdapter.CommentOperateListener() {
            @Override
            public void onMyCommentClick(BaseQuickAdapter adapter, View view, int position) {
                openOriginal(position);
            }

            @Override
            public void onViewOriginalClick(BaseQuickAdapter adapter, View view, int position) {
                openOriginal(position);
            }

            @Override
            public void onReplyClick(BaseQuickAdapter adapter, View view, int position) {
                openOriginal(position);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        // Refresh and load-more share one handler, and the loader supplies the page number for
        // both.
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                loadPage(refreshHelper.getPage());
            }

            @Override
            public void onLoadMore() {
                loadPage(refreshHelper.getPage());
            }
        });
    }

    /**
     * The commented post or article: type_id is its id and type its kind.
     */
    private void openOriginal(int position) {
        MessageCommentBean comment = adapter.getItem(position).getCommentBean();
        ActivityRouter.openArticleDetail(getContext(), comment.getType_id(), comment.getType());
    }

    private Observable<List<MineMessageEntity>> requestPage(Map<String, Object> params) {
        // A fresh list is created for each request and filled inside map, so every page yields its
        // own entity list in the order the server returned.
        List<MineMessageEntity> entities = new ArrayList<>();
        // The switch only chooses the endpoint and the bean type. The same params map, type
        // included, is sent to whichever endpoint is chosen.
        switch (type) {
            case MineMessageEntity.TYPE_MESSAGE_DISCOUNT:
                return ApiClient2.getInstance().listDiscountMessages(params).map(list -> {
                    for (MessageDiscountBean bean : list) entities.add(new MineMessageEntity(bean));
                    return entities;
                });
            case MineMessageEntity.TYPE_MESSAGE_OFFICIAL:
                return ApiClient2.getInstance().listOfficialMessages(params).map(list -> {
                    for (MessageOfficialBean bean : list) entities.add(new MineMessageEntity(bean));
                    return entities;
                });
            default:
                return ApiClient2.getInstance().listMessageComments(params).map(list -> {
                    for (MessageCommentBean bean : list) entities.add(new MineMessageEntity(bean));
                    return entities;
                });
        }
    }

    private void loadPage(int page) {
        // Example: tab type 1 on page 3 sends type=1, page=3, page_size=20.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("page_size", PAGE_SIZE);
        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the adapter can be changed. AutoDispose disposes the subscription at ON_DESTROY, so no
        // callback runs after the fragment is destroyed.
        requestPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<List<MineMessageEntity>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<MineMessageEntity>>() {
                    @Override
                    public void onSuccess(List<MineMessageEntity> list) {
                        // The loader decides between onReplace and onAppend. The empty view is set
                        // only on replace, so an empty first page shows the empty layout while an
                        // empty later page adds nothing.
                        refreshHelper.setData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setEmptyView(R.layout.view_data_empty);
                                adapter.setList(list);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(list);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and then the loader is
                        // told that the page failed.
                        super.onError(e);
                        refreshHelper.loadFailed();
                    }
                });
    }
}

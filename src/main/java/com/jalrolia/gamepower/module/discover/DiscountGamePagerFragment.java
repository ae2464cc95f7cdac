/*
 * Lists discount games for one sort type and platform without a presenter, calling DiscoverApi
 * directly and paging with PageLoader. The arguments set the sort and platform. initView builds
 * the adapter and a PageLoader whose refresh and load-more both call loadGames with the loader's
 * current page. Becoming visible triggers autoRefresh. Each response either replaces the adapter
 * contents or is appended unchanged. Subscriptions are disposed at this fragment's ON_DESTROY
 * through AutoDispose.
 */
package com.jalrolia.gamepower.module.discover;

import com.uber.autodispose.AutoDispose;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.opensource.svgaplayer.SVGAImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.api2.DiscoverApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DiscountGamePagerFragment extends BaseFragment  {

    private DiscountGameAdapter adapter;

    private PageLoader refreshHelper;

    // 游戏排序方式
    private int bundleType;

    // 平台
    private String platform;

    @BindView(R.id.rv_discount_game_list)
    RecyclerView rvDiscountGameList;

    @BindView(R.id.srl_discount_game_list_refresh)
    MyRefreshLayout srlDiscountGameListRefresh;

    @BindView(R.id.svg_load)
    SVGAImageView svgLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_game_list;
    }

    @Override
    protected void initView() {
        // The adapter and refreshHelper are rebuilt on every initView call, and refreshHelper is
        // bound to the new adapter.
        adapter = new DiscountGameAdapter(true);
        rvDiscountGameList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDiscountGameList.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(rvDiscountGameList.getItemAnimator())).setSupportsChangeAnimations(false);

        // 刷新，加载配置
        refreshHelper = new PageLoader(srlDiscountGameListRefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                loadGames(bundleType, refreshHelper.getPage());
            }

            @Override
            public void onLoadMore() {
                loadGames(bundleType, refreshHelper.getPage());
            }
        });
    }

    private void loadGames(int type, int page) {
        Map<String, Object> filter = new HashMap<>();
        // Sort is sent as an int here. With sort 2, page 1 and no platform, the map holds sort=2,
        // page=1, page_size=20 and platform=null.
        filter.put("sort", type);
        filter.put("page", page);
        filter.put("page_size", 20);
        filter.put("platform", platform);

        // No observeOn or subscribeOn is applied, so callbacks run on whatever thread the
        // Observable from getDiscountGames emits on.
        DiscoverApi.getInstance().getDiscountGames(filter)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(DiscountGamePagerFragment.this, Lifecycle.Event.ON_DESTROY))) // 何时取消订阅
                .subscribe(new BaseObserver<List<DiscountGameBean>>() {

                    // Only success is overridden, so failures are handled by BaseObserver alone.
                    @Override
                    public void onSuccess(List<DiscountGameBean> tsgames) {
                        // 设置recyclerview
                        refreshHelper.setData(tsgames, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setNewInstance(tsgames);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                // Appended pages are added as received, with no check against
                                // games already listed.
                                adapter.addData(tsgames);
                            }
                        });
                    }
                });
    }

    @Override
    protected void onVisible() {
        // refreshHelper comes from initView, which must have run before the fragment becomes
        // visible.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void onArgumentsReceived() {
        super.onArgumentsReceived();
        // getInt returns 0 and getString returns null when the key is absent.
        bundleType = args.getInt("bundle_type");
        platform = args.getString("bundle_platform");
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

}

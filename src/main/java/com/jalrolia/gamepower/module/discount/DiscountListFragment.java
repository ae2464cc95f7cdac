/*
 * Shows a paged list of discount games for one sort type inside a DiscountFragment parent.
 * DiscountGameListPresenterImpl makes the requests, and PageLoader handles refresh and load-more.
 * The arguments supply the sort and a cloned copy of a filter. loadData registers on RxBus and
 * builds the PageLoader, whose refresh and load-more both call loadGameList with the current page.
 * A "discount_refresh" bus event copies the parent's latest filter before reloading. Each incoming
 * page either replaces the adapter data or is appended after games already listed are dropped.
 */
package com.jalrolia.gamepower.module.discount;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class DiscountListFragment extends BaseFragment<DiscountGameListPresenter> implements DiscountGameListView {

    private DiscountGameAdapter adapter;

    private PageLoader refreshHelper;

    private String sortType;

    /**
     * Starts as an empty filter, so requests can be built without a "discount_filter" argument;
     * later syncs copy into this same object instead of replacing it.
     */
    private DiscountFragment.DiscountFilter filter = new DiscountFragment.DiscountFilter();

    @BindView(R.id.rv_discount_game_list)
    RecyclerView rv_discount_game_list;

    @BindView(R.id.srl_discount_game_list_refresh)
    MyRefreshLayout srl_discount_game_list_refresh;

    @BindView(R.id.svg_load)
    SVGAImageView svg_load;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_game_list;
    }

    @Override
    protected void initView() {
        // Setup runs only while adapter is null, which means on the first initView call.
        if (adapter == null) {
            adapter = new DiscountGameAdapter(0);
            rv_discount_game_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_discount_game_list.setAdapter(adapter);
            // 关闭 item 变化时的动画
            ((SimpleItemAnimator) Objects.requireNonNull(rv_discount_game_list.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected DiscountGameListPresenter createPresenter() {
        return new DiscountGameListPresenterImpl();
    }

    @Override
    protected void onVisible() {
        // Relies on loadData having created refreshHelper before the fragment becomes visible.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void onArgumentsReceived() {
        sortType = args.getString("sort");
        // 读取传入的过滤条件
        DiscountFragment.DiscountFilter discountFilter = args.getParcelable("discount_filter");
        if (discountFilter != null) {
            try {
                // Cloning means later copyFrom calls change this fragment's own copy, not the
                // parceled argument; if cloning fails, the empty default filter stays.
                filter = (DiscountFragment.DiscountFilter) discountFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void loadData() {
        // Registering lets refresh receive "discount_refresh" events; onDestroy unregisters.
        RxBus.get().register(this);

        initRefreshHelper();
    }

    private void initRefreshHelper() {
        // 刷新，加载配置
        refreshHelper = new PageLoader(srl_discount_game_list_refresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more send identical filter arguments, and only the value from
                // refreshHelper.getPage() decides which page is requested.
                presenter.loadGameList(filter.getCompositeFilter(), refreshHelper.getPage(), sortType,
                        filter.getDiscountFilter(), filter.getLanguageFilter(), filter.getFilterFilter(), filter.getWishFilter());
            }

            @Override
            public void onLoadMore() {
                presenter.loadGameList(filter.getCompositeFilter(), refreshHelper.getPage(), sortType,
                        filter.getDiscountFilter(), filter.getLanguageFilter(), filter.getFilterFilter(), filter.getWishFilter());
            }
        });
    }

    @Override
    public void hideLoading() {
        refreshHelper.finishLoading();
        // svg_load is checked because the view binding's unbind sets it to null.
        if (svg_load != null) {
            svg_load.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showEmptyView(boolean isOnLoadFailure) {
        adapter.setEmptyView(R.layout.view_data_empty);
        // The isOnLoadFailure flag is passed straight through as PageLoader's load-more enabled
        // flag.
        refreshHelper.setLoadMoreEnabled(isOnLoadFailure);
    }

    @Subscribe(tags = {@Tag("discount_refresh")}, thread = EventThread.MAIN_THREAD)
    public void refresh(Object event) {
        // 同步过滤条件
        DiscountFragment.DiscountFilter discountFilter = ((DiscountFragment) getParentFragment()).buildFilter();
        filter.copyFrom(discountFilter);

        // 获取数据
        if (refreshHelper != null) {
            refreshHelper.refresh();
        } else {
            presenter.loadGameList(filter.getCompositeFilter(), refreshHelper.resetPage(), sortType,
                    filter.getDiscountFilter(), filter.getLanguageFilter(), filter.getFilterFilter(), filter.getWishFilter());
        }
    }

    @Override
    public void showGameList(List<DiscountGameBean> discountGameBeans) {
        refreshHelper.setData(discountGameBeans, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // Replacing installs this page as the whole list and sets the empty layout, so a
                // first page with zero items shows it.
                adapter.setNewInstance(discountGameBeans);
                adapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                // Appended pages are filtered first, so a game already shown (matched by spu_id)
                // is not added twice.
                adapter.addData(removeExistingGames(discountGameBeans));
            }
        });
    }

    /**
     * Removes in place every incoming game whose spu_id matches any adapter item, then returns the
     * same list. For incoming ids 5, 7 and 9 with 7 already shown, the result is 5, 9. Each
     * incoming item scans the whole adapter data.
     */
    private List<DiscountGameBean> removeExistingGames(List<DiscountGameBean> discountGameBeans) {
        Iterator<DiscountGameBean> itr = discountGameBeans.iterator();
        while (itr.hasNext()) {
            int spu_id = itr.next().getSpu_id();
            for (DiscountGameBean discountGameBean: adapter.getData()) {
                if (spu_id == discountGameBean.getSpu_id()) {
                    itr.remove();
                    break;
                }
            }
        }
        return discountGameBeans;
    }
}

/*
 * Shows one tab of the game library: a paged RecyclerView of discount games for the libraryType
 * passed in the arguments, with an optional banner header. A load starts when the page becomes
 * visible, on pull-to-refresh or load more, and on a "gamelib_refresh" bus event. Each load asks
 * the presenter for the loader's current page, using the filter held by the parent
 * GameLibraryFragment. The presenter answers through showGames and hideLoading.
 */
package com.jalrolia.gamepower.module.game_library;

import android.view.LayoutInflater;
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
import com.jalrolia.gamepower.adapter.GameLibraryPageAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;
import java.util.Objects;

public class GameLibraryPageFragment extends BaseFragment<GameLibraryPagePresenter> implements GameLibraryPageView {

    @BindView(R.id.srl_game_library_page_refresh)
    MyRefreshLayout srl_game_library_page_refresh;
    @BindView(R.id.rv_game_library_page_list)
    RecyclerView rv_game_library_page_list;
    @BindView(R.id.svg_load)
    SVGAImageView svg_load;

    private GameLibraryPageAdapter adapter;

    private PageLoader refreshHelper;
    private int libraryType;
    /**
     * Set only from the bus payload, and read only by the fallback load in refresh.
     */
    private String filterKeyword;
    /**
     * The cast in onArgumentsReceived makes this fragment usable only inside GameLibraryFragment.
     */
    private GameLibraryFragment parentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_library_page;
    }

    @Override
    protected GameLibraryPagePresenter createPresenter() {
        return new GameLibraryPagePresenterImpl();
    }

    @Override
    protected void onArgumentsReceived() {
        parentFragment = (GameLibraryFragment) getParentFragment();
        // Holds 1 to 5, set by the parent from the tab position, and is sent as the list type of
        // every request.
        libraryType = args.getInt("game_library_type");
    }

    @Override
    protected void loadData() {
        // Both callbacks send the same request; refreshHelper.getPage() supplies the page number,
        // so the loader decides whether a load is page 1 or a later one. The adapter passed in is
        // the one initView creates.
        refreshHelper = new PageLoader(srl_game_library_page_refresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                presenter.loadGames(libraryType, refreshHelper.getPage(), parentFragment.getSelectedFilter());
            }

            @Override
            public void onLoadMore() {
                presenter.loadGames(libraryType, refreshHelper.getPage(), parentFragment.getSelectedFilter());
            }
        });
    }

    @Override
    protected void initView() {
        RxBus.get().register(this);
        // The null check keeps the existing adapter and its items when initView runs again. Change
        // animations are turned off so updated rows are rebound without the fade animation.
        if (adapter == null) {
            adapter = new GameLibraryPageAdapter();
            adapter.addItemBinder(DiscountGameBean.class, new GameLibraryPageAdapter.DiscountGameAdapter2());
            rv_game_library_page_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_game_library_page_list.setAdapter(adapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_game_library_page_list.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void showGames(List<DiscountGameBean> games) {
        // The loader chooses the callback: a replace swaps the whole list and installs the
        // empty-state layout; an append adds the new games after the current ones.
        refreshHelper.setData(games, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                adapter.setList(games);
                adapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                adapter.addData(games);
            }
        });
    }

    public void showBanners(List<BannerBean> games) {
        // Inflating against the list gives the header proper layout params, and passing false
        // leaves attaching it to the adapter.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_game_library_header, rv_game_library_page_list, false);
        // The holder fills the header with banners; setting the header again replaces any previous
        // one.
        new GameLibraryPageAdapter.HeaderViewHolder(this, header).setBanners(games);
        adapter.setHeaderView(header);
    }

    @Override
    public void hideLoading() {
        refreshHelper.finishLoading();
        // The null check covers a call that arrives after the views have been unbound.
        if (svg_load != null) {
            svg_load.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisible() {
        refreshHelper.autoRefresh();
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("gamelib_refresh")}, thread = EventThread.MAIN_THREAD)
    public void refresh(Object filter) {
        // The cast requires a String payload. If the loader exists it does a normal refresh, which
        // reads the parent's filter; before loadData has run, page 1 is requested directly with
        // the posted filter.
        filterKeyword = (String) filter;
        if (refreshHelper != null) {
            refreshHelper.refresh();
        } else {
            presenter.loadGames(libraryType, 1, filterKeyword);
        }
    }
}

/*
 * Hosts one MineArticleListFragment in a ViewPager instead of a list, set up for fragment type 1
 * or 3 with type 1 and mode 0. initView disables pull-to-refresh, hides the RecyclerView and shows
 * the pager. The child fragment and its MenuFragmentAdapter are created on the first visibility,
 * and later visibility changes reuse them. No presenter is created.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineFavoriteHistoryFragment extends BaseFragment {
    @BindView(R.id.srl_mine_page_refresh)
    MyRefreshLayout srl_mine_page_refresh;
    @BindView(R.id.rv_mine_page_list)
    RecyclerView rv_mine_page_list;
    @BindView(R.id.vp_mine_page_pager)
    ViewPager vp_mine_page_pager;
    /**
     * Child fragments passed to the pager adapter; this list is filled once, when menuAdapter is
     * first created.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Only 1 and 3 build a child; the public no-argument constructor leaves this at 0, and then
     * the pager gets no adapter.
     */
    private int fragmentType;
    private MenuFragmentAdapter menuAdapter;

    public MineFavoriteHistoryFragment() {

    }

    /**
     * Sets fragmentType directly instead of through fragment arguments.
     */
    MineFavoriteHistoryFragment(SlidingTabLayout layout, int fragmentType) {
        this.fragmentType = fragmentType;
    }

    @Override
    protected void onVisible() {
        // menuAdapter doubles as a "created" flag, so repeated visibility adds no further
        // children.
        if(menuAdapter == null) {
            switch (fragmentType) {
                case 1: {
                    Bundle bundle = new Bundle();
                    // These keys are read by MineArticleListFragment.onArgumentsReceived; mode 0
                    // gives the child the article adapter that fragment type 1 requires.
                    bundle.putInt("fragment_type", 1);
                    bundle.putInt("type", 1);
                    bundle.putInt("mode", 0);
                    Fragment publish = new MineArticleListFragment();
                    publish.setArguments(bundle);
                    fragments.add(publish);
                    // Uses this fragment's child fragment manager, and throws if the
                    // fragment is not attached.
                    menuAdapter = new MenuFragmentAdapter(getChildFragmentManager(), fragments);
                    vp_mine_page_pager.setAdapter(menuAdapter);
                    break;
                }
                case 3:
                    Bundle bundle = new Bundle();
                    // Same as case 1 except fragment_type 3, so the child loads through
                    // loadArticles with header position 2.
                    bundle.putInt("fragment_type", 3);
                    bundle.putInt("type", 1);
                    bundle.putInt("mode", 0);
                    Fragment historyFragment = new MineArticleListFragment();
                    historyFragment.setArguments(bundle);
                    fragments.add(historyFragment);
                    menuAdapter = new MenuFragmentAdapter(getChildFragmentManager(), fragments);
                    vp_mine_page_pager.setAdapter(menuAdapter);
                    break;
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The child inflates the same layout, which has its own refresh layout, so this outer one
        // is switched off.
        srl_mine_page_refresh.setEnabled(false);
        rv_mine_page_list.setVisibility(View.GONE);
        vp_mine_page_pager.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is used, so this fragment extends the raw BaseFragment type.
        return null;
    }
}

/*
 * Hosts two tabs of dispatch records, each a DispacthListFragment that receives "type" 1 or 2 in
 * its arguments. initEvents sets the title and builds the pager adapter from two fragment entries
 * with empty titles. It then attaches the tab strip, with tabTitles supplying the visible labels.
 */
package com.jalrolia.gamepower.module.mine;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.module.mine.presenter.DispatchPresenter;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class DispatchListActivity extends BaseActivity {

    @BindView(R.id.stl_tab_dispatch)
    SlidingTabLayout stlTabDispatch;
    @BindView(R.id.vp_dispatch)
    ViewPagerFixed vpDispatch;

    /**
     * Labels in page order, so index 0 pairs with type 1 and index 1 with type 2.
     */
    private String[] tabTitles = new String[]{"待发货", "已发货"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_list;
    }

    @Override
    protected DispatchPresenter createPresenter() {
        // No presenter; each fragment loads its own data through its own presenter.
        return null;
    }

    @Override
    protected void initEvents() {
        mTitle.setText("发货记录");
        FragmentPagerItems.Creator pagerBuilder = FragmentPagerItems.with(this);
        Bundler creator = new Bundler();
        creator.putInt("type", 1);
        pagerBuilder.add("", DispacthListFragment.class, creator.get());
        // A fresh Bundler, so the second page gets its own arguments instead of sharing and
        // changing the first bundle.
        creator = new Bundler();
        creator.putInt("type", 2);
        pagerBuilder.add("", DispacthListFragment.class, creator.get());
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pagerBuilder.create());
        vpDispatch.setAdapter(adapter);
        stlTabDispatch.setViewPager(vpDispatch,tabTitles);
        // The limit equals the page count, so both fragments stay alive while the user switches
        // tabs.
        vpDispatch.setOffscreenPageLimit(tabTitles.length);
    }

    @Override
    protected void initData() {

    }
}

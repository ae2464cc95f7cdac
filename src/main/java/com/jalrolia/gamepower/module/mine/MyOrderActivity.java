/*
 * Shows three tabs of orders, each a MyOrderFragment told which orders to list by a "type"
 * argument of 0, 1 or 2. initEvents builds the pager items in title order, then attaches a
 * FragmentStatePagerItemAdapter to the ViewPager and binds the SlidingTabLayout to it with the
 * titles array. The activity has no presenter.
 */
package com.jalrolia.gamepower.module.mine;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.stl_tab_order)
    SlidingTabLayout stlTabOrder;
    @BindView(R.id.vp_order)
    ViewPagerFixed vpOrder;

    /**
     * The order must match the order of creator.add calls: index 0 gets type 0, index 1 gets type
     * 1, index 2 gets type 2.
     */
    private String[] titles = new String[]{"全部订单","成功订单", "失败订单"};



    @Override
    protected void initEvents() {
        mTitle.setText("我的订单");

        //创建FragmentPagerItems
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        Bundler args = new Bundler();
        args.putInt("type",0);
        // Pager item titles are left empty because the tab labels come from titles, passed to
        // setViewPager.
        creator.add("",MyOrderFragment.class,args.get());

        Bundler okArgs = new Bundler();
        okArgs.putInt("type",1);
        creator.add("",MyOrderFragment.class,okArgs.get());

        Bundler failArgs = new Bundler();
        failArgs.putInt("type",2);
        creator.add("",MyOrderFragment.class,failArgs.get());
        //创建FragmentStatePagerItemAdapter
        FragmentStatePagerItemAdapter pagerItem = new FragmentStatePagerItemAdapter(getSupportFragmentManager(),creator.create());
        vpOrder.setAdapter(pagerItem);
        //绑定至SlidingTabLayout
        stlTabOrder.setViewPager(vpOrder,titles);
        // A limit of titles.length (3) with three pages keeps every tab's fragment alive when
        // switching tabs.
        vpOrder.setOffscreenPageLimit(titles.length);

    }

    @Override
    protected void initData() {


    }


    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }


}

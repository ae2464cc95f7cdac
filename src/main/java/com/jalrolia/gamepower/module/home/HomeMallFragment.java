/*
 * Shows the mall tab: a banner carousel, a special-sale list that is redrawn once a second, and
 * product pages under a sliding tab bar. Each time the fragment becomes visible it starts a
 * pull-to-refresh. The refresh listener removes all child fragments and asks the presenter for
 * tabs, special sales and banners. The presenter answers through showTabs, showSpecialSales and
 * showBanners, and complete ends the refresh and sets up the blind box entry. A Timer drives the
 * countdown by posting to a main-looper Handler, and onDestroyView stops both.
 */
package com.jalrolia.gamepower.module.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.BannerMallAdapter;
import com.jalrolia.gamepower.adapter.SpecialSaleAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.SpecialSaleBean;
import com.jalrolia.gamepower.bean.TabBean;
import com.jalrolia.gamepower.module.home.contract.HomeDataView;
import com.jalrolia.gamepower.module.home.presenter.HomeDataPresenter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeMallFragment extends BaseFragment<HomeDataPresenter> implements HomeDataView {

    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.banner_sale)
    HorizontalBanner bannerSale;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.stl_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_page)
    ViewPagerFixed vpPage;
    @BindView(R.id.judge_nestedscrollview)
    JudgeNestedScrollView judgeNestedscrollview;
    @BindView(R.id.ll_content)
    CoordinatorLayout llContent;
    @BindView(R.id.rl_refresh)
    MyRefreshLayout rlRefresh;
    @BindView(R.id.tv_to_special_sale)
    TextView tvToSpecialSale;
    @BindView(R.id.rl_special_sale)
    RelativeLayout rlSpecialSale;
    @BindView(R.id.ll_special_sale)
    LinearLayout llSpecialSale;

    /**
     * Replaced by a new adapter each time a non-empty special-sale list arrives; the Handler reads
     * whichever adapter is current.
     */
    private SpecialSaleAdapter specialSaleAdapter;

    private TimerTask timerTask;
    /**
     * Incremented once per timer tick on the Timer's thread; the Handler passes the field itself,
     * not message.obj, as the payload.
     */
    private int tickCount;
    /**
     * Created eagerly, but cancelled and nulled in onDestroyView, so showSpecialSales builds a new
     * one when the view comes back.
     */
    private Timer timer = new Timer();
    /**
     * Bound to the main looper, so adapter notifications run on the UI thread even though the
     * Timer fires on its own thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (specialSaleAdapter != null) {
                for (int i = 0; i < specialSaleAdapter.getData().size(); i++) {
                    // Passing a payload makes each row do a partial rebind with the new tick
                    // rather than a full redraw, for example 5 rows give 5 notifyItemChanged calls
                    // per second.
                    specialSaleAdapter.notifyItemChanged(i, tickCount);
                }
            }
        }
    };

    public static HomeMallFragment newInstance() {
        Bundle args = new Bundle();
        HomeMallFragment fragment = new HomeMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_mall;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onVisible() {
        // Every time the tab becomes visible the data is loaded again through the refresh listener
        // set in initView.
        rlRefresh.autoRefresh();
    }

    @Override
    public void showSpecialSales(List<SpecialSaleBean> specialSaleBeans) {
        // With no sales both the header and the list are hidden, and the existing timer is left
        // running.
        if (specialSaleBeans == null || specialSaleBeans.size() == 0) {
            rlSpecialSale.setVisibility(View.GONE);
            llSpecialSale.setVisibility(View.GONE);
            return;
        }
        rlSpecialSale.setVisibility(View.VISIBLE);
        llSpecialSale.setVisibility(View.VISIBLE);
        specialSaleAdapter = new SpecialSaleAdapter();
        recyclerview.setAdapter(specialSaleAdapter);
        specialSaleAdapter.setList(specialSaleBeans);


        // Cancels the previous countdown first so repeated refreshes never leave two tasks ticking
        // into the same Handler.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = mainHandler.obtainMessage();
                message.what = 1;
                message.obj = tickCount++;
                message.sendToTarget();
            }
        };
        // A Timer cannot schedule again after cancel, which onDestroyView does, so a fresh one is
        // needed here.
        if (timer == null) {
            timer = new Timer();
        }
        // Starts right away and then fires every 1000 ms.
        timer.schedule(timerTask, 0, 1000);

    }

    @Override
    public void showBanners(List<BannerBean> bannerBokBeans) {
        if (bannerBokBeans == null || bannerBokBeans.isEmpty()) {
            bannerSale.setVisibility(View.GONE);
        } else {
            bannerSale.setVisibility(View.VISIBLE);

            // 调整高度
            int itemWidth = (int) ((ScreenUtils.getScreenWidth(MyApplication.getInstance()) - 2 * ScreenUtils.dpToPx(10)) / 3f);
            // Square items: if the screen is 1080 px wide and dpToPx(10) gives 30, the width is
            // (1080 - 60) / 3 = 340, and the banner height becomes 340.
            int itemHeight = itemWidth;
            LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) bannerSale.getLayoutParams();
            bannerLayoutParams.height = itemHeight;
            bannerSale.setLayoutParams(bannerLayoutParams);
        }
        BannerMallAdapter bannerMallAdapter = new BannerMallAdapter(new BannerMallAdapter.OnMallItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BannerBean dataBean) {
                // A non-empty code_conduct route wins; otherwise the banner's behavior_data is
                // handed to the JSON action handler.
                if (!TextUtils.isEmpty(dataBean.getCode_conduct())) {
                    ActivityRouter.openEncodedRoute(view.getContext(), dataBean.getCode_conduct());
                } else {
                    ActivityRouter.handleJsonAction(view.getContext(), dataBean.getBehavior_data());
                }
            }

            @Override
            public void onItemLongClick(View view, int position, BannerBean dataBean) {

            }
        }, bannerBokBeans);
        // The adapter is set even when the list is empty or null, while the banner stays hidden.
        bannerSale.setAdapter(bannerMallAdapter);
        bannerSale.setIndicator(new CircleIndicator(getContext()));
        bannerSale.setBannerGalleryEffect(0, 10, 0f);
        // Auto-loop every 3000 ms; start begins the rotation.
        bannerSale.isAutoLoop(true);
        bannerSale.setLoopTime(3000);
        bannerSale.start();

    }

    @Override
    protected void initView() {
        judgeNestedscrollview.setNeedScroll(false);
        // Pull-to-refresh is the only path that loads this tab's data.
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
// 清除原有数据
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Old product pages are removed before new tabs arrive so showTabs builds its
                // adapter on an empty child fragment manager.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        transaction.remove(fragments.get(i));
                    }
                    // commitAllowingStateLoss lets the removal go through even if the state has
                    // already been saved.
                    transaction.commitAllowingStateLoss();
                }
                presenter.loadTabs();
                presenter.loadSpecialSales();
                presenter.loadBanners();
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        tvToSpecialSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openWebPage(getContext(), "", HomeActivity.specialSaleUrl);
            }
        });

        rlSpecialSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openWebPage(getContext(), "", HomeActivity.specialSaleUrl);
            }
        });

    }

    @Override
    public void showTabs(List<TabBean> tabBeans) {
        // Titles go to the tab bar separately because each page is added with an empty title.
        String[] titles = new String[tabBeans.size()];
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (int i = 0; i < tabBeans.size(); i++) {
            titles[i] = tabBeans.get(i).getName();
            Bundler bundle = new Bundler();
            // Each MallProductFragment receives its tab's id under the key "id".
            bundle.putInt("id", tabBeans.get(i).getId());
            creator.add("", MallProductFragment.class, bundle.get());
        }
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
        vpPage.setAdapter(adapter);
        tabLayout.setViewPager(vpPage, titles);
        // Switching to index 1 and back makes the last call a real change of selection, so the bar
        // ends on the first tab.
        tabLayout.setCurrentTab(1);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected HomeDataPresenter createPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void complete() {
        // Called when loading ends; it stops the refresh spinner whatever the result.
        rlRefresh.finishRefresh();
        // The blind box image shows only while HomeActivity holds an entry, and a click opens that
        // entry's route.
        if (HomeActivity.blindBoxEntrance != null) {
            ivShow.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), HomeActivity.blindBoxEntrance.getImage(), ivShow);
            ivShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.openEncodedRoute(getContext(), HomeActivity.blindBoxEntrance.getCode_conduct());
                }
            });
        }else {
            ivShow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the Timer and its task and drops queued messages, so no tick touches the adapter
        // after the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

}

/*
 * Shows the badge screen: a two-column grid whose first item is a header view, filled from
 * GameApi.getBadge on pull-to-refresh. initEvents sizes the status-bar spacer, builds the adapter
 * with its header and adds a scroll listener that fades the background and switches the status-bar
 * text colour. It then starts an automatic refresh, which runs loadBadges. The load binds the
 * header holder and the list, then ends the refresh. No presenter is used.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.BadgeBean;
import com.jalrolia.gamepower.module.mine.adapters.BadgeAdapter;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

/**
 * 勋章页面
 */
public class BadgeActivity extends BaseActivity {

    @BindView(R.id.rlv_lock)
    RecyclerView rlvLock;
    @BindView(R.id.refresh)
    MyRefreshLayout mMyRefreshLayout;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;

    /**
     * Status-bar height plus 86 dp: the scroll distance over which the background fades in.
     */
    private int titleHeight;
    private BadgeAdapter badgeAdapter;
    /**
     * Holder for the header inflated in initEvents, kept so loadBadges can bind the response into
     * it.
     */
    private BadgeAdapter.HeadViewHolder headHolder;

    @Override
    protected void initEvents() {
        setStatusBarLight(false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vStatusBar.getLayoutParams();
        // The spacer takes the real status bar height; the layout params object is changed in
        // place.
        lp.height = ScreenUtils.getStatusBarHeight(this);
        titleHeight = ScreenUtils.dpToPx(86) + ScreenUtils.getStatusBarHeight(this);
        badgeAdapter = new BadgeAdapter(true);
        // GridLayoutManager extends LinearLayoutManager, which is why the cast in the scroll
        // listener works.
        rlvLock.setLayoutManager(new GridLayoutManager(this, 2));
        rlvLock.addItemDecoration(new GridSpacItemDecoration());
        // Inflated with no parent; the adapter places it as the header.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_badge, null);
        headHolder = new BadgeAdapter.HeadViewHolder(headView);
        badgeAdapter.setHeaderView(headView);
        rlvLock.setAdapter(badgeAdapter);
        rlvLock.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int index = linearLayoutManager.findFirstVisibleItemPosition();
                // How far the first visible row has moved past the top, taken as a positive
                // number.
                int yval = Math.abs(linearLayoutManager.findViewByPosition(index).getTop());
                // While the header at position 0 is within titleHeight of the top, the background
                // alpha follows the scroll: with titleHeight 300 px and the header 150 px up,
                // alpha is 0.5 and the title is visible. Past that point the background is fully
                // opaque, the title is hidden and the status bar text turns dark.
                if (index == 0 && yval <= titleHeight) {
                    setStatusBarLight(false);
                    float al = (yval * 1.0f) / titleHeight;
                    llBackground.setAlpha(al);
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    setStatusBarLight(true);
                    llBackground.setAlpha(1.0f);
                    mTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
        mMyRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBadges();
            }
        });
        // autoRefresh fires the listener above, so the first load also goes through loadBadges.
        mMyRefreshLayout.autoRefresh();
    }


    /**
     * Resets the helper, asks for dark text when isLight is true and applies the change; any
     * exception is swallowed so setup and scrolling carry on.
     */
    private void setStatusBarLight(boolean isLight) {
        try {
            StatusBarHelper.reset();
            StatusBarHelper.setDarkText(isLight);
            StatusBarHelper.apply();
        } catch (Exception e) {
        }
    }

    /**
     * The request is tied to ON_DESTROY. Success and error both call finishRefresh() on the refresh layout, so
     * a failed load leaves it as a successful one would.
     */
    private void loadBadges() {
        ((ObservableSubscribeProxy) GameApi.getInstance().getBadge().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))).subscribe(new BaseObserver<BadgeBean>() {
            @Override
            public void onSuccess(BadgeBean response) {
                headHolder.bindData(response);
                // The grid items come from response.getMedal(), while the header is bound from the
                // whole response.
                badgeAdapter.setList(response.getMedal());
                mMyRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMyRefreshLayout.finishRefresh();
            }
        });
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
        return R.layout.activity_badge;
    }

    /**
     * Spaces the grid cells and skips the header at adapter position 0. Odd positions are the left
     * column and get the 16 dp edge on their left. Even positions from 2 on are the right column,
     * with 10 dp on the left and 16 dp on the right. Every cell other than the header gets 10 dp
     * on top.
     */
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Both sizes are converted from dp once, when the decoration is created.
         */
        private int spacing = ScreenUtils.dpToPx(10);
        private int edgeSpacing = ScreenUtils.dpToPx(16);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                return;
            }
            System.out.println(parent.getChildAdapterPosition(view) % 2 + "--------");
            if (parent.getChildAdapterPosition(view) % 2 == 1) {
                outRect.left = edgeSpacing;
            }
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = spacing;
                outRect.right = edgeSpacing;
            }
            outRect.top = spacing;
        }
    }

}

/*
 * Shows a popup menu, built on BasePop, that lists gateway entries in a scrollable list. The three
 * view fields are filled by ButterKnife from the layout returned by getLayoutId. The full-screen
 * frame is handed to BasePop as the mask, and the height-limited scroll view as the content.
 * setMenuData does the list setup once and only swaps data on later calls, and it needs the bound
 * fields to be set before it runs.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GatewayAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.GatewayBean;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.gamepower.widget.other.MaxHeightScrollView;

import java.util.List;
import java.util.Objects;

/**
 * 网关菜单弹窗
 */
public class GatewayPop extends BasePop {

    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout fl_pop_menu_dismiss;
    @BindView(R.id.msv_pop_menu)
    MaxHeightScrollView msv_pop_menu;
    @BindView(R.id.rv_pop_menu)
    RecyclerView rv_pop_menu;

    private GatewayAdapter adapter;

    @Override
    protected int getDirection() {
        return 1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvents() {

    }

    public GatewayPop(@NonNull Context context) {
        super(context);
    }

    public GatewayPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GatewayPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns a bound field, so binding must already have happened when BasePop asks for the mask
     * view.
     */
    @Override
    protected View createMaskView() {
        return fl_pop_menu_dismiss;
    }

    @Override
    protected View createContentView() {
        return msv_pop_menu;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_menu_bottom;
    }

    /**
     * Can be called many times: the first call builds the list setup, and every call, the first
     * included, passes the new items to the adapter.
     */
    public void setMenuData(List<GatewayBean> menuList) {

        // The one-time guard matters because addItemDecoration stacks; without it, each call would
        // add another divider to every row.
        if (adapter == null) {
            adapter = new GatewayAdapter(menuList);
            rv_pop_menu.setLayoutManager(new LinearLayoutManager(context));
            // Rows are separated by a spacing decoration with value 16 and a fixed divider color.
            rv_pop_menu.addItemDecoration(new LineSpaceItemDecoration(getContext(), 16, Color.parseColor("#f1f2f6")));
            rv_pop_menu.setAdapter(adapter);
            // Turning off change animations stops rows from flashing when setList updates them;
            // requireNonNull throws if the list has no item animator.
            Objects.requireNonNull((SimpleItemAnimator) rv_pop_menu.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter.setList(menuList);

    }
}

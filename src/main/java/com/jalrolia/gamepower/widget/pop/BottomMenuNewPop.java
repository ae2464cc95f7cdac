/*
 * BasePop popup that lists DropDownMenuBean items in a RecyclerView through
 * DropDownMenuNewAdapter, with a divider decoration between rows. setMenuData builds the adapter
 * and list setup on its first call, then on every call replaces the data and selects the first
 * row. The selection getters and setSelect all read that adapter. setSelect also calls the
 * adapter's select listener after moving the selection.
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
import com.jalrolia.gamepower.adapter.DropDownMenuNewAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.gamepower.widget.other.MaxHeightScrollView;

import java.util.List;
import java.util.Objects;

public class BottomMenuNewPop extends BasePop {

    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout fl_pop_menu_dismiss;
    @BindView(R.id.msv_pop_menu)
    MaxHeightScrollView msv_pop_menu;
    @BindView(R.id.rv_pop_menu)
    RecyclerView rv_pop_menu;
    /**
     * Null until the first setMenuData; getCurSelect, getCurSelectItem and setSelect throw
     * NullPointerException before then, and getDropDownMenuAdapter returns null.
     */
    private DropDownMenuNewAdapter adapter;

    public BottomMenuNewPop(@NonNull Context context) {
        super(context);
    }

    public BottomMenuNewPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomMenuNewPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurSelect() {
        return adapter.getSelectedPosition();
    }

    public DropDownMenuBean getCurSelectItem() {
        return adapter.getSelectedItem();
    }

    public DropDownMenuNewAdapter getDropDownMenuAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_menu_bottom_new;
    }

    @Override
    protected int getDirection() {
        // Direction value read by BasePop, the same one the other BasePop popups here return.
        return 1;
    }

    @Override
    protected View createMaskView() {
        return fl_pop_menu_dismiss;
    }

    @Override
    protected View createContentView() {
        return msv_pop_menu;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvents() {
    }

    public void setMenuData(List<DropDownMenuBean> menuData, DropDownMenuNewAdapter.OnSelectListener listener) {
        // Runs once. The listener given on later calls is ignored because only the first adapter
        // receives one, and the divider decoration is added only once.
        if (adapter == null) {
            adapter = new DropDownMenuNewAdapter(listener);
            rv_pop_menu.setLayoutManager(new LinearLayoutManager(context));
            rv_pop_menu.addItemDecoration(new LineSpaceItemDecoration(getContext(), 0, Color.parseColor("#eeeeee")));
            rv_pop_menu.setAdapter(adapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_pop_menu.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        adapter.setNewInstance(menuData);
        // Every call moves the selection back to the first row, dropping any earlier choice.
        adapter.selectItem(0);
    }

    public void setSelect(int id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Ids are compared as strings after converting the int with "" + id, so id 5 matches
            // "5" but not "05". The first match wins; no match leaves the selection unchanged and
            // calls no listener.
            if (adapter.getData().get(i).getMenuId().equals("" + id)) {
                adapter.selectItem(i);
                // Called after selectItem, so the listener can read getCurSelectItem and see the
                // newly chosen row.
                adapter.getOnSelectListener().onSelected();
                break;
            }
        }
    }
}

/*
 * BasePop popup that lists DropDownMenuBean items in a RecyclerView through DropDownMenuAdapter.
 * It uses no divider decoration. setMenuData builds the adapter and list setup once, then replaces
 * the data and resets the selection to the first row on every call. The getters and setSelect need
 * that adapter to exist. Unlike BottomMenuNewPop, setSelect only moves the selection and calls no
 * listener, so a caller that needs the new item must read getCurSelectItem itself.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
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
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.widget.other.MaxHeightScrollView;

import java.util.List;
import java.util.Objects;

public class BottomMenuPop extends BasePop {

    @BindView(R.id.fl_pop_menu_dismiss)
    FrameLayout fl_pop_menu_dismiss;
    @BindView(R.id.msv_pop_menu)
    MaxHeightScrollView msv_pop_menu;
    @BindView(R.id.rv_pop_menu)
    RecyclerView rv_pop_menu;
    /**
     * Null until the first setMenuData, so the selection getters and setSelect throw
     * NullPointerException if called earlier.
     */
    private DropDownMenuAdapter adapter;

    public BottomMenuPop(@NonNull Context context) {
        super(context);
    }

    public BottomMenuPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomMenuPop(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurSelect() {
        return adapter.getSelectedPosition();
    }

    public DropDownMenuBean getCurSelectItem() {
        return adapter.getSelectedItem();
    }

    public DropDownMenuAdapter getDropDownMenuAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_menu_bottom;
    }

    @Override
    protected int getDirection() {
        // Direction value read by BasePop, matching the other BasePop popups here.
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

    public void setMenuData(List<DropDownMenuBean> menuData, DropDownMenuAdapter.OnSelectListener listener) {
        // Only the first call's listener reaches the adapter; later calls reuse it and only swap
        // the data.
        if (adapter == null) {
            adapter = new DropDownMenuAdapter(listener);
            rv_pop_menu.setLayoutManager(new LinearLayoutManager(context));
            rv_pop_menu.setAdapter(adapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_pop_menu.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        adapter.setNewInstance(menuData);
        // Resets the selection to row 0 on each new data set.
        adapter.selectItem(0);
    }

    public void setSelect(int id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            // String comparison after "" + id: id 3 matches menu id "3" but not "03". The first
            // match wins, and no match leaves the selection as it was.
            if (adapter.getData().get(i).getMenuId().equals("" + id)) {
                adapter.selectItem(i);
                break;
            }
        }
    }
}

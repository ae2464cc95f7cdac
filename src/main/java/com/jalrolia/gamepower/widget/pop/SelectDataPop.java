/*
 * Drop-down list popup: setData fills a RecyclerView with strings, and a tap on a row passes its
 * position and text to the ItemSelectListener, if one is set, then dismisses. The adapter is
 * created in bindViews, so setData only works after bindViews has run. The mask and content views
 * handed to BasePop are the bound frame and linear layout.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.SelectDataAdapter;
import com.jalrolia.gamepower.base.BasePop;

import java.util.Arrays;

/**
 * 下拉选择类
 */
public class SelectDataPop extends BasePop {


    @BindView(R.id.fl_select_data_dismiss)
    FrameLayout fl_select_data_dismiss;
    @BindView(R.id.ll_select_data)
    LinearLayout ll_select_data;
    @BindView(R.id.rv_select_data)
    RecyclerView rv_select_data;
    /**
     * Set through setListener only when the listener given is an ItemSelectListener. Otherwise it
     * stays null and a tap just dismisses.
     */
    private ItemSelectListener itemSelectListener;

    private SelectDataAdapter adapter;

    public SelectDataPop(@NonNull Context context) {
        super(context);
    }

    public SelectDataPop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectDataPop(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected View createMaskView() {
        return fl_select_data_dismiss;
    }

    @Override
    protected View createContentView() {
        return ll_select_data;
    }


    @Override
    protected void bindViews () {
        super.bindViews();
        // The null check makes repeated bindViews calls keep the first adapter and layout manager
        // rather than wiring the list again.
        if (adapter == null) {
            // The listener field is read at tap time, so a listener set after bindViews still gets
            // the callback.
            adapter = new SelectDataAdapter(-1, (position, name) -> {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position, name);
                }
                dismiss();
            });
            rv_select_data.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_select_data.setAdapter(adapter);
        }
    }

    @Override
    protected int getDirection() {
        return 1;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_data;
    }


    /**
     * 设置数据
     */
    public void setData(CharSequence[] data) {
        // Arrays.asList gives a fixed-size list backed by the array; an empty array shows no rows.
        adapter.setList(Arrays.asList(data));
    }

    public interface ItemSelectListener extends PopListener{

        /**
         * 选择了
         */
        void onItemSelected(int position, CharSequence name);
    }

    @Override
    public void setListener(@NonNull PopListener listener) {
        // Any PopListener still goes to super; only the subtype is also kept here. A later call
        // replaces the kept one only if it is an ItemSelectListener too.
        if (listener instanceof ItemSelectListener) {
            this.itemSelectListener = (ItemSelectListener) listener;
        }
        super.setListener(listener);
    }
}

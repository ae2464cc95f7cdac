/*
 * Draws a list of filter groups, each with a title, a multi-select hint and a nested grid of
 * option chips, and records which options the user has picked. Selection state lives in two
 * outer-class collections: option ids grouped by type, and the names of chosen header options. The
 * nested MenuAdapter reads those collections when it binds each chip. The click handler set in
 * convert writes them, redraws the grid and reports the click through OnFilterChangeListener.
 * Callers read the state through the getters or replace it through the restore methods, which
 * redraw every group.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameFilterBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FilterMenuAdapter extends BaseQuickAdapter<GameFilterBean, BaseViewHolder> {

    // 收集选中的filter ID，按type分组
    private HashMap<Integer, HashSet<Integer>> selectedIdsByType = new HashMap<>();
    // 收集选中的header名称
    private HashSet<String> selectedHeaderNames = new HashSet<>();
    // 用于通知选中条件的变化
    private OnFilterChangeListener listener;

    public FilterMenuAdapter(List<GameFilterBean> data) {
        super(R.layout.layout_filter_head, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameFilterBean s) {
        holder.setText(R.id.header, s.getName());
        RecyclerView hrv_filter = holder.getView(R.id.hrv_filter);
        TextView tvMultiSelected = holder.getView(R.id.tv_multi_selected);
        // The column count follows the option count up to a cap of 8. A group with 5 options gets
        // 5 columns, while one with 12 gets 8 columns and wraps onto a second row.
        int spanCount = 8;
        if (s.getGameFilterBeans().size() < 8) {
            spanCount = s.getGameFilterBeans().size();
        } else {
            spanCount = 8;
        }
        // The hint uses the group's own multi_selected flag. The selection rule in the click
        // handler uses each clicked option's flag instead. Header groups also get the required
        // mark.
        if (s.getMulti_selected() == 1) {
            if (s.isHeader()){
                tvMultiSelected.setText("（支持多选）*必选");
            }else {
                tvMultiSelected.setText("（支持多选）");
            }

        }else {
            tvMultiSelected.setText("");
        }

        hrv_filter.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        MenuAdapter mAdapter;
        // A recycled holder keeps its nested adapter, so that adapter is reused and only its list
        // and click handler are replaced. The cast expects no other adapter type on this view.
        if (hrv_filter.getAdapter() == null) {
            mAdapter = new MenuAdapter();
            hrv_filter.setAdapter(mAdapter);
        } else {
            mAdapter = (MenuAdapter) hrv_filter.getAdapter();
        }
        mAdapter.setList(s.getGameFilterBeans());

        // The handler is set again on every bind so that the group s it captures matches the row
        // now shown.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameFilterBean item = (GameFilterBean) adapter.getItem(position);

                if (item.isHeader()){
                    // 处理header的选中状态
                    if (selectedHeaderNames.contains(item.getFilter())) {
                        // 检查取消选择后是否会导致所有header都为空
                        if (selectedHeaderNames.size() == 1) {
                            // 如果这是唯一选中的header，不允许取消
                            return;
                        }
                        selectedHeaderNames.remove(item.getFilter());
                    } else {
                        selectedHeaderNames.add(item.getFilter());
                    }
                    // Passing the same option list to setList and then calling
                    // notifyDataSetChanged rebinds every chip, so the updated header set shows at
                    // once.
                    mAdapter.setList(s.getGameFilterBeans());
                    mAdapter.notifyDataSetChanged();
                    
                    // 通知监听器更新选中的header
                    if (FilterMenuAdapter.this.listener != null) {
                        FilterMenuAdapter.this.listener.onHeaderClick(item);
                    }
                }else {
                    // 更新选中的ID集合（按type分组）
                    int type = item.getType();
                    int id = item.getId();
                    
                    // 确保该type的集合存在
                    if (selectedIdsByType.get(type) == null) {
                        // A type's set is created the first time one of its options is clicked. It
                        // stays in the map even after it empties, and getSelectedCount counts an
                        // empty set as zero.
                        selectedIdsByType.put(item.getType(), new HashSet<>());
                    }
                    
                    HashSet<Integer> currentSelectedIds = selectedIdsByType.get(type);
                    // For a single-select option, a new pick replaces the whole set. With {3}
                    // chosen, clicking option 5 gives {5}, while a multi-select option would give
                    // {3, 5}. Clicking an id that is already chosen removes it in either mode, so
                    // a type can end up empty.
                    if (currentSelectedIds.contains(id)) {
                        // 如果已经选中，则取消选中
                        currentSelectedIds.remove(id);
                    } else {
                        // 如果未选中，则选中（根据multi_selected决定是否支持多选）
                        if (item.getMulti_selected() == 1){

                            currentSelectedIds.add(id);
                        }else {
                            currentSelectedIds.clear();
                            currentSelectedIds.add(id);
                        }
                    }

                    mAdapter.setList(s.getGameFilterBeans());
                    mAdapter.notifyDataSetChanged();
                    
                    if (FilterMenuAdapter.this.listener != null) {
                        // The listener runs after the sets and chips are updated, so it can read
                        // the new state through the getters.
                        FilterMenuAdapter.this.listener.onItemClick(item);
                    }
                }
            }
        });
    }

    /**
     * 获取当前选中的条件数量
     * @return 选中的条件总数
     */
    public int getSelectedCount() {
        // Sums the set sizes over every type. For example, {1: {3, 5}, 2: {}} gives 2.
        int count = 0;
        // 计算所有选中的ID数量
        for (Map.Entry<Integer, HashSet<Integer>> entry : selectedIdsByType.entrySet()) {
            HashSet<Integer> ids = entry.getValue();
            if (ids != null) {
                count += ids.size();
            }
        }
        // 注意：这里不包括header的数量
        return count;
    }
    
    /**
     * 获取选中的filter ID集合，按type分组
     * @return 按type分组的选中ID集合
     */
    public HashMap<Integer, HashSet<Integer>> getSelectedIdsByType() {
        // Returns the live map, not a copy, so changes a caller makes show up on the next chip
        // bind.
        return selectedIdsByType;
    }
    
    /**
     * 获取选中的header名称集合
     * @return 选中的header名称集合
     */
    public HashSet<String> getSelectedHeaderNames() {
        // Returns the live set, shared in the same way as the id map.
        return selectedHeaderNames;
    }
    
    /**
     * 设置filter选择变化监听器
     * @param listener 监听器
     */
    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }
    
    /**
     * 恢复选中的ID集合
     * @param selectedIdsByType 选中的ID集合，按type分组
     */
    public void restoreSelectedIds(HashMap<Integer, HashSet<Integer>> selectedIdsByType) {
        // Refills the existing map rather than replacing the field, so a map handed out earlier by
        // getSelectedIdsByType stays current. The inner sets are the same objects as those in the
        // caller's map.
        this.selectedIdsByType.clear();
        this.selectedIdsByType.putAll(selectedIdsByType);
        notifyDataSetChanged();
    }
    
    /**
     * 恢复选中的header名称集合
     * @param selectedHeaderNames 选中的header名称集合
     */
    public void restoreSelectedHeaders(HashSet<String> selectedHeaderNames) {
        // Clears and refills the existing set, so restoring an empty set leaves every header chip
        // unselected until one is clicked.
        this.selectedHeaderNames.clear();
        this.selectedHeaderNames.addAll(selectedHeaderNames);
        notifyDataSetChanged();
    }
    
    /**
     * Filter选择变化监听器接口
     */
    public interface OnFilterChangeListener {
        void onItemClick(GameFilterBean item);

        void onHeaderClick(GameFilterBean item);
    }
    
    /**
     * Non-static so that its convert can read the outer adapter's selection collections directly.
     * It holds no selection state of its own.
     */
    public class MenuAdapter extends BaseQuickAdapter<GameFilterBean, BaseViewHolder> {

        public MenuAdapter() {
            super(R.layout.layout_item_filter);
        }

        @Override
        protected void convert(BaseViewHolder holder, GameFilterBean s) {
            TextView tvFilter = holder.getView(R.id.tv_filter);
            tvFilter.setText(s.getFilter());

            // Header options are matched by their filter text, and other options by id within
            // their type's set. Options of different types can therefore share an id without
            // clashing.
            if (s.isHeader()){
                if (selectedHeaderNames.contains(s.getFilter())) {
                    tvFilter.setSelected(true);
                } else {
                    tvFilter.setSelected(false);
                }
            }else {
                // 检查当前filter是否被选中
                HashSet<Integer> currentSelectedIds = selectedIdsByType.get(s.getType());
                if (currentSelectedIds == null) {
                    tvFilter.setSelected(false);
                } else {
                    if (currentSelectedIds.contains(s.getId())) {
                        tvFilter.setSelected(true);
                    } else {
                        tvFilter.setSelected(false);
                    }
                }
            }
        }
    }


}

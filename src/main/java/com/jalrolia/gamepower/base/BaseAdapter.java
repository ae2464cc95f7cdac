/*
 * RecyclerView adapter base: subclasses fill context, layoutIds and items and implement bindItem,
 * to which onBindViewHolder forwards each position. Holders are plain BaseViewHolder instances
 * around a layout inflated from layoutIds.
 */
package com.jalrolia.gamepower.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<Integer> layoutIds;
    protected List<T> items;

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, position);
    }

    public abstract void bindItem(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes layoutIds, so with the default type 0 the first layout is used; context
        // and layoutIds must be set before the first holder is created.
        return (VH) new BaseViewHolder(LayoutInflater.from(context).inflate(layoutIds.get(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        protected BaseViewHolder(View itemView) {
            super(itemView);
            new SparseArrayCompat<>();
        }

    }

    public interface OnItemClickListener {
    }

}

/*
 * Binds one cell for each platform in a row of cells that share the RecyclerView's width. convert
 * sets the bold count and passes the three text views to bindPlatformStyle. bindPlatformStyle
 * picks the text and background colors from operating_platform and sets the platform name.
 * onBindViewHolder resizes each cell before delegating, so every cell gets the same width, with
 * 1dp gaps between cells.
 */
package com.jalrolia.gamepower.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.utils.MembershipTypes;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.TypefaceCache;

public class DiscountPlatformAdapter extends BaseQuickAdapter<DiscountPlatformBean, BaseViewHolder> {
    static {
        MyApplication.stringFromRes(R.string.format_home_discount_platform_num);
    }

    public DiscountPlatformAdapter() {
        super(R.layout.adapter_home_discount);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountPlatformBean bean) {
        TextView tv_num = holder.getView(R.id.tv_discount_num);
        TextView tv_platform = holder.getView(R.id.tv_platform);
        TextView tv_add = holder.getView(R.id.tv_add);

        tv_num.setTypeface(TypefaceCache.getInstance().getBoldTypeface());
        tv_num.setText(bean.getCount() + "");

        bindPlatformStyle(tv_num, tv_platform, tv_add, bean);
    }

    /**
     * Checks run in order, so the platform 1 check takes precedence over the PSN check for that
     * value. Unmatched platforms keep the default dark foreground and use it as the background
     * too.
     */
    @SuppressLint("Range")
    private void bindPlatformStyle(TextView tv_num, TextView tv_platform, TextView tv_add, DiscountPlatformBean bean) {
        GradientDrawable drawable = (GradientDrawable) tv_add.getBackground().mutate();
        String backgroundColor = "#FF2222";
        String foregroundColor = "#1c2739";

        // 99: 心愿单
        if (bean.getOperating_platform() == 1) {
            foregroundColor = "#FFE21E24";
            backgroundColor = "#f6e8ec";
        } else if (MembershipTypes.isPsnType(bean.getOperating_platform())) {
            foregroundColor = "#1253BE";
            backgroundColor = foregroundColor;
        } else if (bean.getOperating_platform() == 4) {
            foregroundColor = "#107c10";
            backgroundColor = "#e5f1ea";
        } else if (bean.getOperating_platform() == 99) {
            foregroundColor = "#FF2222";
            backgroundColor = foregroundColor;
        } else {
            backgroundColor = "#1c2739";
        }

        // The same foreground color is applied to the add button, count and platform name.
        drawable.setColor(Color.parseColor(backgroundColor));
        tv_add.setTextColor(Color.parseColor(foregroundColor));
        tv_num.setTextColor(Color.parseColor(foregroundColor));
        tv_platform.setTextColor(Color.parseColor(foregroundColor));
        tv_platform.setText(Dimens.platformName(bean.getOperating_platform()));
        // Runs after platformName, so for 99 the wishlist label replaces whatever name was
        // returned.
        if (bean.getOperating_platform() == 99) {
            tv_platform.setText("心愿单");

        }
    }

    /**
     * Added to the item count when dividing the width, so a nonzero value reserves space for that
     * many extra cells.
     */
    private int extraItems;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 让item平分RV的宽度
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        final int allItems = getItemCount() + extraItems;
        // Width is the RecyclerView width minus 1dp for each gap, divided by the number of cells.
        // With a width of 1000px, 4 cells and 1dp equal to 3px, the result is (1000 - 9) / 4 =
        // 247px, using integer division.
        layoutParams.width = (getRecyclerView().getWidth() - (allItems - 1) * ScreenUtils.dpToPx(1)) / allItems;
        holder.itemView.setLayoutParams(layoutParams);
        super.onBindViewHolder(holder, position);
    }

}

/*
 * Binds home "hot" entries laid out by a GridLayoutManager, styling each row by its adapter
 * position and its optional tag. For each bean, convert sets the text, the dotted divider and the
 * row height from the position. It then builds a gradient tag background from hex colour strings
 * and wires a click that opens the bean's encoded route.
 */
package com.jalrolia.gamepower.module.home.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.HomeHotBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class HotNewsAdapter extends BaseQuickAdapter<HomeHotBean, BaseViewHolder> {
    public HotNewsAdapter() {
        super(R.layout.item_home_hot_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeHotBean bean) {
        View dottedView = holder.getView(R.id.v_dotted);
        holder.setText(R.id.tv_content, bean.getContent());
        TextView tagTv = holder.getView(R.id.tv_tag);

        // The position is looked up again on every bind, so the divider and the height follow the
        // item's current place in the list rather than the holder that happens to be reused.
        int position = getItemPosition(bean);
        // 偶数位置的数据显示虚线
        if (position % 2 == 0) dottedView.setVisibility(View.VISIBLE);
        else dottedView.setVisibility(View.INVISIBLE);
        // 前四条数据View的高度与后面的不同，前四条的高度是35，后面的高度都是23
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // The cast above only works when the parent is a GridLayoutManager. Position 3 gets 35dp
        // and position 4 gets 23dp.
        if (position >= 4) params.height = ScreenUtils.dpToPx(23.0F);
        else params.height = ScreenUtils.dpToPx(35.0F);
        // 标签处理
        if (bean.getTag() == null) {
            // A null tag hides the label, so a recycled row does not show a stale tag.
            tagTv.setVisibility(View.GONE);
        } else {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(bean.getTag().getStr());
            // Colours arrive as hex without the '#', which is prepended here. Color.parseColor
            // throws IllegalArgumentException on a malformed value.
            tagTv.setTextColor(Color.parseColor("#" + bean.getTag().getColor()));
            // 将两个16进制颜色代码转成一组整型颜色代码，用于设置背景渐变
            int[] colors = new int[2];
            // The background list needs at least two entries, because get(1) fails on a shorter
            // list.
            colors[0] = Color.parseColor("#" + bean.getTag().getBackground().get(0));
            colors[1] = Color.parseColor("#" + bean.getTag().getBackground().get(1));
            // 创建背景
            GradientDrawable rectangularGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            rectangularGradientDrawable.setCornerRadius(ScreenUtils.dpToPx(4.0F));    // 四个角都是4dp的圆角
            // 设置背景
            tagTv.setBackground(rectangularGradientDrawable);            // 设置该控件的背景
        }
        // The listener is replaced on each bind so that it captures the bean now shown.
        // getTransmit() must be non-null for a click to succeed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openEncodedRoute(v.getContext(),bean.getTransmit().getCode_conduct());
            }
        });

    }
}

/*
 * Shows dispatch orders as cards with a cover, title, price, and a grade badge plus tag whose
 * colours come from each item's character data. Tapping a card opens that item's logistics detail.
 * The click listener is registered once in the constructor, while convert builds fresh drawables
 * on every bind because the colours differ per item.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CharacterBean;
import com.jalrolia.gamepower.bean.DispatchBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class DispatchListAdapter extends BaseQuickAdapter<DispatchBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Both radii are converted from dp to pixels once, when the adapter is created.
     */
    private int cardCornerRadius = ScreenUtils.dpToPx(8.0F);
    private int tagCornerRadius = ScreenUtils.dpToPx(2.0F);

    public DispatchListAdapter() {
        super(R.layout.item_dispatch_list);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is used as an index into the adapter's data to fetch the tapped
                // item's id.
                DispatchBean item = DispatchListAdapter.this.getItem(position);
                ActivityRouter.openLogisticsDetail(getContext(), item.getId());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchBean item) {
        GlideUtils.loadImage(getContext(), item.getCover(), helper.getView(R.id.riv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivGrade = helper.getView(R.id.iv_grade);
        TextView tvTag = helper.getView(R.id.tv_tag);
        CharacterBean characterBean = item.getCharacter();

        // 左侧圆角背景
        GradientDrawable topRoundDrawable = new GradientDrawable();
        // The array holds x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the left two corners are rounded and the right edge stays square.
        topRoundDrawable.setCornerRadii(new float[]{
                cardCornerRadius, cardCornerRadius, // 左上
                0, 0, // 右上
                0, 0, // 右下
                cardCornerRadius, cardCornerRadius  // 左下
        });
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so
        // getCharacter must return a non-null bean with parseable colours; the same background
        // colour is reused for the tag below.
        topRoundDrawable.setColor(Color.parseColor(characterBean.getBackground()));
        ivGrade.setBackground(topRoundDrawable);

        // 标签文字颜色及圆角背景
        tvTag.setTextColor(Color.parseColor(characterBean.getColor()));
        tvTag.setText(characterBean.getText());
        GradientDrawable tagBgDrawable = new GradientDrawable();
        // Unlike the grade badge, the tag rounds all four corners, with the smaller radius.
        tagBgDrawable.setCornerRadius(tagCornerRadius);
        tagBgDrawable.setColor(Color.parseColor(characterBean.getBackground()));
        tvTag.setBackground(tagBgDrawable);

        helper.setText(R.id.tv_price, "¥" + item.getPrice());
    }

}

/*
 * Renders a ranked list of play-time buckets. Each row shows its 1-based rank, a label and a
 * colour for the time range, and its share as a percentage. The first row's rank is drawn red and
 * all others grey.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GamePlaytimeBean;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.widget.pop.GamePlayTimePop;

import java.util.List;

public class PlayTimeAdapter extends BaseQuickAdapter<GamePlaytimeBean, BaseViewHolder> {

    public PlayTimeAdapter(List<GamePlaytimeBean> DataList) {
        super(R.layout.item_difficulty, DataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, GamePlaytimeBean item) {
        // The rank follows the item's place in the data list, so the third item shows "3" and only
        // index 0 gets the red colour.
        final int position = getItemPosition(item);
        if (position == 0) {
            holder.setTextColor(R.id.tv_num, Color.parseColor("#FFFF2626"));
        } else {
            holder.setTextColor(R.id.tv_num, Color.parseColor("#FF666666"));
        }
        holder.setText(R.id.tv_num, "" + (position + 1));

        // mutate() gives this row's background its own drawable state, so setting the colour here
        // does not change other rows that share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) ((ImageView) holder.getView(R.id.iv_round)).getBackground().mutate();

        holder.setText(R.id.tv_difficulty, GameFormatUtils.getTimeRangeLabel(item.getTime()));
        gradientDrawable.setColor(GamePlayTimePop.getPlayTimeColor(item.getTime()));
        holder.setText(R.id.tv_difficulty_rate, item.getRate() + "%");
    }

}

/*
 * Shows difficulty entries as ranked rows. Each row has a 1-based rank, a colored dot, a
 * difficulty label and a percentage rate. The label and the dot color are both derived from the
 * entry's diff value through helpers.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.DifficultyBean;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.widget.pop.GameDifficultyPop;

import java.util.List;

public class DifficultyAdapter extends BaseQuickAdapter<DifficultyBean, BaseViewHolder> {
    public DifficultyAdapter(List<DifficultyBean> data) {
        super(R.layout.item_difficulty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DifficultyBean item) {
        // Rank comes from the item's position in the list. The first entry shows 1 in its own
        // highlight color, and every later row shares one other color.
        int i = getItemPosition(item);
        if (i == 0) {
            helper.setTextColor(R.id.tv_num, Color.parseColor("#FFFF2626"));
        } else {
            helper.setTextColor(R.id.tv_num, Color.parseColor("#FF666666"));
        }
        helper.setText(R.id.tv_num, (i + 1) + "");
        // mutate gives this view its own drawable state, so setColor does not recolor other views
        // that share the same background.
        GradientDrawable drawable = (GradientDrawable) ((ImageView) helper.getView(R.id.iv_round)).getBackground().mutate();
        helper.setText(R.id.tv_difficulty, GameFormatUtils.getDifficultyLabel(item.getDiff()));
        drawable.setColor(GameDifficultyPop.getDifficultyColor(item.getDiff()));
        // The rate is shown as given, with a percent sign appended and no rounding or scaling.
        helper.setText(R.id.tv_difficulty_rate, item.getRate() + "%");
    }
}

/*
 * Renders PSN trophy rows with an icon, a cup tier image, a name, an earned mark, a description,
 * the earned time, a review count and a difficulty label taken from the earned rate. Each optional
 * view is set to visible or gone in both branches, because a recycled row keeps the state of the
 * item it showed before.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.PsnAchievementProgressBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

public class PsnGameCupProgressAdapter extends BaseQuickAdapter<PsnAchievementProgressBean, BaseViewHolder>
        implements LoadMoreModule {

    public PsnGameCupProgressAdapter() {
        super(R.layout.item_game_cup);
    }

    @Override
    protected void convert(BaseViewHolder helper, PsnAchievementProgressBean item) {
        ImageView acievImage = helper.getView(R.id.iv_achievement);
        ImageView cupImage = helper.getView(R.id.iv_cup);
        TextView nameText = helper.getView(R.id.tv_name);
        ImageView reachImage = helper.getView(R.id.iv_reach);
        TextView descText = helper.getView(R.id.tv_desc);
        TextView getTimeText = helper.getView(R.id.tv_get_time);
        TextView progressText = helper.getView(R.id.tv_progress);
        TextView reviewNum = helper.getView(R.id.tv_review_num);

        if (item.getReview_count() == 0) {
            reviewNum.setVisibility(View.GONE);
        } else {
            reviewNum.setVisibility(View.VISIBLE);
            reviewNum.setText(item.getReview_count() + "条评论");
        }

        GlideUtils.loadImage(getContext(), item.getIcon_url(), acievImage);

        // Known types map to a tier drawable. A null or any other type sets resource 0, which
        // clears an image left over from a recycled row.
        if (item.getType() != null) {
            if (item.getType().equals("platinum")) {
                cupImage.setImageResource(R.drawable.psn_cup_platinum);
            } else if (item.getType().equals("gold")) {
                cupImage.setImageResource(R.drawable.psn_cup_gold);
            } else if (item.getType().equals("silver")) {
                cupImage.setImageResource(R.drawable.psn_cup_silver);
            } else if (item.getType().equals("bronze")) {
                cupImage.setImageResource(R.drawable.psn_cup_copper);
            } else {
                cupImage.setImageResource(0);
            }
        } else {
            cupImage.setImageResource(0);
        }


        nameText.setText(item.getName());
        if (item.getIs_earn() == 1) {
            reachImage.setVisibility(View.VISIBLE);
        } else {
            reachImage.setVisibility(View.GONE);
        }
        descText.setText(item.getDetail());
        // earn_time is treated as seconds: appending 000 makes a millisecond string, so 1600000000
        // becomes 1600000000000. A value of zero hides the time.
        if (item.getEarn_time() != 0) {
            getTimeText.setVisibility(View.VISIBLE);
            getTimeText.setText(FormatUtils.formatDateString(item.getEarn_time() + "000", "yyyy-MM-dd HH:mm:ss") + "获取");
        } else {
            getTimeText.setVisibility(View.GONE);
        }

        double percent = item.getEarned_rate();
        String string = "传说 0";
        String difficulty;

        // Thresholds are checked from the top, and each lower bound is exclusive: 50.0 is 普通
        // rather than 简单, and 5.0 or below, including 0, is 传说.
        if (percent > 50) {
            difficulty = "简单";
        } else if (percent > 30) {
            difficulty = "普通";
        } else if (percent > 10) {
            difficulty = "稀有";
        } else if (percent > 5) {
            difficulty = "史诗";
        } else {
            difficulty = "传说";
        }

        // The template's label is swapped first, then its single 0 is replaced with the rate. The
        // labels contain no 0, so only the placeholder changes; a rate of 12.5 gives 稀有 12.5%.
        string = string.replace("传说", difficulty);
        string = string.replace("0", percent + "%");
        progressText.setText(string);
    }
}

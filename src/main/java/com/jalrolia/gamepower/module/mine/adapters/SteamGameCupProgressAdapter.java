/*
 * Renders Steam achievement rows with an icon, a display name, an unlocked mark, a description,
 * the unlock time, a review count and a difficulty label taken from the unlock percent. Each
 * optional view is shown or hidden in both branches, so recycled rows don't keep an earlier item's
 * state.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SteamGameAchievementBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

public class SteamGameCupProgressAdapter extends BaseQuickAdapter<SteamGameAchievementBean, BaseViewHolder>
        implements LoadMoreModule {

    public SteamGameCupProgressAdapter() {
        super(R.layout.item_game_achievement);
    }

    @Override
    protected void convert(BaseViewHolder helper, SteamGameAchievementBean item) {
        ImageView acievImage = helper.getView(R.id.iv_achievement);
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

        GlideUtils.loadImage(getContext(), item.getIcon(), acievImage);
        nameText.setText(item.getDisplay_name());
        // Only achieved == 1 shows the mark; any other value hides it.
        if (item.getAchieved() == 1) {
            reachImage.setVisibility(View.VISIBLE);
        } else {
            reachImage.setVisibility(View.GONE);
        }
        descText.setText(item.getDescription());
        // unlocktime is treated as seconds, and appending 000 makes it milliseconds, so 1500000000
        // becomes 1500000000000. A value of 0 hides the view.
        if (item.getUnlocktime() != 0) {
            getTimeText.setVisibility(View.VISIBLE);

            String dateStr = FormatUtils.formatDateString(item.getUnlocktime() + "000", "yyyy-MM-dd HH:mm:ss") + "解锁";
            getTimeText.setText(dateStr);
        } else {
            getTimeText.setVisibility(View.GONE);
        }

        double percent = item.getPercent();

        String string = "传说 0";
        String difficulty;

        // Bands use exclusive lower bounds of 50, 30, 10 and 5, so 30.0 falls to 稀有 and anything
        // at or below 5 is 传说.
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

        // The label is replaced first, then the lone 0 placeholder; a percent of 3.2 yields 传说
        // 3.2%.
        string = string.replace("传说", difficulty);
        string = string.replace("0", percent + "%");
        progressText.setText(string);
    }
}

/*
 * Renders one rating source per row on a game detail screen: it loads the source's logo and name,
 * then picks a layout from the source name. A name containing "steam" gets a review summary with a
 * rating word, an icon and a positive rate. "metacritic" gets a single media-score badge, and any
 * other source gets a numeric score with a star image. The review-count line is hidden for counts
 * of zero or below and worded per source. The metacritic branch then overrides that line with a
 * fixed label. The Steam path returns early, so the score views are only touched for the other two
 * layouts.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.Score;
import com.jalrolia.gamepower.utils.GlideUtils;

public class GamedetailScoreAdapter extends BaseMultiItemQuickAdapter<Score, BaseViewHolder> {

    public GamedetailScoreAdapter() {
        super();
        // Type 0 is the only registered layout.
        addItemType(0, R.layout.layout_gamedetail_score);
    }

    @Override
    protected void convert(BaseViewHolder helper, Score item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_platform);

        GlideUtils.loadImage(helper.itemView.getContext(), item.getLogo(), imageView);

        helper.setText(R.id.tv_platform_name, item.getOrigin());

        // A case-insensitive substring test, so an origin such as "Steam China" also selects the
        // Steam layout.
        boolean isSteam = item.getOrigin().toLowerCase().contains("steam");

        ///评论数量
        if (item.getTotal_reviews() <= 0) {
            helper.setGone(R.id.tv_platform_comment, true);
        } else {
            helper.setGone(R.id.tv_platform_comment, false);
            if (isSteam) {
                helper.setText(R.id.tv_platform_comment, "共" + item.getTotal_reviews() + "条评测");
            } else {
                helper.setText(R.id.tv_platform_comment, item.getTotal_reviews() + " 条评论");
            }
        }

        ///分数区域样式调整
        if (isSteam){
            helper.setGone(R.id.ll_score, true);
            helper.setGone(R.id.fl_discount_game_score, true);
            helper.setGone(R.id.ll_steam, false);

            ///steam 样式
            TextView tvEvaluate = helper.getView(R.id.tv_evaluate);
            ImageView ivEvaluate = helper.getView(R.id.iv_evaluate);
            final TextView tvRate = helper.getView(R.id.tv_rate);
            ImageView ivArrow = helper.getView(R.id.iv_arrow);

            String review_score_desc = item.getReview_score_desc();
            // A positive rate above 0 shows the description, an icon and the rate. Otherwise a
            // grey "not enough reviews" label is shown with the icons and rate hidden.
            if (item.getPositive_rate() > 0){
                ivArrow.setVisibility(View.VISIBLE);
                ivEvaluate.setVisibility(View.VISIBLE);
                tvRate.setVisibility(View.VISIBLE);

                tvEvaluate.setText(review_score_desc);
                //根据状态调整好差评等
                if (review_score_desc.contains("好")){
                    ivEvaluate.setImageResource(R.drawable.icon_score_support);
                    tvEvaluate.setTextColor(Color.parseColor("#FF2B5066"));
                }else if (review_score_desc.contains("差")){
                    ivEvaluate.setImageResource(R.drawable.icon_score_trample);
                    tvEvaluate.setTextColor(Color.parseColor("#FF4F3129"));
                }else {
                    ivEvaluate.setImageResource(R.drawable.icon_score_different);
                    tvEvaluate.setTextColor(Color.parseColor("#FF756448"));
                }
                tvRate.setText("约" + item.getPositive_rate() + "%为好评");
            }else {
                ivArrow.setVisibility(View.GONE);
                ivEvaluate.setVisibility(View.GONE);
                tvEvaluate.setText("评论不足");
                tvEvaluate.setTextColor(Color.parseColor("#FF717171"));
                tvRate.setVisibility(View.GONE);
            }
            // The early return skips the media-score and star logic; the other score containers
            // were already hidden above.
            return;
        }else {
            helper.setGone(R.id.ll_steam, true);
        }

        ///综合媒体评分
        if(item.getOrigin().equalsIgnoreCase("metacritic")){
            helper.setGone(R.id.tv_platform_comment, false);
            helper.setText(R.id.tv_platform_comment, "综合媒体评分");
            helper.setGone(R.id.fl_discount_game_score, false);
            helper.setGone(R.id.ll_score, true);

            // The int cast drops any fractional part before display.
            helper.setText(R.id.tv_discount_game_score, ((int) item.getReview_score()) + "");
        }else {
            helper.setGone(R.id.fl_discount_game_score, true);
            helper.setGone(R.id.ll_score, false);

            /////设置评分
            helper.setText(R.id.tv_score, item.getReview_score() + "");

            ///星级显示，分数折半取整
            int star = Math.round(item.getReview_score() / 2.0f);
            if (star > 0) {
                helper.setVisible(R.id.iv_game_detail_star, true);
                helper.setImageResource(R.id.iv_game_detail_star, Dimens.gameDetailStarIcon(star));
            } else {
                helper.setVisible(R.id.iv_game_detail_star, false);
            }
        }
    }
}

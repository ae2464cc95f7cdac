/*
 * Renders each discounted game as one ranking row: two cover images, the click count, a name with
 * a fallback, the genre, a rank badge, a score, a star icon and a platform label. Tapping a row
 * opens the product page for its spu id. The load-more module lets a paging helper add further
 * pages of rows to this adapter.
 */
package com.jalrolia.gamepower.module.discover;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

/**
 * Row binder for the ranking list; the rank badge comes from getItemPosition(item), not from a field of the
 * bean.
 */
public class GameRankAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {


    /**
     * Every row uses item_game_rank. The click listener is registered once here, not on every
     * bind.
     */
    public GameRankAdapter() {
        super(R.layout.item_game_rank);

        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is read back from this adapter's own data, and its spu id picks
                // the product page.
                DiscountGameBean gamesBean = (DiscountGameBean) getItem(position);
                ActivityRouter.openGameProductById(getContext(), gamesBean.getSpu_id());
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountGameBean item) {
        // The cover path is made absolute and loaded twice: once into one view with a loading
        // placeholder, and once rounded into another view.
        GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), (ImageView) helper.getView(R.id.riv_discount_game_img_ns), R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), (ImageView) helper.getView(R.id.riv_discount_game_img));
        // Prefixing "" turns the click count into a string for setText.
        helper.setText(R.id.tv_hot, "" + item.getClick_count());

        String china_name = item.getGame_china_name();
        // The Chinese name is used when present; when it is null or empty the row falls back to
        // game_name.
        helper.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(china_name) ? item.getGame_name() : china_name);
        // Both branches set visibility because rows are recycled. GONE makes an empty genre take
        // no space.
        if (TextUtils.isEmpty(item.getGenres())) {
            helper.getView(R.id.tv_discount_game_category).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_discount_game_category).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_discount_game_category, item.getGenres());
        }


        TextView tvRank = helper.getView(R.id.tv_rank);
        // The badge comes from the item's index in the data: index 0, 1 and 2 get medal drawables
        // with no text, and index 4, for example, shows "5" with no background.
        int position1 = getItemPosition(item);
        // Clearing the text first stops a recycled row that showed a number from keeping it under
        // a medal badge.
        tvRank.setText("");
        if (position1 == 0) {
            tvRank.setBackgroundResource(R.drawable.rank_top1);
        } else if (position1 == 1) {
            tvRank.setBackgroundResource(R.drawable.rank_top2);
        } else if (position1 == 2) {
            tvRank.setBackgroundResource(R.drawable.rank_top3);
        } else {
            tvRank.setBackgroundResource(0);
            tvRank.setText((position1 + 1) + "");
        }
        helper.setVisible(R.id.iv_star_game, true);
        //游戏评分
        String score = item.getScore();
        TextView tv_game_score = helper.getView(R.id.tv_score);
        // An empty score, "0" and "0.0" all count as unrated and show grey 12sp placeholder text.
        // Any other value shows in red at 20sp.
        if (TextUtils.isEmpty(score) || score.equals("0") || score.equals("0.0")) {
            tv_game_score.setTextColor(Color.parseColor("#a3a3a3"));
            tv_game_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_game_score.setText("暂无评分");
        } else {
            tv_game_score.setTextColor(Color.parseColor("#FF2626"));
            tv_game_score.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv_game_score.setText(item.getScore() + "");
        }
        // The score is halved and rounded to a star count: "7.4" gives 3.7, which rounds to 4,
        // while "0" gives 0 and hides the star. Text that is not a number makes Float.valueOf
        // throw.
        int scoretemp = TextUtils.isEmpty(score) ? 0 : Math.round(Float.valueOf(item.getScore()) / 2);
        if (scoretemp > 0) {
            helper.setVisible(R.id.iv_star_game, true);
            helper.setImageResource(R.id.iv_star_game, Dimens.gameDetailStarIcon(scoretemp));
        } else {
            helper.setVisible(R.id.iv_star_game, false);
        }
        // The platform icon is picked from operating_platform, with an empty second argument.
        helper.setImageResource(R.id.iv_game_platform, Dimens.platformLabelIcon(item.getOperating_platform(), ""));

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Bold is applied once, when the holder is created, not on every bind. The null check
        // allows for a layout that has no name view.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        TextView tvName = holder.getView(R.id.tv_discount_game_name);
        if (tvName != null) {
            TextPaint tp = tvName.getPaint();
            tp.setFakeBoldText(true);
        }
        return holder;
    }


}

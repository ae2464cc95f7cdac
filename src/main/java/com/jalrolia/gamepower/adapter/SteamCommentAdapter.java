/*
 * Binds Steam user reviews into cards with an avatar, name, review text, helpful and funny vote
 * counts, creation date, and a recommend or not-recommend tag. A tap opens
 * SteamCommentDetailActivity with the review as the "data" extra. It supports load-more paging
 * through LoadMoreModule. When the horizontal flag is false, each card gets a fixed 330dp width
 * and the last card a 16dp right margin. When it is true, only the first card gets a 16dp top
 * margin.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.module.game_detail.SteamCommentDetailActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class SteamCommentAdapter extends BaseQuickAdapter<SteamReview, BaseViewHolder> implements LoadMoreModule {

    /**
     * Both sizes are converted from dp to pixels once, when the adapter is created.
     */
    private int edgeMargin = ScreenUtils.dpToPx(16.0F);
    private int itemWidth = ScreenUtils.dpToPx(330.0F);
    private boolean horizontal;

    public SteamCommentAdapter(boolean horizontal) {
        super(R.layout.item_comment_steam);
        this.horizontal = horizontal;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SteamReview item = (SteamReview) adapter.getItem(position);
                Intent intent = new Intent(getContext(), SteamCommentDetailActivity.class);
                intent.putExtra("data", item);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, SteamReview item) {

        ConstraintLayout clLayout = (ConstraintLayout) holder.getView(R.id.cl_layout);

        // Each branch sets the margin for every row, including resetting it to 0, because recycled
        // views would otherwise keep a margin from an earlier position.
        if (!horizontal) {
            holder.itemView.getLayoutParams().width = itemWidth;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) clLayout.getLayoutParams();
            // getItemPosition finds this item's index in the data, so only the last entry gets the
            // right margin.
            if (getItemPosition(item) == (getData().size() - 1)) {
                params.rightMargin = edgeMargin;
            } else {
                params.rightMargin = 0;
            }
        } else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) clLayout.getLayoutParams();
            // Only the first card gets the top margin; e.g. a view recycled from position 0 to
            // position 5 has its top margin reset to 0.
            if (getItemPosition(item) == 0) {
                params.topMargin = edgeMargin;
            } else {
                params.topMargin = 0;
            }
        }

        GlideUtils.loadImage(getContext(), item.getAvatarfull(), (ImageView) holder.getView(R.id.riv_head));

        holder.setText(R.id.tv_name, item.getPersonaname());
        holder.setText(R.id.tv_comment, item.getReview());
        holder.setText(R.id.tv_value, "有价值 " + item.getVotes_up() + " / 很欢乐 " + item.getVotes_funny());
        // timestamp_created is multiplied by 1000 to get milliseconds, then passed as a string to
        // the date formatter with a month-day pattern.
        holder.setText(R.id.tv_time_release, "发布于" + FormatUtils.formatDateString("" + (item.getTimestamp_created() * 1000L), "MM月dd日"));

        TextView tvTagRecommend = (TextView) holder.getView(R.id.tv_tag_recommend);
        LinearLayout llTag = (LinearLayout) holder.getView(R.id.ll_tag);
        ImageView ivSupport = (ImageView) holder.getView(R.id.iv_support);
        // mutate() keeps the tag background colour change on this row only.
        GradientDrawable llTagGd = (GradientDrawable) llTag.getBackground().mutate();

        // A voted_up of 0 shows the not-recommend tag; any other value shows the recommend tag.
        if (item.getVoted_up() == 0) {//不推荐
            tvTagRecommend.setText("不推荐");
            ivSupport.setImageResource(R.drawable.steam_trample);
            tvTagRecommend.setTextColor(Color.parseColor("#FFF4814D"));
            llTagGd.setColor(Color.parseColor("#FF4F3129"));
        } else {//推荐
            tvTagRecommend.setText("推荐");
            ivSupport.setImageResource(R.drawable.steam_support);
            tvTagRecommend.setTextColor(Color.parseColor("#FF62B9EC"));
            llTagGd.setColor(Color.parseColor("#FF164260"));
        }
    }
}

/*
 * Binds a horizontal row of preview items for a game's detail page, where each item is either a
 * video thumbnail with a play button or a picture. onBindViewHolder first sizes each item from the
 * display width and the item count, then hands off to the base binding, which calls convert to
 * load the thumbnail and attach click handling. Video clicks open the video player directly, while
 * picture clicks are passed to the listener, which can be replaced after construction.
 */
package com.jalrolia.gamepower.module.gameproduct.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.BannerGameAdapter;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.RoundRectLayout;

import java.util.List;

public class GameDetailBannerAdapter extends BaseQuickAdapter<ImgPreviewEntity, BaseViewHolder> {

    /**
     * Passed to the video player as the title for every video item in this list.
     */
    private String videoTitle;
    private BannerGameAdapter.OnGameItemClickListener itemClickListener;
    public GameDetailBannerAdapter(String videoTitle, List<ImgPreviewEntity> list, BannerGameAdapter.OnGameItemClickListener listener) {
        super(R.layout.layout_gamedetail_banner,list);
        this.videoTitle = videoTitle;
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgPreviewEntity item) {

        ImageView ivPlay = helper.getView(R.id.iv_game_detail_play);
        ImageView headImage = helper.getView(R.id.riv_game_detail_img);

        if(item.isVideo()){
            ivPlay.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(ivPlay.getContext(),item.getMovieBean().getThumbnail(),headImage);

            // Holders are recycled, so a listener left over from an earlier picture binding is
            // removed here; otherwise tapping a video's image would still report a picture click.
            headImage.setOnClickListener(null);
            ivPlay.setOnClickListener(v -> {
                Intent intent = new Intent(ivPlay.getContext(), VideoPlayerActivity.class);
                intent.putExtra("video_title",videoTitle);
                intent.putExtra("video_url",item.getMovieBean().getVideo_url());
                ivPlay.getContext().startActivity(intent);
            });
        }else{
            ivPlay.setVisibility(View.INVISIBLE);
            GlideUtils.loadImage(headImage.getContext(),item.getPictureBean().getThumbnail(),headImage);
            // The listener field is read at click time, so a later setOnItemClickListener call
            // also applies to items already bound; the position is looked up from the item at that
            // moment as well.
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(helper.itemView, getItemPosition(item), item);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RoundRectLayout rl = holder.getView(R.id.rrl_layout);
        // Set on every bind, so a recycled holder always ends up with the same radius.
        rl.setCornerRadius(8);
        // With several items each one takes two thirds of the display width, so the next item
        // peeks in at the edge; a single item fills the row instead.
        if (getItemCount() > 1) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.width = (int) (ScreenUtils.getDisplayWidth(getContext()) * 2f / 3f);
            lp.leftMargin = ScreenUtils.dpToPx(8);
            // Every item has a left margin, and only the last one also gets a right margin, so
            // gaps between items and at both ends stay equal.
            if (position == getItemCount() - 1) {
                lp.rightMargin = ScreenUtils.dpToPx(8);
            } else {
                lp.rightMargin = 0;
            }
            // Height keeps a 1.79 width-to-height ratio: on a 1080 px display with several items,
            // width is 720 and height is (int)(720 / 1.79) = 402.
            lp.height = (int) (lp.width / 1.79f);
            holder.itemView.setLayoutParams(lp);
        }else{
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            lp.leftMargin = ScreenUtils.dpToPx(8);
            lp.rightMargin = ScreenUtils.dpToPx(8);
            // A single item spans the display minus both margins: if dpToPx(16) returns 48 on a
            // 1080 px display, width is 1032 and height (int)(1032 / 1.79) = 576.
            lp.width = ScreenUtils.getDisplayWidth(getContext()) - ScreenUtils.dpToPx(16);
            lp.height = (int) (lp.width / 1.79f);
            holder.itemView.setLayoutParams(lp);
        }
        // The base binding then calls convert for the item at this position.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Replaces the listener given to the constructor; passing null turns picture clicks off.
     */
    public void setOnItemClickListener(BannerGameAdapter.OnGameItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
